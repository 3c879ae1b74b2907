/*
 * Holds the live state of one battlefield on the game surface: hero, creature and magic
 * registries, story trigger, overlays, fade overlay, effect indicators and the current
 * interruption state. loadBattlefield creates the hero, builds the layout through BattleBuilder,
 * picks the trigger and marks loading done. hasActiveCreature, shouldFadeOut and walkHeroTo read
 * the hero, so they need loadBattlefield to have run first. setGameState changes the interruption,
 * refreshes its texts, saves the game and updates the end-of-game and retry flags, while
 * isReadyToPlay reports true only after loading and with no interruption pending.
 */
package game.battlefield;

import android.graphics.Canvas;

import app.game.GameSurfaceView;
import app.game.action.FacingState;
import app.game.action.HeroCreature;
import app.game.animation.BitmapCache;
import app.game.animation.ImageProperties;
import app.game.animation.ScaledImage;
import app.game.animation.SpriteAnimation;
import game.battle.indicator.WrongIndicator;
import app.battle.magic.IndicatorListener;
import app.battle.magic.IndicatorOwner;
import app.battle.magic.MagicIndicator;
import app.battle.magic.MagicProperties;
import d.a.a.a.a.i.rain.RaindropSpawner;
import d.a.a.a.a.audio.SoundCategory;
import d.a.a.a.a.audio.SoundEffect;
import game.balloon.BalloonSprite;
import app.battle.builder.BattleBuilder;
import app.battle.trigger.AlleyPhoneTrigger;
import app.battle.trigger.BarIntroTrigger;
import app.battle.trigger.DisabledTrigger;
import app.battle.trigger.ExitTrigger;
import app.battle.trigger.FirstJobDoneTrigger;
import app.battle.trigger.InactiveTrigger;
import app.battle.trigger.MarketTrigger;
import app.battle.trigger.StairsSpottedTrigger;
import app.battle.trigger.Trigger;
import app.game.creature.CreatureType;
import app.flow.GameFlow;
import app.game.item.FadeState;
import app.game.item.InventoryView;
import app.game.item.ItemType;
import d.a.a.a.a.render.FadeOverlay;
import app.game.story.ViewType;
import d.a.a.a.a.moving.MovingObject;
import app.acting.ActRunner;
import app.acting.ActionType;
import app.acting.Direction;
import app.acting.LoadType;
import app.layout.ElementGroup;
import app.util.AssetLoader;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

import java.util.List;

public class BattlefieldController
{
	public final GameSurfaceView game;
	public ElementGroup effectPool;
	public final OverlayRenderer overlayRenderer;
	public final BitmapCache bitmapCache;
	public ViewportState viewport;
	public BitmapPaint background;
	public ScaledImage overlay;
	public WrongIndicator wrongIndicator;
	public FadeOverlay fadeOverlay;
	public CreatureType targetType;
	public String mainText;
	public String subText;
	public int battlefieldId;
	public BalloonSprite balloon;
	public ItemType heldItem;
	public Trigger trigger;
	public HeroCreature hero;
	public MagicRegistry magicRegistry;
	public CreatureRegistry creatureManager;
	public RaindropSpawner rainSpawner;
	public InterruptionType gameState;
	public Direction balloonPlacement;
	public boolean fadingIn;
	public boolean fadingOut;
	public boolean loadComplete;
	public boolean started;
	public boolean endOfGame;
	public boolean active;
	public boolean cameraSyncDisabled;
	public BattleBuilder battlefieldSetup;
	public MagicRenderList cinematic;
	public boolean ready;
	public List<SoundEffect> pendingEvents;
	public List<SoundCategory> effectKinds;
	
