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
        // Both arguments must be MovingObject, or a ClassCastException is thrown. The smaller y
        // plus comparatorHeight sorts first.
        MovingObject l_ob = (MovingObject) left;
        MovingObject r_ob = (MovingObject) right;

        int l_depth = l_ob.y + l_ob.spriteInfo.comparatorHeight;
        int r_depth = r_ob.y + r_ob.spriteInfo.comparatorHeight;

        return Integer.compare(l_depth, r_depth);
    }

}
