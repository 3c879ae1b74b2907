// Stand-in for ExoPlayer 2.18.1's player implementation (not served by a registry): hands playback to android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/**
 * Like ExoPlayer, preparing is asynchronous and playback starts once prepared if play-when-ready
 * is set; a source that cannot be played is logged as a player error, not thrown.
 */
final class ExoPlayerImpl implements ExoPlayer {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaItem mediaItem;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;
    private float volume = 1.0f;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    /** The item has played to its end (ExoPlayer's STATE_ENDED): play-when-ready does not restart it. */
    private boolean ended;

    ExoPlayerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        stop();
        this.mediaItem = mediaItem;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void prepare() {
        if (mediaPlayer != null || mediaItem == null) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(context, toPlayableUri(mediaItem.uri));
            player.setVolume(volume, volume);
            player.setOnPreparedListener(mp -> {
                if (mediaPlayer != mp) {
                    return;
                }
                prepared = true;
                if (playWhenReady) {
                    mp.start();
                }
            });
            // Like ExoPlayer's repeat mode, the item starts again once its completion is handled.
            player.setOnCompletionListener(mp -> {
                if (repeatMode == REPEAT_MODE_OFF) {
                    ended = mediaPlayer == mp;
                } else {
                    handler.post(() -> {
                        if (mediaPlayer == mp) {
                            mp.seekTo(0);
                            mp.start();
                        }
                    });
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("ExoPlayerImpl", "Playback error for " + mediaItem.uri, e);
            stop();
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared && !ended) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        ended = false;
    }

    @Override
    public void release() {
        // The player stays usable after this; a released ExoPlayer cannot be prepared again.
        stop();
        mediaItem = null;
    }

    /** A raw-resource uri becomes the android.resource uri that MediaPlayer opens. */
    private Uri toPlayableUri(Uri uri) {
        if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
            return Uri.parse("android.resource://" + context.getPackageName() + "/" + uri.getLastPathSegment());
        }
        return uri;
    }
}
