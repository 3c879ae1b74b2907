/*
 * Supplies BarJukeboxNoteScene with the values for bar_jukebox_note2: note index 2 and 9 pause
 * frames. JukeboxTrigger's coin script brings it alive.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;

public class JukeboxNote2 extends BarJukeboxNoteScene
{
    public JukeboxNote2(GameSurfaceView context)
    {
        super(CreatureType.bar_jukebox_note2, context);
    }
    
    @Override
    public int pauseFrames()
    {
        return 9;
    }
    
    @Override
    public int noteIndex()
    {
        return 2;
    }
    
}
