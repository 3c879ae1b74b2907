/*
 * Gives widgets the host's screen geometry, coordinate conversion, fonts, resources and battle
 * state without tying them to a concrete host class. BitmapWidget and TextWidget read card, wide
 * and text sizes through getScreenPositions.
 */
package app.layout.widget;

import android.content.res.Resources;
import app.game.animation.BitmapCache;
import app.layout2.FontAssets;
import app.layout2.ScreenPositions;
import app.layout2.ScreenRatios;
import game.battlefield.BattlefieldController;

public interface WidgetContext {

    int toScreenX( int xCoordinate );
    int toScreenY( int yCoordinate );
    boolean isBattleActive();
    BattlefieldController getBattlefieldController();
    ScreenPositions getScreenPositions();
    BitmapCache getAnimatedImageMap();
    FontAssets getFontAssets();
    ScreenRatios getScreenRatios();
    Resources getResources();
    int getCameraCorrectedX();
}
