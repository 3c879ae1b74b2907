/*
 * Shared color constants; beige is an opaque packed RGB value from Color.rgb.
 */
package app.layout2;

import android.graphics.Color;

public class Colors {
    public static final int beige = Color.rgb(0xEA, 0xE3, 0xCC); // 淡象牙色
}
