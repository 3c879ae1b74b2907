package app.battle.magic;

/**
 * Wat moet een MagicSprite doen als hij klaar is?
 */
public enum EndBehavior {
    hide,
    /**
     * Verwijder de icoontjes.
     */
    purge
}
