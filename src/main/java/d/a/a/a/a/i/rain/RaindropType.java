/*
 * Three raindrop kinds, each carrying the image name that getImage returns for loading its bitmap.
 */
package d.a.a.a.a.i.rain;

public enum RaindropType {

    left("raindropleft"),
    right("raindropright"),
    drip("raindrip");
    
    private final String image;

    RaindropType(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
