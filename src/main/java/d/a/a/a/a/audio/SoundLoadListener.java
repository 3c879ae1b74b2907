/*
 * Runs when the SoundPool finishes loading a sample. It looks up the manager's SoundEntry with the
 * matching soundId and plays it through playSound, so left and right volume follow the source's
 * position, or plays the bare sample if no entry matches.
 */
package d.a.a.a.a.audio;

import android.media.SoundPool;
import android.util.Log;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

/** Speelt een geluid af zodra het laden klaar is. */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final SoundManager soundManager;

    public SoundLoadListener(SoundManager soundManager) {
        this.soundManager = soundManager;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundManager manager = this.soundManager;
        SoundEntry soundEntry = null;
        // A match breaks out before the next call to next(), so a ConcurrentModificationException
        // always leaves soundEntry null and leads to the fallback.
        try {
            Iterator<SoundEntry> it = manager.sounds.values().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                SoundEntry next = it.next();
                if (next.soundId == sampleId) {
                    soundEntry = next;
                    break;
                }
            }
        } catch (ConcurrentModificationException unused) {
            Log.w(null, "ConcurrentModificationException catched..move on");
        }
        if (soundEntry != null) {
            // entry.loop is passed as the priority that playSound hands to the pool.
            manager.playSound(soundEntry.pickResource(), soundEntry.loop);
        } else {
            // Plays at full volume on both sides, priority 1, no loop, normal rate.
            manager.soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }
}
