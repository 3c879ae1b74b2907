/*
 * Shows a right-aligned text label while the ch1_luiz_play_ball progress flag is set. When hit in
 * that state, it casts the luiz_ball creature to BallPlayCreature, asks it to send its finale
 * script and then disables itself. The enabled field and the zone label are switched together by
 * setEnabled, so zone is non-null whenever enabled is true.
 */
package app.game.creature.scene;

import android.graphics.Canvas;
import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.layout.widget.TextLabel;
import app.game.story.ProgressFlag;
import app.util.AssetLoader;

/*
 * Shown while luiz plays ball. Selecting it makes the
 * ball creature run its finale script.
 */
public class BallTrigger extends HeroScene
{
    public BallTrigger(GameSurfaceView context)
    {
        super(CreatureType.luiz_skip, context);
        // Starting disabled also leaves zone null until something calls setEnabled(true).
        setEnabled(false);
        this.spriteInfo.comparatorHeight = -999;
    }
    
    /*
     * Enables or disables this creature and creates or drops its label.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        if(enabled)
        {
            final String label = "luiz_skip_ball_trick";
            zone = new TextLabel(AssetLoader.getString(label, context.getResources()), 0, 100, TextLabel.Alignment.right, context);
            zone.setBorderWidth(2);
            zone.setCornerRadius(2);
        }
        else
        {
            zone = null;
        }
    }
    
    @Override
    public void draw(Canvas canvas)
    {
        if(enabled && isBallPlaying())
        {
            zone.draw(canvas);
        }
    }
    
    public final boolean isBallPlaying()
    {
        return context.hasUnlockedItem(ProgressFlag.ch1_luiz_play_ball);
    }
    
    @Override
    public void onHit()
    {
        if(enabled && isBallPlaying())
        {
            final BallPlayCreature ball = (BallPlayCreature) context.getCreature(CreatureType.luiz_ball);
            ball.sendFinaleScript();
            // Disabling after the finale drops the label and turns later draws and hits into
            // no-ops, so the finale is sent once per enable.
            setEnabled(false);
        }
    }
    
    @Override
    public boolean usesItem()
    {
        return isBallPlaying();
    }
}
