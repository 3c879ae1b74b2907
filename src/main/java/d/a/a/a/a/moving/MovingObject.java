package d.a.a.a.a.moving;

import android.graphics.Canvas;
import android.graphics.Rect;

import app.game.GameSurfaceView;
import app.game.animation.ImageProperties;
import app.game.creature.CreatureType;
import app.util.AssetLoader;

/**
 * Basis creature-object met animatie in een battlefield of scene <br>
 * De subclasses bepalen wat voor object het is.
 */
public abstract class MovingObject {
    /**
     * Halve breedte van creature
     */
    public final int halfWidth;

    /**
     * Halve hoogte van creature
     */
    public final int halfHeight;

    public final GameSurfaceView context;

    /**
     * de huidige x positie (zonder camera-correctie)
     */
    public int x;

    /**
     * de huidige y positie
     */
    public int y;

    public final ImageProperties spriteInfo;

    public Rect hitBox;

    public Rect collisionRect;

    public Rect bodyRect;

    public Rect selectionRect;

    /**
     * x-positie - Creature wil naar dit punt lopen
     */
    public int targetX;

    /**
     * y-positie - Creature wil naar dit punt lopen
     */
    public int targetY;

    public Vector2 fixedVolume; // left (x) and right (y) volume of its sounds, or null

    /**
     * snelheid in x-richting
     */
    public double speedX;

    /**
     * snelheid in y-richting
     */
    public double speedY;

    /**
     * Creature is naar links gericht
     */
    public boolean facingLeft;

    /**
     * The half sizes scale 6 units by the screen through AssetLoader. The hit, collision, body and
     * selection rects, created by their getters, and the fixed volume start as null.
     */
    public MovingObject(GameSurfaceView game) {
        context = game;

        halfWidth = (int) AssetLoader.scaleX(6, context);
        halfHeight = (int) AssetLoader.scaleY(6, context);

        spriteInfo = new ImageProperties();

        hitBox = null;
        collisionRect = null;
        bodyRect = null;
        selectionRect = null;
        fixedVolume = null;
    }

    /**
     * Tekent het object
     */
    public abstract void draw(Canvas canvas);

    /**
     * stap in x-richting
     * x-positie en y-positie wordt tegelijk berekend!! zie step Y
     */
    public void stepX() {
        // Both the target x and the own x are taken relative to the camera, so the camera offset
        // cancels out of the angle.
        int dx = getRelativeTargetX()- getRelativeX();
        int dy = targetY - y;

        float rads = (float) Math.atan2(dy, dx);

        int relativeX = getRelativeX();
        // Camera plus relative x gives back the absolute x, so the step is applied to the stored
        // absolute position.
        long absoluteX = getCameraX()+relativeX;

        // The step is speedX scaled by the cosine of the heading. For example, speedX 4 at 45
        // degrees gives round(2.83) = 3.
        long stepX = Math.round(Math.cos(rads) * speedX);
        x = (int)(absoluteX + stepX);

        // Y is stepped after x has already moved, so stepY recomputes the angle from the new x.
        stepY();
    }

    /**
     * stap in y-richting
     */
    public void stepY() {
        int dx = getRelativeTargetX() - getRelativeX();
        int dy = targetY - y;

        float rads = (float) Math.atan2(dy, dx);

        long startY = y;
        y = (int) (startY + Math.round(Math.sin(rads) * speedY));
    }

    /**
     * Creature stopt met bewegen in de huidige positie
     */
    public void stopMoving() {
        // The target becomes the current position, so no distance is left to walk.
        setTarget(x, y);
    }

    public final Rect getBodyRect() {
        if (bodyRect == null)
            bodyRect = new Rect();

        // The body rect is in absolute x. A zero sprite width falls back to defaultWidth, and the
        // height is at least 1, so the rect is never empty for intersection tests.
        bodyRect.set(
                getRelativeX() +getCameraX(), y,
                getRelativeX() +getCameraX() + ((spriteInfo.width == 0) ? context.getScreenPositions().defaultWidth : spriteInfo.width),
                y + Math.max(1, spriteInfo.height));
        return bodyRect;
    }

    /**
     * Rect voor selectie in scherm<br>
     */
    public Rect getSelectionRect(boolean needUpdate) {
        if (selectionRect == null)
            selectionRect = new Rect();

        // The rect is only recomputed when needUpdate is true. Otherwise the last rect is
        // returned, which is empty before the first update. Heroes skip the vertical selection
        // offset.
        if (needUpdate) {
            selectionRect.set(
                    getRelativeX() + getOffsetX(),
                    y-((getCreatureType().isHero()) ? 0 : (context.getScreenPositions().selectionOffset + getOffsetY())),
                    getRelativeX() + spriteInfo.width + getOffsetX(),
                    y+ spriteInfo.height + getOffsetY());
        }
        return selectionRect;
    }

    public Rect getHitBox() {
        if (hitBox == null)
            hitBox = new Rect();
        // This is a box of 2*halfWidth by 2*halfHeight, centred on the relative x and y.
        hitBox.set(getRelativeX() - halfWidth,
                            y - halfHeight,
                            getRelativeX() + halfWidth,
                            y + halfHeight);
        return hitBox;
    }

    /**
     * botst creature met doel?
     */
    public boolean isColliding() {
        Rect hitBox = getHitBox();

        if (collisionRect == null)
            collisionRect = new Rect();
        // The target box is widened by one step of speed on each side, so a mover that would
        // overshoot within one step still counts as colliding.
        collisionRect.set(
                getRelativeTargetX() - halfWidth - (int) speedX,
                targetY - halfHeight - (int) speedY,
                getRelativeTargetX() + halfWidth + (int) speedX,
                targetY + halfHeight + (int) speedY);

        return Rect.intersects(hitBox, collisionRect);
    }

    /**
     * zit object op het scherm?
     */
    public boolean isVisible() {
        // Returns false while no battlefield or viewport exists.
        return context.getBattlefieldController() != null && context.getBattlefieldController().viewport != null
                && Rect.intersects(context.getBattlefieldController().viewport.bounds, getBodyRect());
    }

    public void setTarget(int targetX, int targetY) {
        this.targetX = targetX;
        this.targetY = targetY;
        // Facing is only set here. An equal x gives facingLeft false.
        facingLeft = getRelativeTargetX() < getRelativeX();
    }

    /**
     * stelt de snelheid in x- en y-richting in op basis van de creature-snelheid
     */
    public void setSpeed(int speed) {
        speedX = AssetLoader.scaleX(speed, context);
        speedY = AssetLoader.scaleY(speed, context);
    }

    public int getCameraX(){
        return context.getCameraCorrectedX();
    }

    public int getRelativeTargetX(){
        return targetX- getCameraX();
    }

    public int getRelativeX(){
        return x- getCameraX();
    }

    public int getOffsetX(){
        return 0;
    }

    public int getOffsetY(){
        return 0;
    }

    public CreatureType getCreatureType(){
        return CreatureType.empty;
    }

    /**
     * Dit object is gelijk aan een ander object
     * indien beide van dezelfde klasse en hetzelfde creature-type zijn
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        MovingObject that = (MovingObject) other;

        // Equality uses only the class and the creature type, the same as hashCode, so keep both
        // methods in step.
        return getCreatureType()==that.getCreatureType();
    }

    @Override
    public int hashCode() {
        return getCreatureType().hashCode();
    }

    @Override
    public String toString() {
        return "MovingObject{" +
                "creaturType=" + getCreatureType() +
                '}';
    }
}
