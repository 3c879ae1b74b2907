/*
 * Describes a labelled spot on a battlefield scene: a hit box around the scene position and a text
 * label loaded from string resources by the scene object's id. isVisible needs both the object's
 * scene-view flag and completion of its access act.
 */
package game.battle.indicator;

import android.graphics.Paint;
import android.graphics.Rect;

import app.game.GameSurfaceView;
import game.battlefield.BattlefieldType;
import app.game.item.PaintCache;
import d.a.a.a.a.moving.TextLabel;
import d.a.a.a.a.render.SceneData;
import app.util.AssetLoader;

public class SceneLabel {
    public final BattlefieldType sceneObject;
    public final SceneData battlefieldPosition;
    public final GameSurfaceView game;
    public final int halfWidth;
    public final int halfHeight;
    public final int paddingX;
    public final int paddingY;
    public Rect bounds;
    public final TextLabel label;
    public IndicatorAt70 indicator;
    public final int labelOffsetX;
    public final int labelOffsetY;

    public SceneLabel(final SceneData battlefieldPosition, final BattlefieldType sceneObject, final GameSurfaceView game) {
        this.sceneObject = sceneObject;
        this.battlefieldPosition = battlefieldPosition;
        this.game = game;
        this.halfWidth = game.toScreenX(50);
        this.halfHeight = game.toScreenY(50);
        this.paddingX = game.toScreenX(10);
        this.paddingY = game.toScreenY(15);
        this.bounds = new Rect();
        // The box spans one half width on each side of the position, one half height above and two
        // below. With both halves at 50 and position (300, 200), it runs from 250,150 to 350,300.
        this.bounds.set(battlefieldPosition.x - this.halfWidth, battlefieldPosition.y - this.halfHeight,
                        battlefieldPosition.x + this.halfWidth, battlefieldPosition.y + this.halfHeight + this.halfHeight);
        final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.indicator = null;
        this.label = new TextLabel(PaintCache.getTextPaint(game), game);
        String labelKey = "scene_label_";
        int index;
        index = sceneObject.getId();
        // The label key is the prefix plus the id, so id 3 reads scene_label_3.
        this.label.setText(AssetLoader.getString(new StringBuilder(labelKey).append(index).toString(), game.getResources()));
        this.labelOffsetX = game.toScreenX(14);
        this.labelOffsetY = game.toScreenY(20);
    }

    public boolean isVisible() {
        return sceneObject.shouldShowInSceneView()
                && game.isActCompleted(sceneObject.getAccessDoneType());
    }
}
