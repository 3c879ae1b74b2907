/*
 * Immutable wrapper that keeps an action's animation frames as one unparsed string.
 */
package app.acting;

public class ActionAnimationFrames {
    public final String frames;

    public ActionAnimationFrames(String frames) {
        this.frames = frames;
    }

    @Override
    public String toString() {
        return "ActionAnimationFrames{" +
                "frames=" + frames +
                '}';
    }
}
