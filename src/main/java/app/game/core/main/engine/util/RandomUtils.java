package app.game.core.main.engine.util;

import java.util.Random;

public class RandomUtils
{
    public static final Random random = new Random();

    /**
     * Levert een willekeurige Integer uit.
     * @param from De eerste waarde.
     * @param to De laatste waarde.
     * @return Een willekeurige Integer tussen beide waarden, of from als to niet groter is.
     */
    public static int nextIntInRange(int from, int to)
    {
        // Both bounds are inclusive; 3 to 5 can give 3, 4 or 5.
        if (from < to) { return random.nextInt((to - from) + 1) + from; }
        else           { return from; }
    }

    /**
     * desiredChance is a fraction in thousandths; 0.25 succeeds when the draw 1 to 1000 is at most
     * 250, 0 never succeeds, and 1 or more always does.
     */
    public static boolean chance(double desiredChance)
    {
        return random.nextInt(1000) + 1 <= desiredChance * 1000;
    }
}
