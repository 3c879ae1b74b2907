/*
 * Pairs the game surface with a list of IndicatorOwner elements. The list is synchronized per
 * call, but iteration needs a manual lock on it.
 */
package app.layout;

import app.game.GameSurfaceView;
import app.battle.magic.IndicatorOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElementGroup
{
    public final GameSurfaceView game;
    public final List<IndicatorOwner> elements;

    public ElementGroup(GameSurfaceView game) {
        this.game = game;
        elements = Collections.synchronizedList(new ArrayList<>());
    }
}
