/*
 * Mutable float pair. MovingObject uses it for the left and right volume of its sounds.
 */
package d.a.a.a.a.moving;

public class Vector2 {
    public float x;

    public float y;
}
