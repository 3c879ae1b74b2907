package app.acting;

/**
 * soort afbeelding
 */
public enum ImageType {
    /**
     * Only one kind of image exists: image.
     */
    image
}
