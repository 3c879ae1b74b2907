package app.acting;

/**
 * soort afbeelding
 */
public enum PurgeType {
    /**
     * Only one kind of image exists: image.
     */
    image
}
