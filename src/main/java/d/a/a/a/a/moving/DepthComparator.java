/*
 * Orders moving objects for drawing by the depth of their lower edge, so lower objects come later.
 */
package d.a.a.a.a.moving;

import java.util.Comparator;

/**
 * Sorteert objecten op tekendiepte
 */
public class DepthComparator implements Comparator {
    /**
     * vergelijkt y plus comparatorHeight van beide objecten
     */
    @Override
    public int compare(Object left, Object right){
        // Raw Comparator: any element that is not a MovingObject throws ClassCastException.
        MovingObject leftObject = (MovingObject) left;
        MovingObject rightObject = (MovingObject) right;

        // Example: y 100 with comparatorHeight 20 gives depth 120, so it sorts after y 110 with
        // height 0.
        int leftDepth = leftObject.y + leftObject.spriteInfo.comparatorHeight;
        int rightDepth = rightObject.y + rightObject.spriteInfo.comparatorHeight;

        return Integer.compare(leftDepth, rightDepth);
    }

}
