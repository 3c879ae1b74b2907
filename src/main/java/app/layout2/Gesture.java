/*
 * Input gesture kinds, with helpers that split them into click variants and the four swipe
 * directions; each constant falls in exactly one of the two groups.
 */
package app.layout2;

public enum Gesture {
    left, 
    right, 
    up, 
    down,
    long_click,
    double_click,
    click;
    
    public boolean isClick() {
        return this==click || this==long_click || this==double_click;
    }

    public boolean isSwipe() {
        return this==left || this==right || this==up || this==down;
    }
}
