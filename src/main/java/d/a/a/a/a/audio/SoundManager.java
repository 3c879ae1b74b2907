package d.a.a.a.a.audio;

import app.util.AssetLoader;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.SoundPool;

import app.game.GameSurfaceView;
import app.layout2.ScreenPositions;
import d.a.a.a.a.moving.MovingObject;
import d.a.a.a.a.moving.Vector2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/** Beheer van geluiden. */
public class SoundManager {

    /** Hoofdobject voor het afspelen van geluiden. */
    public final SoundPool soundPool;

    /** De geladen geluiden per geluidseffect. */
    public final Map<SoundEffect, SoundEntry> sounds;

    /** Het game-object voor dingen als de positie etc. */
    public final GameSurfaceView game;

    /** Als een geluid bij een object hoort, dan hangt het volume af van de positie op het scherm. */
    public final ScreenRatioProvider volumeAttenuator;

    /**
     * Maak een beheer voor geluiden.
     *
     * @param game Het game-object
     */
    public SoundManager(GameSurfaceView game) {
        this.game = game;
        this.sounds = new HashMap<>();
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(20)
                .setAudioAttributes(attributes)
                .build();
        // A sample is played once it finishes loading, because playResource only loads the sample.
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        this.volumeAttenuator = new ScreenRatioProvider(game);
    }

