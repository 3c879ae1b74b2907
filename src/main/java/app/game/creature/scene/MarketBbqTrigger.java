/*
 * Barbecue smoke spot in the market, available while ch1_market_diwa_has_fan is done and
 * ch1_market_2nd_job_started is not. enabled is fixed from that test at construction, while
 * getName checks it again on every call. When available, the name script places it at 507, 187 and
 * runs the smoke effect and the idle animation.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class MarketBbqTrigger extends UsableCreature
{
    public MarketBbqTrigger(GameSurfaceView context)
    {
        super(CreatureType.market_bbq, context);
        this.spriteInfo.comparatorHeight = -999;
        this.enabled = isAvailable();
    }
    
    @Override
    public String getName()
    {
        if(isAvailable())
        {
            return "xy [507, 187], creature [self][checkable][false], mark [1], magic [market_bbq_smoke][market_bbq_smoke], animate idle times [80][default], go [1]";
        }
        else
        {
            return "";
        }
    }
    
    public final boolean isAvailable()
    {
        return context.isActCompleted(DoneType.ch1_market_diwa_has_fan) &&
               !context.isActCompleted(DoneType.ch1_market_2nd_job_started);
    }
    
    @Override
    public boolean isTappable()
    {
    	// Always returns false for isTappable.
    	return false;
    }
}
