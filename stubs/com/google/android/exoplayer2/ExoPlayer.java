// Stand-in for ExoPlayer 2.18.1's com.google.android.exoplayer2.ExoPlayer (not served by a registry): plays through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

public interface ExoPlayer {
    /** Plays the item once. */
    int REPEAT_MODE_OFF = 0;
    /** Repeats the item endlessly. */
    int REPEAT_MODE_ONE = 1;

    void setMediaItem(MediaItem mediaItem);

    void setRepeatMode(int repeatMode);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    void setVolume(float volume);

    boolean isPlaying();

    void stop();

    void release();

    final class Builder {
        private final Context context;
        private boolean buildCalled;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public ExoPlayer build() {
            if (buildCalled) {
                throw new IllegalStateException();
            }
            buildCalled = true;
            return new ExoPlayerImpl(context);
        }
    }
}
