package app.acting;

public enum LoopType {
    repeat,
    once,
    last,
    times;

    /** bestaat er een loopType met deze naam (hoofdletterongevoelig)? */
    public static boolean exists(String loop) {
        // Unlike valueOf, this check ignores case and returns false instead of throwing.
        LoopType[] loops = LoopType.values();
        for(int i =0;i<loops.length;i++){
            if (loops[i].name().equalsIgnoreCase(loop))
                return true;
        }

        return false;
    }
}
