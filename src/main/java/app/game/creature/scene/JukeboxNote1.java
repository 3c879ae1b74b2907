/*
 * Supplies BarJukeboxNoteScene with the values for bar_jukebox_note1: note index 1 and 5 pause
 * frames. JukeboxTrigger's coin script brings it alive.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;

public class JukeboxNote1 extends BarJukeboxNoteScene
{
    public JukeboxNote1(GameSurfaceView context)
    {
        super(CreatureType.bar_jukebox_note1, context);
    }
    
    @Override
    public int pauseFrames()
    {
        return 5;
    }
    
    @Override
    public int noteIndex()
    {
        return 1;
    }
    
}
