/*
 * Immutable triple saying what to do with an ambient sound, which sound it is, and how it plays.
 * toString prints the command under the label start.
 */
package app.acting;

import d.a.a.a.a.audio.PlayMode;
import d.a.a.a.a.audio.SoundEffect;

public class ActionAmbiance {
    public final AmbianceCommand command;
    public final SoundEffect soundType;
    public final PlayMode soundLoopType;

    public ActionAmbiance(AmbianceCommand command, SoundEffect soundType, PlayMode soundLoopType) {
        this.command = command;
        this.soundType = soundType;
        this.soundLoopType = soundLoopType;
    }

    @Override
    public String toString() {
        return "ActionAmbiance{" +
                "start=" + command +
                ", soundType=" + soundType +
                ", soundLoopType=" + soundLoopType +
                '}';
    }
}
