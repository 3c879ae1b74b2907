/*
 * Plays a sprite's frame sequence: the constructor splits the sprite's act string into frame
 * numbers. Each advanceFrame call moves frameIndex forward and sets frameCode, the zero-based
 * frame to draw. Past the end of the sequence, a positive repeatCount, or otherwise the loop type,
 * decides whether playback wraps, holds the last frame, or restarts and notifies the listener.
 * setPlayMode chooses the loop type and the count.
 */
package app.game.animation;

import java.util.Arrays;

import app.acting.LoopType;
import app.game.core.main.engine.util.RandomUtils;
import app.util.AssetLoader;

public class Animation {
    public final SpriteAnimation animatedImageType;
    public boolean showing;
    public LoopType lastFrameType;
    // remaining plays; while above zero it takes precedence over lastFrameType
    public int repeatCount;
    public String[] frames;
    public int frameCode, frameIndex = -1;
    public AnimationListener listener;

    public Animation(SpriteAnimation animatedImage) {
        animatedImageType = animatedImage;
        showing = true;
        lastFrameType = LoopType.once;
        repeatCount = 0;
        listener = null;

        // Tokens must be integers separated by single spaces. Starting at index -1 makes the first
        // advanceFrame land on index 0, and frame numbers are one-based, so "3 4" yields frameCode
        // 2 first.
        frames = animatedImage.getAct().trim().split(" ", -1);
        frameIndex = -1;
        advanceFrame();
    }

    public void advanceFrame() {
        // With 3 frames and times 2, the first overrun drops repeatCount to 1 and wraps; the
        // second drops it to 0, restarts and fires onFinished. Under last, frameCode keeps the
        // final frame's value.
        if (++frameIndex >= frames.length) {
            if (repeatCount > 0) {
                if (--repeatCount == 0) {
                    restart();
                    if (listener != null) {
                        listener.onFinished();
                    }
                    return;
                }
                frameIndex = 0;
            } else {
                if (lastFrameType == LoopType.repeat) /** Loop animation */ {
                    frameIndex = 0;
                } else if (lastFrameType == LoopType.last) {
                    frameIndex = frames.length - 1;
                    return;
                } else {
                    restart();
                    if (listener != null) {
                        listener.onFinished();
                    }
                    return;
                }
            }
        }
        frameCode = Integer.parseInt(frames[frameIndex]) - 1;
    }

    /**
     * Leaves frameIndex at -1 so the next advanceFrame starts at index 0, while frameCode already
     * shows the first frame.
     */
    public void restart() {
        frameIndex = -1;
        frameCode = Integer.parseInt(frames[0]) - 1;
    }

    /**
     * once sets repeatCount to 1, so one pass finishes. repeat and last require a null count; last
     * also clears repeatCount, while repeat leaves it as it was. times needs a positive count, and
     * any other value, including null, throws IllegalStateException.
     */
    public Animation setPlayMode(LoopType loopType, Integer repeatCount) {
        lastFrameType = loopType;

        if (loopType == LoopType.once) {
            this.repeatCount = 1;
        } else {
            if (loopType == LoopType.repeat) {
                AssetLoader.checkArgument(repeatCount == null);
            } else if (loopType == LoopType.last) {
                AssetLoader.checkArgument(repeatCount == null);
                this.repeatCount = 0;
            } else {
                if (loopType != LoopType.times) {
                    throw new IllegalStateException();
                }

                AssetLoader.checkArgument(repeatCount != null);
                AssetLoader.checkArgument(repeatCount > 0);
                this.repeatCount = repeatCount;
            }
        }

        return this;
    }

    /**
     * Sets only frameIndex, so frameCode changes on the next advanceFrame. A single-frame
     * animation is set to -1 so that call lands on index 0.
     */
    public Animation randomizeFrame() {
        frameIndex = frames.length == 1 ? -1 : RandomUtils.nextIntInRange(0, frames.length - 1);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        } else if (o != null && Animation.class == o.getClass()) {
            Animation that = (Animation) o;
            if (animatedImageType != that.animatedImageType) {
                result = false;
            }

            return result;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return animatedImageType.hashCode();
    }

    @Override
    public String toString() {
        return "Animation{animatedImageType=" + (animatedImageType == null ? null : animatedImageType.name()) + ", showing=" + showing + ", frames=" + Arrays.toString(frames) + ", frameCode=" + frameCode + ", actionAnimationLastFrameType=" + lastFrameType.name() + ", repeatNumberOfTimes=" + repeatCount + '}';
    }

    public interface AnimationListener {
        void onFinished();
    }
}
