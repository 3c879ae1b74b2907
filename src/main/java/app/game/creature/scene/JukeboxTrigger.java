/*
 * Bar jukebox that the hero starts by using the coins item, which launches linked scripts for the
 * jukebox, the player, the dancer and the hero. Its name and action mode follow story flags. While
 * ch1_bar_jukebox_plays is done and ch1_firstjob_done is not, the name also sets the on pose and
 * loops bar_music1. The parent's action mode is offered only between ch1_bar_davi_ask_beer and
 * ch1_bar_jukebox_plays.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.action.BattlefieldSize;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class JukeboxTrigger extends GoodiesCreature
{
    public JukeboxTrigger(GameSurfaceView context)
    {
        super(CreatureType.bar_jukebox, context);
        this.enabled = true;
    }
    
    @Override
    public String getName()
    {
        if(context.isActCompleted(DoneType.ch1_bar_jukebox_plays) && !context.isActCompleted(DoneType.ch1_firstjob_done))
        {
            return "xy [2047, 71], move idle [bar_jukebox_on], ambiance [start][bar_music1][loop]";
        }
        else
        {
            return "xy [2047, 71]";
        }
    }
    
    @Override
    public void onHit()
    {
        // With a non-use item the selected type decides: money gets the needs-money line, coins
        // start the jukebox and any other item does nothing. The use item falls to the else branch
        // below.
        if(!context.getInventoryScreen().view.currentItem.isUse())
        {
            if(context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.money)
            {
                // Money gets the same needs-money text as the use item, but the script has no dest
                // step, so the hero speaks without walking.
                CreatureCore hero = context.getCreature(CreatureType.hero);
                hero.spawnCreature(hero.creatureType, 
                    new StringBuilder("dir [").append(creatureType)
                    .append("], text [bar_jukebox_needs_money_hero_1], animate lookdown2, move idle [breno_lookdown3]").toString());
            }
            else if(context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.coins)
            {
                // Once the jukebox plays, coins only get the already-plays line. The flag is
                // recorded by the hero's script below, not at tap time.
                if(!context.isActCompleted(DoneType.ch1_bar_jukebox_plays))
                {
                    // The jukebox, player and dancer scripts each begin with wait, and the hero's
                    // script releases them with proceed: the jukebox after pause 32, and the
                    // player and dancer only after the notes appear and the done step.
                    CreatureCore jukebox = context.getCreature(CreatureType.bar_jukebox);
                    jukebox.spawnCreature(jukebox.creatureType, "wait, move idle [bar_jukebox_on]");
                    CreatureCore player = context.getCreature(CreatureType.player);
                    player.spawnCreature(player.creatureType, "wait, dest x [840], kill [self]");
                    CreatureCore dancer = context.getCreature(CreatureType.dancer);
                    dancer.spawnCreature(dancer.creatureType, "wait, system balloon_placement [left], text [bar_jukebox_starts_playing_dancer_1]"
                            + ", system balloon_placement [normal], move idle [dancer_dance1]");
                    
                    CreatureCore hero = context.getCreature(CreatureType.hero);
                    // The hero walks to 2213, 33 and is set there with camera sync turned off. It
                    // plays the insert animation and coin sound, starts bar_music1, brings all
                    // four note creatures alive, records ch1_bar_jukebox_plays and removes the
                    // coins. Then it plays the animation frames back down and walks to x 2070,
                    // with y taken from battlefield10_bar.size.
                    String spawnScript = new StringBuilder("dest xy [2213, 33], dir [left], system disable_camera_sync [true] xy [2213, 33], system disable_camera_sync [false], " +
                            "animate breno_jukebox1 [1 1 2 2 3 3 4 4 4 4 4 4 4 4 4], sound [bar_insert_coin], move idle [breno_jukebox1], pause [32], " +
                            "proceed [").append(CreatureType.bar_jukebox).append("], pause [13], ambiance [start][bar_music1][loop], " +
                            "alive [").append(CreatureType.bar_jukebox_note1).append("], alive [").append(CreatureType.bar_jukebox_note2).append("], " +
                            "alive [").append(CreatureType.bar_jukebox_note3).append("], alive [").append(CreatureType.bar_jukebox_note4).append("], pause [40], " +
                            "done [").append(DoneType.ch1_bar_jukebox_plays).append("], proceed [").append(CreatureType.player).append("], proceed [").append(CreatureType.dancer).append("], ").append("item remove [").append(ItemType.coins).append("], pause [5], " +
                            "animate breno_jukebox1 [4 4 4 4 4 3 3 2 2 1 1], unmove idle, dest xy [2070 ").append(BattlefieldSize.battlefield10_bar.size).append("]").toString();
                    
                    hero.spawnCreature(hero.creatureType, spawnScript);
                }
                else
                {
                    CreatureCore hero = context.getCreature(CreatureType.hero);
                    hero.spawnCreature(hero.creatureType, "dest x [2100], dir [right], text [bar_jukebox_already_plays_hero_1]");
                }
            }
        }
        else
        {
            CreatureCore hero = context.getCreature(CreatureType.hero);
            hero.spawnCreature(hero.creatureType, 
                    "dest x [1900], dir [right], text [bar_jukebox_needs_money_hero_1]");
        }
    }
    
    @Override
    public ActionMode getSpecialType()
    {
        if(context.isActCompleted(DoneType.ch1_bar_davi_ask_beer) && !context.isActCompleted(DoneType.ch1_bar_jukebox_plays))
        {
            return super.getSpecialType();
        }
        else
        {
            return ActionMode.none;
        }
    }
    
    @Override
    public boolean isStopped()
    {
        return false;
    }

    @Override
    public int getOffsetX()
    {
        // Both offsets are read from the current screen positions on each call rather than stored.
        return context.getScreenPositions().originX;
    }

    @Override
    public int getOffsetY()
    {
        return context.getScreenPositions().originX + context.getScreenPositions().extent;
    }
    
}
