/*
 * Parses one coordinate pair from an act token into two immutable ints.
 */
package app.acting;

import app.util.AssetLoader;

/**
 * XY-waarde van een actie
 */
public class ActionValueXY {
    /**
     * x-waarde
     */
    public final int x;

    /**
     * y-waarde
     */
    public final int y;

    /**
     * leest "x,y" of "x y"
     */
    public ActionValueXY(String x_y){
        String[] xy;
        // A comma wins over a space. "3,4" and "3, 4" split on the comma, while "3 4" splits on
        // the space. The limit -1 keeps trailing empty pieces, so "3," gives two parts.
        if(!x_y.contains(","))
            xy = x_y.split(" ",-1);
        else
            xy = x_y.split(",",-1);

        // Any count but two fails here, for example "1 2 3" or "5".
        AssetLoader.checkArgument(xy.length==2, "XY value "+ x_y +" niet correct");

        xy[0]=xy[0].trim();
        xy[1]=xy[1].trim();

        // Empty or non-numeric parts, such as the empty second part of "3,", throw
        // NumberFormatException.
        this.x = Integer.parseInt(xy[0]);
        this.y = Integer.parseInt(xy[1]);
    }

    @Override
    public String toString() {
        return "ActionValueXY{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