	/**
	 * gameState starts as none, so the updateTexts call at the end leaves mainText and subText
	 * null; ready starts true but loadComplete false, so isReadyToPlay stays false until
	 * loadBattlefield finishes.
	 */
	public BattlefieldController(GameSurfaceView gameSurface)
	{
		this.game = gameSurface;
		this.rainSpawner = null;
		this.bitmapCache = new BitmapCache(gameSurface);
		this.effectPool = null;
		this.overlay = null;
		this.wrongIndicator = null;
		this.trigger = null;
		this.heldItem = null;
		this.fadeOverlay = null;
		this.mainText = null;
		this.subText = null;
		this.overlayRenderer = new OverlayRenderer(this.game);
		this.targetType = null;
		this.fadingIn = false;
		this.fadingOut = false;
		this.loadComplete = false;
		this.gameState = InterruptionType.none;
		this.balloonPlacement = Direction.normal;
		this.started = false;
		this.endOfGame = false;
		this.active = false;
		this.cinematic = null;
		this.battlefieldSetup = null;
		this.ready = true;
		this.pendingEvents = null;
		this.effectKinds = null;
		this.viewport = null;
		this.balloon = null;
		this.updateTexts();
	}
	
	/**
	 * The pool is created on first use; a hidden indicator with the same magic, animation and
	 * facing is reused by rebinding its listener, otherwise a new one is added, so the pool grows
	 * only when all matching indicators are visible.
	 */
	public void addEffect(IndicatorListener owner, MagicProperties magicType, SpriteAnimation animation)
	{
		if (null == this.effectPool) this.effectPool = new ElementGroup(this.game);
		
		// The search and the add run as one step under the lock on the element list.
		synchronized (this.effectPool.elements)
		{					
			// Facing is derived from the owner, so the same magic and animation seen from two
			// facings need two separate indicators.
			FacingState facing = magicType.convertToMovementDirectionType(owner);
			boolean needsNew = true;
			
			//reuse an idle indicator of the same kind
			for (IndicatorOwner sprite : this.effectPool.elements)
			{
				// The magic, animation and facing are matched by reference with ==, not equals.
				if ((false == sprite.isDrawEnabled()) && (magicType == sprite.getMagicProperties()) && (animation == sprite.getType()) && (facing == sprite.getMovementDirection()))
				{
					needsNew = false;
					sprite.setListener(owner);
					break;
				}
			}
			
			if (needsNew)
			{
				MagicIndicator indicator = new MagicIndicator(owner, magicType, animation, this.effectPool.game);
				indicator.setListener(owner);
				this.effectPool.elements.add(indicator);
			}
		}
	}
	
