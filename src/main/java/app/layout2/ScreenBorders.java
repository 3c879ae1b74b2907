/*
 * Which sides get bars when the 16:9 area is fitted to the screen; ScreenRatios picks one from its
 * margins.
 */
package app.layout2;

public enum ScreenBorders {
    screen_has_no_borders,                // 正好16:9，无边框
    screen_has_borders_on_top_and_bottom, // 宽度受限，上下有边框
    screen_has_borders_on_left_and_right  // 高度受限，左右有边框
}
