/*
 * Controls the ruan creature, whose position, idle frame and reactions depend on story flags.
 * getName places it in one of three spots. For the use action only, onHit picks one of five script
 * sets from the flags, and several of these spawn linked scripts on the hero and other creatures.
 * draw adds a one-shot ball sound tied to the ruan_ball4 animation, using ballSoundPlayed as state
 * carried from frame to frame.
 */
package app.game.creature.scene;

import android.graphics.Canvas;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.animation.SpriteAnimation;
import app.game.story.DoneType;
import app.game.story.ProgressFlag;
import app.util.collection.IntArrays;
import common.text.ScriptBuilder;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class RuanScene extends GoodiesCreature {

	/**
	 * True once the trigger frame has sounded; draw resets it whenever a non-trigger frame shows.
	 */
	public boolean ballSoundPlayed;

	public RuanScene(GameSurfaceView gameView) {
		super(CreatureType.ruan,gameView);

		// The OR keeps it enabled when both flags are completed, so it is disabled only between
		// finding the candy and the shooting.
		enabled = !gameView.isActCompleted(DoneType.ch1_firstjob_candy_found) || gameView.isActCompleted(DoneType.ch1_alley_luiz_got_shot);

		ballSoundPlayed = false;
	}

	@Override
	public String getName() {
		// Checks run from the latest story point back: after the shooting, then after the ball
		// trick, and otherwise the start spot, whose script carries an undone step for
		// DoneType.ch1_ruan_looks_at_trick.
		if (context.isActCompleted(DoneType.ch1_alley_luiz_got_shot)) {
			return "xy [1980, 397], dir [left], move idle [ruan_sit1]";
		} else if (context.isActCompleted(DoneType.ch1_ball_trick_done)) {
			return "xy [160, 323], dir [left], move idle [ruan_ball4]";
		} else {
			return ScriptBuilder.startBuilder("undone [").append(DoneType.ch1_ruan_looks_at_trick).append("], xy [930, 323], move idle [ruan_ball4]").toString();
		}
	}

	@Override
	public int getShadowOffsetY() {
		// After the shooting the shadow's y comes from the shot layout values, not the sprite height.
		return context.isActCompleted(DoneType.ch1_alley_luiz_got_shot)
				? context.getScreenPositions().shotX + context.getScreenPositions().shotWidth + context.getScreenPositions().shotOffset
				: spriteInfo.height - context.getScreenPositions().offsetY;
	}

	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			// Branch order matters: the shooting flag wins over all others, then the unfinished
			// intro, then the finished trick, then the first look at the trick, and otherwise a
			// repeat line.
			if (context.isActCompleted(DoneType.ch1_alley_luiz_got_shot)) {
				CreatureCore hero = context.getCreature(CreatureType.hero);
				hero.spawnCreature(hero.creatureType, "dest x [1658], dir [right], text [luiz_bye_ruan_hero_1]");
			} else if (!context.isActCompleted(DoneType.ch1_luiz_intro_done)) {
				// The intro spawns four scripts. The hero script proceeds ruan, marks the intro
				// done, then makes ana alive and proceeds her, and ana's script makes luiz_basket
				// alive and kills it around her kneel sequences.
				CreatureCore luiz = context.getCreature(CreatureType.luiz_basket);
				luiz.spawnCreature(luiz.creatureType,
						"wait, xy [916, 436], wait, xy [240, 436]");
				CreatureCore ana = context.getCreature(CreatureType.ana);
				ana.spawnCreature(ana.creatureType,
						"wait, dest x [950], animate [kneel1], alive [" + CreatureType.luiz_basket + "], proceed [" + CreatureType.luiz_basket + "], " +
								"animate kneel2 [3 2 2 1 1], move idle [idle2], text [luiz_ruan_intro_ana_4], text [luiz_ruan_intro_ana_5], " +
								"animate kneel2 [1 1 2 2 3 3], kill [" + CreatureType.luiz_basket + "], animate kneel1 [3 3 2 2 1 1], unmove idle, " +
								"done [" + DoneType.ch1_ana_at_pomp + "], creature [self][checkable][false], dest xy [240, 102], " +
								"animate [kneel1], alive [" + CreatureType.luiz_basket + "], proceed [" + CreatureType.luiz_basket + "], " +
								"animate kneel2 [3 2 2 1 1], move idle [idle2], " +
								"dir [right], xy [251, 83], state [" + ProgressFlag.ch1_luiz_water_pomp_in_use + "], " +
								"move idle [ana_pomp1]");
				CreatureCore ruan = context.getCreature(CreatureType.ruan);
				ruan.spawnCreature(ruan.creatureType,
						"wait, animate [ball2], alive [" + CreatureType.luiz_ball + "], " +
						"animate [ball3], move idle [ruan_up1], text [luiz_ruan_intro_ruan_2], " +
						"animate papa [1 1 2 2], move idle [papa], text [luiz_ruan_intro_ruan_3], " +
						"move idle [ruan_up1], " +
						"proceed [hero], animate ball3 [1 1 2 2 3 3 3], kill [" + CreatureType.luiz_ball + "], " +
						"animate ball2 [3 3 2 2 1 1], move idle [ruan_ball4]");
				CreatureCore hero = context.getCreature(CreatureType.hero);
				hero.spawnCreature(hero.creatureType,
						"dest x [580], dir [right], " +
						"animate lookdown1 [1 1 2 2], move idle [lookdown1], text [luiz_ruan_intro_hero_1], " +
						"proceed [" + CreatureType.ruan + "], wait, done [" + DoneType.ch1_luiz_intro_done + "], " +
						"alive [" + CreatureType.ana + "], animate lookdown1 [2 2 1 1], unmove idle, proceed [" + CreatureType.ana + "], " +
						"animate lookdown2, " +
						"move idle [breno_lookdown3]");
			} else if (context.isActCompleted(DoneType.ch1_ball_trick_done)) {
				CreatureCore hero = context.getCreature(CreatureType.hero);
				hero.spawnCreature(hero.creatureType,
						ScriptBuilder.startBuilder("dir [").append(CreatureType.ruan).append("], ").append("animate [breno_lookdown2], move idle [breno_lookdown3], text [luiz_ruan_leave_him_alone_1], animate lookdown2 [5 4 3 2 1], unmove idle").toString());
			} else if (!context.isActCompleted(DoneType.ch1_ruan_looks_at_trick)) {
				// While ProgressFlag.ch1_luiz_play_ball is unlocked nothing happens here, which
				// matches getSpecialType returning none in that state.
				if (context.hasUnlockedItem(ProgressFlag.ch1_luiz_play_ball)) {
					return;
				}

				CreatureCore ruan = context.getCreature(CreatureType.ruan);

				ruan.spawnCreature(ruan.creatureType,
						ScriptBuilder.startBuilder("wait, animate [ball2], alive [").append(CreatureType.luiz_ball).append("], " +
								"animate [ball3], move idle [ruan_up1], text [luiz_ruan_ball_trick_ruan_2], " +
								"dest x backwards [1100], proceed [hero]").toString());
				CreatureCore hero = context.getCreature(CreatureType.hero);
				// Marks ch1_ruan_looks_at_trick done, so the next use falls to the repeat line in
				// the else branch.
				hero.spawnCreature(hero.creatureType,
						ScriptBuilder.startBuilder("dest x [580], dir [right], " +
								"animate lookdown1 [1 1 2 2], move idle [lookdown1], text [luiz_ruan_ball_trick_hero_1], " +
								"proceed [").append(CreatureType.ruan).append("], " +
								"done [").append(DoneType.ch1_ruan_looks_at_trick).append("], wait").toString());
			} else {
				CreatureCore hero = context.getCreature(CreatureType.hero);
				hero.spawnCreature(hero.creatureType,
						"dest x [580], dir [right], " +
						"animate lookdown1 [1 1 2 2], move idle [lookdown1], text [luiz_ruan_ball_trick_again_1]");
			}
		}
	}

	@Override
	public ActionMode getSpecialType() {
		return context.hasUnlockedItem(ProgressFlag.ch1_luiz_play_ball)
				? ActionMode.none
				: super.getSpecialType();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		if (enabled && isVisible()) {
			SpriteAnimation ruanBall4 = SpriteAnimation.ruan_ball4;
			// The frames hold 1-based numbers, so each check adds one to a 0-based index. With a
			// custom animation, frameIndex 2 gives 3 and matches, while a missing animation gives
			// -1 + 1 = 0, which never matches. Without any animation, the sprite's frame code at
			// the current frame is tested the same way. Both cases also require the animation key
			// ruan_ball4.
			int[] frames = {3};

			// plays a ball sound once when the ruan_ball4 animation reaches frame 3
			boolean onTrigger = hasCustomAnimation()
					? getAnimationKey().equals(ruanBall4.name()) && IntArrays.contains((hasAnimation() ? spriteInfo.animation.frameIndex : -1) + 1, frames)
					: !hasAnimation() && getAnimationKey().equals(ruanBall4.name()) && IntArrays.contains(spriteInfo.frameCodeAt(frame) + 1, frames);
			if (!ballSoundPlayed && onTrigger) {
				// The flag stops the sound playing again on the next frames while frame 3 is
				// still showing.
				ballSoundPlayed = true;
				BallPlayCreature.playBallSound(this);
			} else if (!onTrigger) {
				// Any frame that is not a trigger clears the flag, so the next time frame 3 comes
				// round the sound plays again.
				ballSoundPlayed = false;
			}
		}
	}

}
