package d.a.a.a.a.audio;

import android.media.AudioTrack;
import android.os.Handler;
import android.view.Surface;

import c.b.b.a.f2;
import c.b.b.a.g0;
import c.b.b.a.j1;
import c.b.b.a.k1;
import c.b.b.a.m1;
import c.b.b.a.m3.h0;
import c.b.b.a.m3.r;
import c.b.b.a.n1;
import c.b.b.a.t2;
import c.b.b.a.x2;
import c.b.b.a.y0;
import c.b.b.a.y2;

import java.util.HashSet;

import nl.syvodex.game.studio.sicario.GameActivity;

/**
 * Keeps one media player together with its volume fade state; the player is null after release
 * until a new one is prepared.
 */
public class PlayerHolder {

    /** Speler. */
    public j1 player;

    /** Handler op de hoofd-thread. */
    public final Handler handler;

    /** De activity. */
    public final GameActivity activity;

    /** Voortgang van het effect (volume tussen 0 en 1). */
    public float fadeProgress;

    /** Wordt het volume afgebouwd? */
    public boolean fadingOut;

    /** Wordt het volume opgebouwd? */
    public boolean fadingIn;

    public PlayerHolder(GameActivity activity) {
        this.activity = activity;
        j1.b_2 builder = new j1.b_2(this.activity);
        b.r.a_2.o(!builder.r);
        builder.r = true;
        this.player = new k1(builder, null);
        // The handler runs on the main looper, so runnables posted to it run on the UI thread.
        this.handler = new Handler(this.activity.getMainLooper());
        this.fadingOut = false;
        this.fadingIn = false;
    }

    /** Stop met het afspelen en geef de speler vrij.
     *
     */
    public final void release() {
        k1 stopping = (k1) this.player;
        stopping.O();
        stopping.O();
        // Audio focus is updated for the stop before the player is stopped.
        stopping.z.e(stopping.e(), 1);
        boolean interrupted = false;
        stopping.J(false, null);
        c.b.b.a.i3.d_2 emptyCues = c.b.b.a.i3.d_2.l;
        k1 releasing = (k1) this.player;
        StringBuilder message = (new StringBuilder())
                .append("Release ")
                .append(Integer.toHexString(System.identityHashCode(releasing)))
                .append(" [")
                .append("ExoPlayerLib/2.18.1")
                .append("] [")
                .append(h0.e)
                .append("] [");
        // The registered module names are read under the n1 class lock because other threads write
        // them.
        HashSet<String> registered = n1.a;
        String registeredNames;
        // The lock is held only while reading, so the log message is built outside it.
        synchronized (n1.class) {
            registeredNames = n1.b;
        }
        message.append(registeredNames).append("]");
        r.e("ExoPlayerImpl", message.toString());
        releasing.O();
        if (h0.a < 21) {
            AudioTrack track = releasing.N;
            if (track != null) {
                track.release();
                releasing.N = null;
            }
        }

        releasing.y.a(false);
        t2 volumeManager = releasing.A;
        t2.c_2 receiver = volumeManager.e;
        if (receiver != null) {
            try {
                volumeManager.a.unregisterReceiver(receiver);
            } catch (RuntimeException e) {
                r.g("StreamVolumeManager", "Error unregistering stream volume receiver", e);
            }
            volumeManager.e = null;
        }

        x2 firstLock = releasing.B;
        firstLock.d = false;
        firstLock.a();
        y2 secondLock = releasing.C;
        secondLock.d = false;
        secondLock.a();
        y0 focusManager = releasing.z;
        focusManager.c_4 = null;
        focusManager.a();
        m1 internalPlayer = releasing.l;
        boolean stopped;
        synchronized (internalPlayer) {
            // A stop request (7) is sent only when the internal player is still running and its
            // thread is alive.
            if (!internalPlayer.K && internalPlayer.t_2.isAlive()) {
                internalPlayer.s.d(7);
                long remaining = internalPlayer.G;
                synchronized (internalPlayer) {
                    long deadline = internalPlayer.B.a() + remaining;
                    // Wacht tot de interne speler gestopt is of de tijd om is.
                    while (!internalPlayer.K && remaining > 0L) {
                        try {
                            internalPlayer.B.d();
                            internalPlayer.wait(remaining);
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                        remaining = deadline - internalPlayer.B.a();
                    }
                    // The interrupt is restored after the wait so the caller can still see it.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                stopped = internalPlayer.K;
            } else {
                stopped = true;
            }
        }

        // When the internal player did not stop in time, listeners get error event 10 before they
        // are released.
        if (!stopped) {
            c.b.b.a.m3.q listeners = releasing.m;
            listeners.b(10, g0.a);
            listeners.a();
        }

        releasing.m.c();
        releasing.j.i(null);
        releasing.u.b(releasing.s);
        f2 idleState = releasing.b0.e(1);
        releasing.b0 = idleState;
        f2 resetState = idleState.a(idleState.c_4);
        releasing.b0 = resetState;
        resetState.q = resetState.s;
        releasing.b0.r = 0L;
        releasing.s.a();
        releasing.i.b();
        Surface surface = releasing.P;
        if (surface != null) {
            surface.release();
            releasing.P = null;
        }
        c.b.b.a.i3.d_2 emptyCuesAfter = c.b.b.a.i3.d_2.l;

        // The reference is cleared last; later calls that cast player without a null check will
        // fail.
        this.player = null;
    }
}
