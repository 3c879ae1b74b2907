package app.game.creature.scene;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.StaticLayout;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;
import game.battle.indicator.BallTrickIndicator;
import app.battle.magic.MagicProperties;
import d.a.a.a.a.audio.SoundEffect;
import app.game.creature.CreatureType;
import creature.label.CreatureTextStyle;
import app.game.story.DoneType;
import app.game.story.ProgressFlag;
import app.game.core.main.engine.util.RandomUtils;
import app.game.core.main.engine.util.TextRenderer;
import app.util.AssetLoader;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * @description
 * <pre>
 * ball juggling trick of breno in chapter 1
 * 
 * </pre>
 */
public class BallPlayCreature extends GoodiesCreature
{

	/**
	 * Constructor
	 * @param context
	 */
	public BallPlayCreature (GameSurfaceView context)
	{
		super (CreatureType.luiz_ball, context);
		
		// inactive until the trick is started
		enabled = false;
		
		// The very low depth keeps this sprite behind other sprites.
		spriteInfo.comparatorHeight = -999;
		
		ballTicks = 0;
		missCount = 0;
		lastTimeMs = SystemClock.elapsedRealtime();
		counterOverlay = null;
		
		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}
	
	
	/**
	 * @see app.game.creature.scene.GoodiesCreature#getName()
	 */
	@Override
	public String getName()
	{
		// own position
		return "xy [908, 389]";
	};
	
	
	/**
	 * @see app.game.creature.scene.GoodiesCreature#isBlocking()
	 */
	@Override
	public boolean isBlocking()
	{
		return isBallPlayActive();
	};
	
	/**
	 * @see app.game.creature.scene.GoodiesCreature#isStopped()

	 */
	@Override
	public boolean isStopped()
	{
		return false;
	};

	/**
	 * @see app.game.creature.scene.GoodiesCreature#deactivate()

	 */
	@Override
	public void deactivate()
	{
		// Only clean up while the play flag is set. Removing it ends isBallPlayActive, so blocking
		// and interactivity switch back.
		if (isBallPlayActive()) {
			// remove the ball play state again
			context.getGameProgress().runtimeItems.items.remove(ProgressFlag.ch1_luiz_play_ball);
			
			// the use item the trick kept is no longer held
			context.getBattlefieldController().heldItem = null;
			
			// Deactivating the trick makes this creature visible and enabled again.
			enabled = true;
		}
	};

	
	/**
	 * @see app.game.creature.scene.GoodiesCreature#isInteractive()

	 */
	@Override
	public boolean isInteractive()
	{
		return !isBallPlayActive();
	};
	
	/**
	 * @see app.game.creature.scene.GoodiesCreature#draw(android.graphics.Canvas)
	 */
	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		// The alpha rises by 20 for each frame from a base of 120. Frame 6 already gives 240, and
		// frame 7 would give 260, which is above the 255 that alpha allows.
		shadowPaint.setAlpha(120+20*frame);
		canvas.drawBitmap(context.getBitmapGoodies().getShadowBitmap(), 
			getRelativeX() - context.getScreenPositions().offsetY, 
			y + spriteInfo.height - context.getScreenPositions().offsetY, shadowPaint);
		
        // once and a while play the magic animation
		if (getAnimationKey().equals(SpriteAnimation.luiz_ball_play.getName())) {
			// About 5% of the frames that draw the play animation also add a dust magic effect.
			if (RandomUtils.chance(0.05)) {
				addEffect(MagicProperties.walking_dust, SpriteAnimation.magic_dust1);
			}
		}
		
