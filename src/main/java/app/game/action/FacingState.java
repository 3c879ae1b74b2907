package app.game.action;

/**
 * Represents one of the four possible animation/facing states of a creature.
 * Used to distinguish idle vs. walking combined with left vs. right orientation.
 */
public enum FacingState {
    idleLeft,
    idleRight,
    walkLeft,
    walkRight;

    /**
     * Returns "left" or "right" based on the current facing direction.
     */
    public String getActDir() {
        return this.isLeft() ? "left" : "right";
    }

    /**
     * True for both idle and walking left states.
     */
    public boolean isLeft() {
        return this.idleLeft == this || this.walkLeft == this;
    }
}
