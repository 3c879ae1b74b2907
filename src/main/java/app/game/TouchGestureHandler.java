/*
 * Turns raw touches on the game view into named gestures: onTouch feeds every MotionEvent to a
 * GestureDetector. Its listener maps long press, single tap, double tap and horizontal flings to
 * Gesture values. It forwards each one, with its start and end events, to
 * GameSurfaceView.dispatchTouch. The listener reaches the game view by casting the enclosing
 * handler to GameGestureHandler, so only that subclass can dispatch.
 */
package app.game;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.layout2.Gesture;
import app.util.AssetLoader;

public class TouchGestureHandler implements View.OnTouchListener {
    public final int minFlingVelocity;
    public final int minFlingDistance;
    public final GestureDetector gestureDetector;

    /**
     * Both fling thresholds come from the same AssetLoader.scaleX(20, view) value, so the minimum
     * distance in pixels and the minimum velocity share one number.
     */
    public TouchGestureHandler(GameSurfaceView gameSurfaceView) {
        gestureDetector = new GestureDetector(gameSurfaceView.getContext(), new GestureListener());
        minFlingDistance = (int) AssetLoader.scaleX(20, gameSurfaceView);
        minFlingVelocity = (int) AssetLoader.scaleX(20, gameSurfaceView);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            GameSurfaceView.dispatchTouch(((GameGestureHandler) TouchGestureHandler.this).game, motionEvent, motionEvent, Gesture.long_click);
            super.onLongPress(motionEvent);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            if (motionEvent != null) {
                GameSurfaceView.dispatchTouch(((GameGestureHandler) TouchGestureHandler.this).game, motionEvent, motionEvent, Gesture.click);
                return super.onSingleTapUp(motionEvent);
            } else return false;
        }

        /**
         * Returning true for the down event makes onTouch report the gesture as consumed, so the
         * view keeps receiving the rest of the touch stream that the detector needs for taps and
         * flings.
         */
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            GameSurfaceView.dispatchTouch(((GameGestureHandler) TouchGestureHandler.this).game, motionEvent, motionEvent, Gesture.double_click);
            return super.onDoubleTap(motionEvent);
        }

        /**
         * Only horizontal motion counts: deltaX -50 with a threshold of 20 and a fast enough
         * velocityX gives Gesture.left. Any exception, such as one from a null start event, is
         * swallowed, and false is returned in every case.
         */
        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            try {
                float deltaX = motionEvent2.getX() - motionEvent.getX();
                if (Math.abs(deltaX) > minFlingDistance && Math.abs(velocityX) > minFlingVelocity)
                    if (deltaX > 0.0F) {
                        GameSurfaceView.dispatchTouch(((GameGestureHandler) TouchGestureHandler.this).game, motionEvent, motionEvent2, Gesture.right);
                    } else {
                        GameSurfaceView.dispatchTouch(((GameGestureHandler) TouchGestureHandler.this).game, motionEvent, motionEvent2, Gesture.left);
                    }
            } catch (Exception e) {
                // no need to handle
            }
            return false;
        }
    }
}