		if (isBallPlayActive() && counterOverlay != null) {
			int rx = getRelativeX();
			// The scroll offset is subtracted twice here, while the bitmap above subtracts the
			// camera offset once.
			int ry = y  - context.getScreenPositions().scrollOffset 
					- context.getScreenPositions().scrollOffset;
			if (counterOverlay.text.length() > 0) {
				int tx = counterOverlay.textX + rx;
				// counterOverlay.frame grows by step on every draw, so the counter text moves
				// further away frame by frame until a catch resets it to 0.
				int ty = ry - counterOverlay.frame + counterOverlay.textY;
				
				// outline first, then the fill on top of it
				StaticLayout outline = TextRenderer.createLayoutFromPaint(counterOverlay.text, counterOverlay.strokeText);
				// Outline and fill are each drawn through their own save and restore, so the
				// translation does not pile up. The fill goes last so it lies on top.
				canvas.save();
				canvas.translate(tx, ty);
				outline.draw(canvas);
				canvas.restore();
				
				StaticLayout fill = TextRenderer.createLayoutFromPaint(counterOverlay.text, counterOverlay.fillText);
				canvas.save();
				canvas.translate(tx, ty);
				fill.draw(canvas);
				canvas.restore();
				
				// let the counter rise
				counterOverlay.frame += counterOverlay.padding;
			}
		}
	}
	
	/**
	 * custom check if active
	 * @return
	 */
	public final boolean isBallPlayActive()
	{
		// The trick is active exactly while the progress flag is set. The hero script sets that
		// flag and the finale clears it.
		return context.hasUnlockedItem(ProgressFlag.ch1_luiz_play_ball);
	}
	
	/**
	 * @see app.game.creature.scene.GoodiesCreature#onHit()
	 */
	@Override
	public void onHit()
	{
		// react only when ball action is active
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			if (!isBallPlayActive()) {
				// start of trick
				spawnCreature(CreatureType.hero, 
						"dest x [727], dir [right], state [" + ProgressFlag.ch1_luiz_play_ball
						+ "], kill [" + CreatureType.luiz_ball
						+ "], animate [ball2], alive [" + CreatureType.luiz_ball
						+ "], item keep [use], move idle [breno_ball3]");
				
				// create the counter overlay once
				if (counterOverlay == null) {
					// The overlay is created only once and reused for every later run of the
					// trick.
					counterOverlay = new CreatureTextStyle(
							(int) AssetLoader.scaleX(200, context), 
							(int) AssetLoader.scaleY(300, context), 
							new BallTrickIndicator(context), 
							context);
				}
				
				// Restart the streak. lastTimeMs becomes a fixed value rather than a clock time,
				// so the first catch can never count as in rhythm.
				ballTicks = 0; 
				lastTimeMs = 10*1000L;
				
			} else {
				// Once the trick has started, the time since the last catch decides whether this
				// catch is in rhythm.
				long sinceLastCatchMs = SystemClock.elapsedRealtime() - lastTimeMs;
				
				// NOT OK: catch out of rhythm
				if (sinceLastCatchMs < 840L || sinceLastCatchMs > 1040L) {
					// reset indicator
					counterOverlay.frame = 0;
					counterOverlay.text = "";
					
					playBallSound(this);
					// A miss sets the streak to zero, but this catch is still counted below, so
					// the streak restarts at 1.
					ballTicks = 0;
					
					// after three misses the trick may be skipped
					missCount++;
					// missCount is never reset here, so once three misses are reached the skip
					// creature stays enabled for every later miss.
					if (missCount >= 3) {
						context.getCreature(CreatureType.luiz_skip)
							.setEnabled(true);
					}
					
				}
				
				// remember the time of this catch
				lastTimeMs = SystemClock.elapsedRealtime();
				// counter
				spawnCreature(creatureType, "animate play");
				playBallSound(this);
				// hero throws the ball again
				spawnCreature(CreatureType.hero,
						"animate [ball1], move idle [breno_ball3]");
				
				// proceed counter
				ballTicks++;
				
				// if we cracked it ...
				if (ballTicks >= 10) {
					sendFinaleScript();
				}
				
				// update indicator every time
				counterOverlay.frame = 0;
				counterOverlay.text = ""+ballTicks;
			}
		}
	}
	
	/**
	 * send the finale script to the characters
	 * when the juggling has reached the peak
	 */
	public void sendFinaleScript()
	{
		// get creatures for script
		// luiz
		CreatureCore luiz = context.getCreature(CreatureType.luiz);
		// ruan
		CreatureCore ruan = context.getCreature(CreatureType.ruan);
		// hero
		CreatureCore hero = context.getCreature(CreatureType.hero);
		
		// luiz waits and then walks in. Every actor starts with wait, so the hero's proceed calls
		// drive the order: the hero releases ruan first, then luiz.
		final String luizScript = "wait, xy [1400 36], alive [" + CreatureType.luiz
			+ "], dest xy [1170, 36], move idle [luiz_stand1], proceed [hero]";
		luiz.spawnCreature(luiz.creatureType, luizScript);
		
		final String ruanScript = "wait, text [luiz_ruan_ball_trick_completed_ruan_2], pause [5], creature [self][checkable][false], dest x [900], animate ball3 [1 1 2 2 3 3 3], kill ["
			+ CreatureType.luiz_ball
			+ "], animate ball2 [3 3 2 2 1 1], move walk [ruan_ball1], creature [self][checkable][false], dest x [100], move idle [ruan_ball4]";
		ruan.spawnCreature(ruan.creatureType, ruanScript);
		
		// The last steps clear the play flag, mark the trick as done and reset the used item.
		// Together these end isBallPlayActive.
		final String heroScript = "sound [luiz_ball1], unmove idle, dest x backwards [700], animate ball4 [1 2 3], move idle [breno_ball4], system balloon_placement [right], text [luiz_ruan_ball_trick_completed_hero_1], system balloon_placement [normal], proceed ["
			+ CreatureType.ruan + "], pause [4], animate ball4 [3 3 2 2 1 1], unmove idle, proceed [" + CreatureType.luiz
			+ "], wait, undone [" + DoneType.ch1_ruan_looks_at_trick + "], unstate ["
			+ ProgressFlag.ch1_luiz_play_ball + "], done [" + DoneType.ch1_ball_trick_done + "], alive ["
			+ CreatureType.luiz + "], item keep [null]";
		hero.spawnCreature(hero.creatureType, heroScript);
	}
	
	/**
	 * add the sound effects (random)
	 * <ul>
	 * <li>luiz_ball1</li>
	 * <li>luiz_ball2</li>
	 * <li>luiz_ball3</li>
	 * <li>luiz_ball4</li>
	 * <li>luiz_ball5</li>
	 * <li>luiz_ball6</li>
	 * </ul>
	 * @param creature the creature that plays the sound
	 */
	public static void playBallSound(CreatureCore creature)
	{
		creature.playRandomSound(
			SoundEffect.luiz_ball1, 
			SoundEffect.luiz_ball2, 
			SoundEffect.luiz_ball3, 
			SoundEffect.luiz_ball4, 
			SoundEffect.luiz_ball5, 
			SoundEffect.luiz_ball6
		);
	}
	
	/**
	 * catches in a row and missed catches
	 */
	public int ballTicks, missCount;
	
	/**
	 * time of the last catch
	 */
	public long lastTimeMs;
	
	/**
	 * counter overlay for the ball trick
	 */
	public CreatureTextStyle counterOverlay;
	
	/** repetitive use objects */
	public final Paint shadowPaint;
}
