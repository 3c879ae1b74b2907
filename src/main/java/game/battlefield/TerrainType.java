/*
 * Maps a battlefield terrain to the effect preset and animation used for creatures walking on it.
 * white_dust pairs walking_dust with magic_dust1, and BattlefieldType stores null where no terrain
 * applies.
 */
package game.battlefield;

import app.battle.magic.MagicProperties;
import app.game.animation.SpriteAnimation;

public enum TerrainType {

    white_dust(MagicProperties.walking_dust, SpriteAnimation.magic_dust1),
    ;


    private final MagicProperties magicPropertiesType;
    private final SpriteAnimation animatedImageType;

    TerrainType(MagicProperties magicPropertiesType, SpriteAnimation animatedImageType) {
        this.magicPropertiesType = magicPropertiesType;
        this.animatedImageType = animatedImageType;
    }

    public MagicProperties getMagicPropertiesForCreaturesType() {
        return magicPropertiesType;
    }

    public SpriteAnimation getAnimatedImageType() {
        return animatedImageType;
    }
}
