package d.a.a.a.a.audio;

import android.net.Uri;

import c.b.b.a.b2;
import c.b.b.a.c0;
import c.b.b.a.f2;
import c.b.b.a.h3.n0;
import c.b.b.a.h3.y0;
import c.b.b.a.j1;
import c.b.b.a.j2;
import c.b.b.a.k1;
import c.b.b.a.l3.l0;
import c.b.b.a.l3.t;
import c.b.b.a.m1;
import c.b.b.a.m3.e0;
import c.b.b.a.m3.h0;
import c.b.b.a.s1;
import c.b.b.a.v1;
import c.b.b.a.w1;
import c.b.b.a.z0;
import c.b.c.b.o0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        // A repeat mode of 1 loops the item; 0 plays it once.
        int repeatMode = this.loop ? 1 : 0;
        FadeMode mode = this.fadeMode;
        boolean alreadyPlaying = true;
        if (playerHolder.player != null) {
            z0 basePlayer = (z0) playerHolder.player;
            k1 current = (k1) basePlayer;
            // The player counts as already playing only with state 3, playWhenReady set and
            // suppression 0; in any other case a new player replaces it.
            if (current.g() != 3 || !current.e() || current.p() != 0) {
                alreadyPlaying = false;
            }
            // Speelt de speler al af, dan hoeft er niets te gebeuren.
            if (alreadyPlaying) {
                return;
            }
        }
        // The builder may be built only once; o checks that r is still false, and r is then set.
        j1.b_2 builder = new j1.b_2(playerHolder.activity);
        b.r.a_2.o(!builder.r);
        builder.r = true;
        // The old player is overwritten without being released.
        playerHolder.player = new k1(builder, null);
        Uri uri = new t(l0.buildRawResourceUri(soundEffect.getResourceId())).a;
        v1.d_2.a_2 itemPartBuilder = new v1.d_2.a_2();
        v1.f.a_2 optionalPartBuilder = new v1.f.a_2(null);
        List emptyList = Collections.emptyList();
        c.b.c.b.t<Object> emptyEntries = o0.n;
        v1.g.a_2 settingsBuilder = new v1.g.a_2();
        v1.j extraInfo = v1.j.l;
        b.r.a_2.o(optionalPartBuilder.b == null || optionalPartBuilder.a != null);
        v1.i itemSource = uri != null ? new v1.i(uri, null, optionalPartBuilder.a != null ? new v1.f(optionalPartBuilder, null) : null, null, emptyList, null, emptyEntries, null, null) : null;
        v1 mediaItem = new v1("", itemPartBuilder.a(), itemSource, settingsBuilder.a(), w1.l, extraInfo, null);
        z0 newBasePlayer = (z0) playerHolder.player;
        newBasePlayer.getClass();
        List<v1> items = Collections.singletonList(mediaItem);
        k1 newPlayer = (k1) newBasePlayer;
        newPlayer.O();
        // Each media item is converted to a media source through the player's source factory.
        List sources = new ArrayList<>();
        for (int index = 0; index < items.size(); index++) {
            sources.add(newPlayer.r_2.a(items.get(index)));
        }
        newPlayer.O();
        newPlayer.y();
        newPlayer.r();
        newPlayer.F++;
        // Any playlist entries already present are removed before the new source is inserted.
        if (!newPlayer.p.isEmpty()) {
            newPlayer.E(0, newPlayer.p.size());
        }
        List<b2.c_2> entries = new ArrayList<>();
        for (int index = 0; index < sources.size(); index++) {
            b2.c_2 sourceEntry = new b2.c_2((n0) sources.get(index), newPlayer.q);
            entries.add(sourceEntry);
            newPlayer.p.add(index + 0, new k1.e(sourceEntry.b, sourceEntry.a.z));
        }
        y0 shuffleOrder = newPlayer.K = newPlayer.K.d(0, entries.size());
        j2 playlist = new j2(newPlayer.p, shuffleOrder);
        // An empty playlist passes this check; otherwise the start index -1 must lie within the
        // playlist size p.
        if (!playlist.q() && -1 >= playlist.p) {
            throw new s1(playlist, -1, -9223372036854775807L);
        }
        int firstIndex = playlist.a(false);
        f2 state = newPlayer.C(newPlayer.b0, playlist, newPlayer.D(playlist, firstIndex, -9223372036854775807L));
        int stateCode = state.f;
        // Unless the player is idle (1), the state becomes 2 when the first item exists, otherwise
        // 4.
        if (firstIndex != -1 && stateCode != 1) {
            stateCode = (!playlist.q() && firstIndex < playlist.p) ? 2 : 4;
        }
        f2 newState = state.e(stateCode);
        ((e0.b_2) newPlayer.l.s.h(17, new m1.a_2(entries, newPlayer.K, firstIndex, h0.M(-9223372036854775807L), null))).b();
        newPlayer.M(newState, 0, 1, false, (newPlayer.b0.c_4.a.equals(newState.c_4.a) || newPlayer.b0.b.q()) ? false : true, 4, newPlayer.x(newState), -1);
        k1 repeatingPlayer = (k1) playerHolder.player;
        repeatingPlayer.O();
        // The loop setting is sent only when it differs from the current one, which avoids a
        // redundant event to the listeners.
        if (repeatingPlayer.E != repeatMode) {
            repeatingPlayer.E = repeatMode;
            ((e0.b_2) repeatingPlayer.l.s.c(11, repeatMode, 0)).b();
            repeatingPlayer.m.b(8, new c0(repeatMode));
            repeatingPlayer.K();
            repeatingPlayer.m.a();
        }
        // For fadeIn, playback starts silent and FadeInRunnable has to raise the volume; every
        // other mode starts at full volume.
        if (mode == FadeMode.fadeIn) {
            playerHolder.fadeProgress = 0.0f;
            playerHolder.fadingIn = true;
        } else {
            playerHolder.fadeProgress = 1.0f;
        }
        k1 startingPlayer = (k1) playerHolder.player;
        startingPlayer.O();
        boolean playWhenReady = startingPlayer.e();
        c.b.b.a.y0 focusManager = startingPlayer.z;
        int focusResult = focusManager.e(playWhenReady, 2);
        startingPlayer.L(playWhenReady, focusResult, k1.z(playWhenReady, focusResult));
        f2 currentState = startingPlayer.b0;
        // Only an idle player needs preparing; the state moves to 4 for an empty timeline,
        // otherwise to 2.
        if (currentState.f == 1) {
            f2 clearedState = currentState.d(null);
            f2 preparedState = clearedState.e(clearedState.b.q() ? 4 : 2);
            startingPlayer.F++;
            ((e0.b_2) startingPlayer.l.s.k(0)).b();
            startingPlayer.M(preparedState, 1, 1, false, false, 5, -9223372036854775807L, -1);
        }
        ((k1) playerHolder.player).G(true);
    }
}
