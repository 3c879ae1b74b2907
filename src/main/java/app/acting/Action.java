/*
 * Holds one parsed step of an act string as a mutable record. The action type is fixed when the
 * object is built and cannot change. Every other field is a public optional payload, set directly
 * or through the setters, and which of them matter depends on the type. Fields that are never set
 * stay null, or false for booleanValue. The class checks nothing itself, so any mix of fields may
 * be set on any type.
 */
package app.acting;

import app.game.animation.SpriteAnimation;
import d.a.a.a.a.i.text.TextEffect;
import app.battle.magic.MagicProperties;
import app.game.item.ItemType;
import d.a.a.a.a.audio.SoundEffect;

/**
 * Actie uit een act-string
 */
public class  Action {
    /**
     * Type dit object
     */
    public final ActionType actionType;

    /**
     * XY-waarde
     */
    public ActionValueXY valueXY;

    /**
     * ambiance: start, stop of fadeout van een geluid
     */
    public ActionAmbiance ambiance;

    /**
     * String waarde
     */
    public String stringValue;

    public String imageName;

    /**
     * richting
     */
    public Direction direction;

    /**
     * soort afbeelding
     */
    public PurgeType purgeType;

    /**
     * boolieaanse waarde
     */
    public boolean booleanValue;

    /**
     * creature-state
     */
    public MovementType movement;

    /**
     * integer waarde
     */
    public Integer integerValue;

    /**
     * systeemvlag
     */
    public ActionFlag flag;

    public ItemType itemType;

    /**
     * laadtype
     */
    public LoadType loadType;

    /**
     * herhaaltype
     */
    public LoopType loopType;

    /**
     * geluidseffect
     */
    public SoundEffect soundType;

    public String propertyValue;

    /**
     * Animatie
     */
    public SpriteAnimation animation;

    /**
     * Tweede animatie
     */
    public SpriteAnimation magicAnimation;

    /**
     * Magie-animatie
     */
    public MagicProperties magic;

    public TextEffect textEffect;

    /**
     * animatie frames als string
     */
    public ActionAnimationFrames frames;

    /**
     * Objecteigenschap
     */
    public ActionProperty property;

    /**
     * positioneermethode
     */
    public PositionMode positionMode;

    /**
     * waardemodus
     */
    public AlphaMode valueMode;

    /**
     * weertype
     */
    public WeatherType weather;

    /**
     * waarde type, bepaalt hoe je de data moet interpreteren
     */
    public MoveMode valueType;

    /**
     * merge-modus
     */
    public ItemAction itemAction;

    public Action(ActionType actionType) {
        this.actionType = actionType;

        // Set to null on purpose, so an action whose integer was never given differs from one
        // holding 0. Readers must check for null before unboxing.
        this.integerValue=null;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setAmbiance(ActionAmbiance ambiance) {
        this.ambiance = ambiance;
    }

    public void setDirection(Direction dir) {
        direction = dir;
    }

    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    /**
     * Accepts null, which puts the action back to having no integer value.
     */
    public void setIntegerValue(Integer integerValue) {
        this.integerValue = integerValue;
    }

    public void setPurgeType(PurgeType purgeType) {
        this.purgeType = purgeType;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public void setValueXY(ActionValueXY valueXY) {
        this.valueXY = valueXY;
    }

    public void setMagicAnimation(SpriteAnimation magicAnimation) {
        this.magicAnimation = magicAnimation;
    }

    public void setAnimation(SpriteAnimation animation) {
        this.animation = animation;
    }

    public void setMagic(MagicProperties magic) {
        this.magic = magic;
    }

    /**
     * Prints only the type, XY, integer, string, boolean and load type. Payloads such as
     * direction, animation, magic or flag are left out, so two printed actions can look alike yet
     * carry different data.
     */
    @Override
    public String toString() {
        return "Action{" +
                "actionType=" + actionType +
                ", actionValueXY=" + valueXY +
                ", actionIntegerValue=" + integerValue +
                ", actionStringValue=" + stringValue +
                ", actionBooleanValue=" + booleanValue +
                ", actionLoadType=" + loadType +
                '}';
    }
}