	/**
	 * The hero counts as busy when ready and active, unless its current action is a load action or
	 * has the scene load type; otherwise the first ready, active creature makes the result true,
	 * and an empty creature list gives false.
	 */
	public boolean hasActiveCreature()
	{
		//check hero, skip if loading
		if ((this.hero.ready) && (this.hero.animator.isActive())
				&& (ActionType.load != this.hero.animator.currentAction().actionType)
				&& (LoadType.scene != this.hero.animator.currentAction().loadType))
		{
			return true;
		}
		
		//check creatures
		for (CreatureCore creature : this.creatureManager.creatures)
		{
			// Unlike shouldFadeOut, this does not check creature.enabled.
			if ((creature.ready) && (creature.animator.isActive()))
			{
				creature.creatureType.name();
				creature.animator.currentAction().actionType.name();
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * The order matters: the hero is made first so the acting takeover has an animator to fill,
	 * the builder comes next because the magic registry and trigger read its layout, and
	 * loadComplete is set only at the end.
	 */
	public void loadBattlefield(int battlefieldId, ViewType battlefieldSource)
	{
		this.battlefieldId = battlefieldId;
		
		//init hero
		this.hero = new HeroCreature(this.game);
		
		//build arena contents
		this.battlefieldSetup = new BattleBuilder(this, battlefieldSource, this.game);
		
		// Coming from a scene discards any stored hero script; from any other source a stored
		// script is replayed only if its text is non-null and not blank after trimming.
		if (battlefieldSource == ViewType.scene)
		{
			//clear acting command
			this.game.setHeroActing(null);
		}
		else 
		if ((this.game.getHeroActing() != null) && (this.game.getHeroActing().actText != null && (false == (this.game.getHeroActing().actText.trim().equals("")))))
		{
			//take over the hero acting state and skip to its end
			ActRunner animator = this.hero.animator;
			ActRunner heroActing = this.game.getHeroActing();
			animator.parse(heroActing.actText);
			// actions and stepIndex are copied after parse, so the stored runner's list and
			// position replace whatever parse set before skipToEnd runs.
			animator.actions = heroActing.actions;
			animator.stepIndex = heroActing.stepIndex;
			animator.running = true;
			animator.listener = heroActing.listener;
			animator.skipToEnd();
		}

		//add extras to the magic registry
		this.magicRegistry = new MagicRegistry(this.game);
		
		// A layout with null extras leaves the new registry with only what its constructor gives
		// it.
		if (this.battlefieldSetup.layout.extras != null)
		{
			this.magicRegistry.magics.addAll(this.battlefieldSetup.layout.extras);
		}
		
		//clear announcement
		this.game.announcement = null;
		
		// >>> set trigger
		this.trigger = null;
		
		// Battlefields not listed here keep a null trigger.
		if (this.battlefieldSetup.layout.battlefieldId == BattlefieldType.battlefield3_home.getId())
		{
			// The choice reads the id from the builder's layout, not the battlefieldId argument
			// stored at the start.
			this.trigger = new ExitTrigger(this.game);
		}
		else if (this.battlefieldSetup.layout.battlefieldId == BattlefieldType.battlefield4_luiz.getId())
		{
			this.trigger = new DisabledTrigger(this.game);
		}
		else if (this.battlefieldSetup.layout.battlefieldId == BattlefieldType.battlefield5_market.getId())
		{
			this.trigger = new InactiveTrigger(this.game);
		}
		else if (this.battlefieldSetup.layout.battlefieldId == BattlefieldType.battlefield6_clara.getId())
		{
			this.trigger = new MarketTrigger(this.game);
		}
		else if (this.battlefieldSetup.layout.battlefieldId == BattlefieldType.battlefield7_alley.getId())
		{
			this.trigger = new AlleyPhoneTrigger(this.game);
		}
		else if (this.battlefieldSetup.layout.battlefieldId == BattlefieldType.battlefield8_firstjob.getId())
		{
			this.trigger = new FirstJobDoneTrigger(this.game);
		}
		else if (this.battlefieldSetup.layout.battlefieldId == BattlefieldType.battlefield9_stairs.getId())
		{
			this.trigger = new StairsSpottedTrigger(this.game);
		}
		else if (this.battlefieldSetup.layout.battlefieldId == BattlefieldType.battlefield10_bar.getId())
		{
			this.trigger = new BarIntroTrigger(this.game);
		}
		
		// >>> set partial overlay
		if (this.battlefieldSetup.layout.terrain.existsOverlays()) this.overlay = new ScaledImage("battlefield" + this.battlefieldSetup.layout.terrain.getId() + "_ol", 0, 0, this.game);
		
		if (null != (this.pendingEvents))
		{
			//a pending event is not handled and fails
			for (SoundEffect sound : this.pendingEvents)
			{
				throw new NullPointerException();
			}
		}
		
		if (this.effectKinds != null)
		{
			for (SoundCategory effect : this.effectKinds)
			{
				if (SoundCategory.gunfire == effect) continue;
				
				SoundCategory explosions = SoundCategory.explosions;
			}
		}
		
		// Both lists are cleared so the next load starts without them.
		this.pendingEvents = null;
		this.effectKinds = null;
		// Together with ready and no interruption, this lets isReadyToPlay return true.
		this.loadComplete = true;
		
		//stop blackscreen
		this.game.setShouldPaintBlackScreen(false);
	}
	
	/**
	 * Only the first call creates the overlay; later calls return the existing one and ignore
	 * fadeInStep, even if it was made by obtainFadeOut.
	 */
	public FadeOverlay obtainFadeIn(int fadeInStep)
	{
		if (this.fadeOverlay == null)
		{
			this.fadeOverlay = new FadeOverlay(this.game);
			this.fadeOverlay.setFadingIn(true);
			this.fadeOverlay.fadeInStep = fadeInStep;
		}
		
		return this.fadeOverlay;
	}
	
	/**
	 * Mirrors obtainFadeIn: only the first call builds the overlay, and an existing one, even one
	 * fading in, is returned unchanged with its steps untouched.
	 */
	public FadeOverlay obtainFadeOut(int fadeOutStep)
	{
		if (null == this.fadeOverlay)
		{
			this.fadeOverlay = new FadeOverlay(this.game);
			this.fadeOverlay.fadeOutStep = fadeOutStep;
			this.fadeOverlay.setFadingOut(true);
		}
		
		return this.fadeOverlay;
	}
	
	/**
	 * inBack selects the pass: indicators drawn in back in the pass before the owner, the others in
	 * the pass after it. Only indicators bound to this owner are drawn.
	 */
	public void drawEffects(Canvas canvas, MovingObject owner, boolean inBack)
	{
		// Before the first addEffect the pool is null and nothing is drawn.
		if (null != this.effectPool)
		{
			for (IndicatorOwner e : this.effectPool.elements)
			{
				// The owner is compared with equals on each indicator's listener, and hidden
				// indicators are skipped.
				if ((inBack == e.isDrawnInBack()) && e.isDrawEnabled() && e.getListener().equals(owner))
				{
					e.draw(canvas);
				}
			}
		}
	}
	
	/**
	 * Returns true, and sets the inventory panel to fade out, when the hero is active and ready or
	 * any enabled, ready creature is active. Otherwise it returns false and moves the panel toward
	 * fading in: alpha 0 gives fadein, alpha 255 gives none, and a value such as 128 leaves the
	 * fade state as it was.
	 */
	public boolean shouldFadeOut()
	{
		if ((false == this.hero.animator.isActive()) || (false == this.hero.ready))
		{
			boolean creatureBusy = false;
			
			for (CreatureCore creature : this.creatureManager.creatures)
			{
				if ((creature.enabled) && (creature.ready) && (creature.animator.isActive()))
				{
					creatureBusy = true;
					break;
				}
			}
			
			if (false == creatureBusy)
			{
				InventoryView panel = this.game.getInventoryScreen().view;
				int alpha = panel.alpha;
				
				if (alpha == 0) panel.fadeState = FadeState.fadein;
				else if (alpha == 255) panel.fadeState = FadeState.none;
				
				return false;
			}
		}
		
		this.game.getInventoryScreen().view.fadeState = FadeState.fadeout;
		return true;
	}
	
	/**
	 * Shows the indicator only for an item that is not usable while nothing is busy; the
	 * shouldFadeOut check also updates the panel's fade state as a side effect.
	 */
	public final void showWrongIndicatorAt(int tapX, int tapY)
	{
		//show the wrong-item indicator at the tapped position
		if ((false == this.game.getInventoryScreen().view.currentItem.isUse()) && (false == this.shouldFadeOut()))
		{
			// Created once and reused, so at most one wrong indicator exists per controller.
			if (this.wrongIndicator == null) this.wrongIndicator = new WrongIndicator(this.game);
			
			WrongIndicator indicator = this.wrongIndicator;
			ImageProperties image = indicator.indicatorState;
			// Centers the image on the tap: with halfWidth 20 and tapX 100, positionX is 80.
			indicator.positionX = tapX - image.halfWidth;
			indicator.positionY = tapY - image.halfHeight;
			indicator.drawEnabled = true;
			indicator.alpha = 255;
			indicator.paint.setAlpha(255);
			// Alpha, delay and fading are reset on every call, so a repeated tap restarts the
			// indicator from full opacity.
			indicator.delay = 5;
			indicator.fading = false;
		}
	}

	/**
	 * A tap within 80 pixels of an edge moves the target to that edge of the battlefield, but only
	 * while the view can still scroll that way; the left check needs scrollX above 0 and the right
	 * one scrollX below background width minus screen width.
	 */
	public final void walkHeroTo(int tapX)
	{
		this.game.getInventoryScreen().view.updateCurrentItem();
		
		//reached left
		if ((this.hero.context.getBattlefieldController().viewport.scrollX > 0) && (tapX <= 80))
		{
			tapX = -this.hero.context.getCameraCorrectedX() + this.hero.spriteInfo.halfWidth;
		}
		
		//reached right
		else if ((this.hero.context.getBattlefieldController().viewport.scrollX < (this.hero.context.getBattlefieldController().background.bitmap.getWidth() - this.hero.context.getScreenRatios().screenWidth)) && ((this.hero.context.getScreenRatios().screenWidth - tapX) <= 80))
		{
			tapX = this.hero.context.getBattlefieldController().viewport.width - this.hero.context.getCameraCorrectedX() - this.hero.spriteInfo.width;
		}
		
		// The target is shifted back by a quarter sprite width when facing left and half
		// otherwise; with tapX 300, facing right and halfWidth 40, scrollX is 260.
		int scrollX = tapX - (this.hero.isLeft() ? this.hero.spriteInfo.quarterWidth : this.hero.spriteInfo.halfWidth);
		int scrollY = this.hero.y;
	
		StringBuilder acting = new StringBuilder();
		
		// The running script is halted before the new one is parsed into the same animator.
		this.hero.animator.running = false;
		
		String previousState = this.hero.context.getBattlefieldController().hero.getAnimationKey();

		// From these two poses a closing animation is queued before the move, so the hero leaves
		// the pose before walking.
		if (previousState.equals(SpriteAnimation.breno_lookdown3.name())) acting.append("animate lookdown4, ");
		else if (previousState.equals(SpriteAnimation.breno_ears1.name())) acting.append("animate ears1 [3 3 3 2 2 2 1 1 1], ");
		
		// Screen coordinates are turned into virtual ones: x adds the camera correction and goes
		// through toVirtualX, y is divided by the height ratio and truncated to int.
		acting.append("dest xy [" + this.game.toVirtualX(scrollX + this.game.getCameraCorrectedX()) + " " + ((int)(scrollY/this.game.getScreenRatios().heightRatio)) + "]");
		ActRunner action =  this.hero.animator.parse(acting.toString());
		action.skipToEnd();
		this.hero.resetIdle();
		
		// Creatures are updated after the hero gets its new script.
		this.creatureManager.updateCreatures();
	}
	
	public boolean hasGameState()
	{
		return (this.gameState != InterruptionType.none);
	}
	
	/**
	 * With no interruption the texts are left as they were, not cleared; if the new state has no
	 * sub-text code, subText keeps its previous value.
	 */
	public final void updateTexts()
	{
		if (this.hasGameState())
		{
			this.mainText = AssetLoader.getString(this.gameState.getMainTextCode(), this.game.getResources());
			
			if (this.gameState.getSubTextCode() != null)
			{
				this.subText = AssetLoader.getString(this.gameState.getSubTextCode(), this.game.getResources());
			}
		}
	}

	/**
	 * True only after loadBattlefield has finished and while no interruption state is set.
	 */
	public boolean isReadyToPlay()
	{
		return ((this.ready) && (this.loadComplete) && (false == this.hasGameState()));
	}
	
	/**
	 * The game is saved on every state change, including back to none. The flags below read
	 * gameState again through the game's battlefield controller, which assumes it is this one.
	 */
	public void setGameState(InterruptionType currentState)
	{
		this.gameState = currentState;
		this.updateTexts();
		GameFlow.saveGame(this.game);
		// endOfGame is true only for end_of_game, and the retry control is shown only for
		// youre_dead and hidden for every other state, including none.
		this.endOfGame = ((this.game.getBattlefieldController().gameState == InterruptionType.end_of_game) ? true : false);
		this.game.setRetryAfterYoureDeadVisible((this.game.getBattlefieldController().gameState == InterruptionType.youre_dead) ? true : false);
	}
}
