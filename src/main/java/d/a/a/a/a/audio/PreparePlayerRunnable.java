package d.a.a.a.a.audio;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/** Maakt een nieuwe speler aan voor een geluid en start het afspelen. */
public final class PreparePlayerRunnable implements Runnable {

    public final PlayerHolder holder;
    public final boolean loop;
    public final FadeMode fadeMode;
    public final SoundEffect resource;

    public PreparePlayerRunnable(PlayerHolder playerHolder, SoundEffect soundEffect, boolean loop, FadeMode fadeMode) {
        this.holder = playerHolder;
        this.resource = soundEffect;
        this.loop = loop;
        this.fadeMode = fadeMode;
    }

    @Override
    public final void run() {
        PlayerHolder playerHolder = this.holder;
        SoundEffect soundEffect = this.resource;
        // REPEAT_MODE_ONE loops the item; REPEAT_MODE_OFF plays it once.
        int repeatMode = this.loop ? ExoPlayer.REPEAT_MODE_ONE : ExoPlayer.REPEAT_MODE_OFF;
        FadeMode mode = this.fadeMode;
        // Speelt de speler al af, dan hoeft er niets te gebeuren.
        if (playerHolder.player != null && playerHolder.player.isPlaying()) {
            return;
        }
        // A player that isn't playing is released before a new one replaces it.
        if (playerHolder.player != null) {
            playerHolder.player.release();
        }
        playerHolder.player = new ExoPlayer.Builder(playerHolder.activity).build();
        playerHolder.player.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(soundEffect.getResourceId())));
        playerHolder.player.setRepeatMode(repeatMode);
        // For fadeIn, playback starts silent and FadeInRunnable has to raise the volume; every
        // other mode starts at full volume.
        if (mode == FadeMode.fadeIn) {
            playerHolder.fadeProgress = 0.0f;
            playerHolder.fadingIn = true;
        } else {
            playerHolder.fadeProgress = 1.0f;
        }
        playerHolder.player.prepare();
        playerHolder.player.setPlayWhenReady(true);
    }
}