    /**
     * Ruim bij het sluiten de geluiden op die bij een object horen.
     */
    public void releaseFinished() {
        Iterator<Map.Entry<SoundEffect, SoundEntry>> iterator = this.sounds.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<SoundEffect, SoundEntry> entry = iterator.next();
            // Entries without a source are left alone.
            if (entry.getValue().source != null) {
                if (entry.getKey().shouldRemoveFromSoundMapOnClosing()) {
                    // Haal de geluiden weg die bij het sluiten weg moeten, ook uit de pool.
                    this.soundPool.unload(entry.getValue().soundId);
                    iterator.remove();
                } else {
                    // Zet het volume links en rechts weer op maximaal.
                    MovingObject movingObject = entry.getValue().source;
                    // The source's fixed left and right volume; 1,1 sets both sides to full.
                    if (movingObject.fixedVolume == null) {
                        movingObject.fixedVolume = new Vector2();
                    }
                    movingObject.fixedVolume.x = 1;
                    movingObject.fixedVolume.y = 1;
                }
            }
        }
    }

    /**
     * Speel een geluid af; is het nog niet geladen, dan wordt het eerst geladen.
     *
     * @param resource Resource wat moet worden afgespeeld.
     * @param source   Bron waarmee het geluid moet worden afgespeeld.
     */
    public void playResource(SoundEffect resource, MovingObject source) {

        // Bepaal of het geluid aan een bepaald object gebonden moet worden.
        MovingObject volumeSource = resource.shouldAdjustVolumeFromMovingObject() ? source : null;

        // Is het geluid al geladen, speel het dan direct af.
        if (this.sounds.containsKey(resource)) {

            // Playing immediately ignores the source passed in, so the entry keeps the source from
            // its first load.
            this.playSound(resource, PlayMode.once.ordinal());

        } else {
            try {
                // Laden van het geluidsbestand; het afspelen volgt zodra het laden klaar is.
                final SoundPool pool = this.game.getActivity().soundPlayer.soundPool;
                final int soundId = pool.load(this.game.getContext(), resource.getResourceId(), 1);
                final SoundEntry sample = new SoundEntry(new SingleResourceList(this, resource), soundId, volumeSource);
                // Stored before loading finishes, so a second call for the same effect plays at
                // once, possibly before the sample is ready.
                sample.loop = PlayMode.once.ordinal();

                // Bewaar het geluid.
                sounds.put(sample.pickResource(), sample);
            } catch (Resources.NotFoundException ignored) {
            }
        }

    }

    /**
     * Speel een geladen geluid af; het volume links en rechts hangt af van de positie van de bron.
     *
     * @param resource Het af te spelen geluid.
     * @param priority Wordt als prioriteit aan de SoundPool doorgegeven.
     */
    public final void playSound(SoundEffect resource, int priority) {
        SoundEntry entry = this.sounds.get(resource);
        // Throws when the effect was never loaded.
        AssetLoader.requireNotNull(entry, "Waarde mag niet null zijn");

        final SoundPool pool = this.soundPool;
        int soundId = entry.soundId;
        ScreenRatioProvider attenuator = this.volumeAttenuator;
        MovingObject source = entry.source;
        float rightPerc = 1.0f;
        float leftPerc;

        // Volume links: een vaste waarde van de bron, of afhankelijk van de positie van de bron.
        left:
        {
            Vector2 fixedVolume;
            // A non-null fixed volume is used directly, in place of the position-based value.
            if (source != null && (fixedVolume = source.fixedVolume) != null) {
                leftPerc = fixedVolume.x;
            } else {
                Objects.requireNonNull(attenuator);
                if (source != null) {
                    ScreenPositions bounds = attenuator.getScreenPositions();
                    int x = source.getRelativeX();
                    Objects.requireNonNull(bounds);
                    // Left side: at x=0 the value is min(max(300, 0)/600, 1) = 0.5; at x=-600 it
                    // is 0; at x=599 it is about 1.0.
                    if (x < 600) {
                        leftPerc = Math.min(Math.max((source.getRelativeX() + 600.0f) / 2.0f, 0.0f) / 600.0f, 1.0f);
                        break left;
                    }
                }
                if (source != null) {
                    ScreenPositions bounds = attenuator.getScreenPositions();
                    // Past the right edge, left volume falls from 0.5 by half the overshoot per
                    // 600 pixels: an overshoot of 600 gives 0.
                    if ((int) (source.getRelativeX() + 600.0f) > bounds.width) {
                        leftPerc = (1.0f - ((float) source.getRelativeX() - attenuator.game.getScreenRatios().screenWidth) / 600.0f) / 2.0f;
                    } else {
                        leftPerc = 1.0f;
                    }
                } else {
                    leftPerc = 1.0f;
                }
            }
        }
        float leftVolume = resource.getVolumeDecrease() * leftPerc;

        // Volume rechts: een vaste waarde van de bron, of afhankelijk van de positie van de bron.
        ScreenRatioProvider rightAttenuator = this.volumeAttenuator;
        MovingObject rightSource = entry.source;
        Vector2 fixedVolume;
        if (rightSource != null && (fixedVolume = rightSource.fixedVolume) != null) {
            rightPerc = fixedVolume.y;
        } else {
            Objects.requireNonNull(rightAttenuator);
            if (rightSource != null) {
                ScreenPositions bounds = rightAttenuator.getScreenPositions();
                int x = rightSource.getRelativeX();
                Objects.requireNonNull(bounds);
                // Off the left edge, the right volume falls by 1/600 per pixel: at x=-300 it is
                // 0.5, at x=-600 or below it is 0.
                if (x < 0) {
                    rightPerc = Math.max(0.0f, 1.0f - Math.abs(rightSource.getRelativeX() / 600.0f));
                    // The early return leaves out the right-edge check, which cannot apply when x
                    // is negative.
                    pool.play(soundId, leftVolume, resource.getVolumeDecrease() * rightPerc, priority, entry.loop, 1.0f);
                    return;
                }
            }
            if (rightSource != null) {
                ScreenPositions bounds = rightAttenuator.getScreenPositions();
                if (rightSource.getRelativeX() > bounds.width) {
                    // Past the right width, the right volume drops by 1/600 per pixel of
                    // overshoot; there is no floor here, so it goes below 0 beyond 600 pixels.
                    rightPerc = 1.0f - ((float) rightSource.getRelativeX() - rightAttenuator.game.getScreenRatios().screenWidth) / 600.0f;
                }
            }
        }

        // entry.loop goes to the pool as the loop count, at normal rate 1.0.
        pool.play(soundId, leftVolume, resource.getVolumeDecrease() * rightPerc, priority, entry.loop, 1.0f);
    }
}
