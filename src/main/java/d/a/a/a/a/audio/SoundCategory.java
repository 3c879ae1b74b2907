package d.a.a.a.a.audio;

/**
 * Onderscheid wat voor bron
 *
 */
public enum SoundCategory {

	/** Ergens vindt een schot plaats. */
	gunfire,

	/** Er is een explosie opgetreden. */
	explosions
}
