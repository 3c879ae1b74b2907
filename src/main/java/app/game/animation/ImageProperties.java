/*
 * Per-sprite drawing state filled in by BitmapCache. setType records the sprite and parses its act
 * string into one-based frame numbers, and the width and height setters keep the derived half and
 * quarter sizes. frameCodeAt turns a frame index into a zero-based code. The object also holds the
 * current Animation, a scale, and an optional callback for freshly loaded frames.
 */
package app.game.animation;

import java.util.Arrays;

import app.util.AssetLoader;

public class ImageProperties {

    public int width;
    public int height;
    public int halfWidth;
    public int halfHeight;
    public int quarterWidth;
    public int[] frames = null;
    public double scale = 1.0;

    public int rows;
    /** Number of frame columns in the sprite sheet */
    public int columns;
    public int frameCount = 1;
    public SpriteAnimation type = null;
    public Animation animation = null;
    public BitmapsListener callback = null;

    public int comparatorHeight = 0;

    /**
     * With frames 3 5, index 1 gives 4, and index 7 falls back to frames[0], giving 2.
     */
    public int frameCodeAt(int frameIndex) {
        final int frameCode;
        if (frameIndex >= frameCount) {
            frameCode = this.frames[0] - 1;
        } else {
            frameCode = this.frames[frameIndex] - 1;
        }
        return frameCode;
    }

    /**
     * The outgoing animation loses its listener when it is replaced by null or by an animation of
     * another sprite; an animation of the same sprite keeps it.
     */
    public void setAnimation(final Animation animation) {
        if (this.animation != null && (animation == null ||
                this.animation.animatedImageType != animation.animatedImageType)) {
            if (this.animation.listener != null) {
                this.animation.listener = null;
            }
        }
        this.animation = animation;
    }

    /**
     * Assign one type of animation to Sprite*/
    public void setType(SpriteAnimation spriteAnimation) {
        // Frames are reparsed only when the sprite changes, under a lock on this object; rows is
        // always set to 1.
        if (type != spriteAnimation) {
            synchronized (this) {
                this.type = spriteAnimation;
                columns = spriteAnimation.getColumns();
                rows = 1;
                parseFrames(spriteAnimation);
            }
        }
    }

    public final void parseFrames(SpriteAnimation spriteAnimation) {
        if (!AssetLoader.isEmpty(spriteAnimation.getAct())) {
            String[] ints = spriteAnimation.getAct().trim().split(" ", -1);
            frames = new int[ints.length];
            int i = 0;
            for (String anInt : ints) {
                frames[i++] = Integer.parseInt(anInt);
            }
            frameCount = frames.length;
        } else {
            frames = null;
            frameCount = 0;
        }
    }

    /**
     * comparatorHeight follows height while it is 0 or equal to the current height: heights 40
     * then 60 move it from 0 to 40 to 60, but a different value set elsewhere stays.
     */
    public void setHeight(int height) {
        if (comparatorHeight == 0 || comparatorHeight == this.height) {
            comparatorHeight = height;
        }
        this.height = height;
        halfHeight = height / 2;
    }

    public void setWidth(int width) {
        // Integer division: width 45 gives halfWidth 22 and quarterWidth 11.
        this.width = width;
        halfWidth = width / 2;
        quarterWidth = width / 4;
    }

    @Override
    public String toString() {
        return "ImageProperties{animatedImageType=" + type
                + "animation=" + animation
                + ", width=" + width +
                ", height=" + height +
                ", movingObjectComperatorHeight=" + comparatorHeight +
                ", frames=" + Arrays.toString(frames) +
                '}';
    }
}
