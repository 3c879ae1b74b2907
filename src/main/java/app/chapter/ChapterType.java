/*
 * Describes each playable chapter as an enum constant with its artwork, title key, starting scene,
 * initial and started story markers, first battlefield, movement key, walking speed and free flag.
 * Both lookups scan the constants in declaration order and throw IllegalStateException when no
 * chapter number matches. One lookup takes the number itself; the other takes the game and reads
 * the chapter from its progress.
 */
package app.chapter;

import app.game.GameSurfaceView;
import app.game.story.DoneType;
import game.battlefield.BattlefieldType;

public enum ChapterType {

    /**
     * With only this constant, getChapterType(1) returns chapter_breno, and any other number, for
     * example 2, throws.
     */
    chapter_breno(
            1,
            "balloon_breno",
            "chapter_breno",
            1,
            new DoneType[] {DoneType.ch1_access_home},
            DoneType.ch1_access_home,
            BattlefieldType.battlefield3_home,
            "breno",
            20,
            true
    );

    private final int chapter;
    private final String bitmapName;
    private final String titleCode;
    private final int startingSceneId;
    /**
     * The getter returns this same array, so callers share it; a change made through
     * getInitDoneTypes would show up for every later caller.
     */
    private final DoneType[] initDoneTypes;
    private final DoneType hasStartedDoneType;
    private final BattlefieldType startingBattlefieldAfterIntro;
    private final String movementKey;
    private final int walkSpeed;
    private final boolean free;

    ChapterType(
            int chapter,
            String bitmapName,
            String titleCode,
            int startingSceneId,
            DoneType[] initDoneTypes,
            DoneType hasStartedDoneType,
            BattlefieldType startingBattlefieldAfterIntro,
            String movementKey,
            int walkSpeed,
            boolean free
    ) {
        this.chapter = chapter;
        this.bitmapName = bitmapName;
        this.titleCode = titleCode;
        this.startingSceneId = startingSceneId;
        this.initDoneTypes = initDoneTypes;
        this.hasStartedDoneType = hasStartedDoneType;
        this.startingBattlefieldAfterIntro = startingBattlefieldAfterIntro;
        this.movementKey = movementKey;
        this.walkSpeed = walkSpeed;
        this.free = free;
    }

    /**
     * Compares each constant's chapter number with the argument and returns the first match.
     */
    public static ChapterType getChapterType (int chapter) {
        for (ChapterType chType : ChapterType.values()) {
            if (chType.getChapter() == chapter) {
                return chType;
            }
        }
        throw new IllegalStateException("Onbekende chapter index " + chapter);
    }

    /**
     * Reads the chapter from the game progress on each comparison, and once more for the error
     * message, rather than caching it.
     */
    public static ChapterType getChapterType (GameSurfaceView game) {
        for (ChapterType chType : ChapterType.values()) {
            if (chType.getChapter() == game.getGameProgress().getChapter()) {
                return chType;
            }
        }
        throw new IllegalStateException("Onbekende chapter index " + game.getGameProgress().getChapter());
    }

    public String getBitmapName() {
        return bitmapName;
    }

    public int getChapter() {
        return chapter;
    }

    public DoneType getHasStartedDoneType() {
        return hasStartedDoneType;
    }

    public DoneType[] getInitDoneTypes() {
        return initDoneTypes;
    }

    public String getMovementKey() {
        return movementKey;
    }

    public BattlefieldType getStartingBattlefieldAfterIntro() {
        return startingBattlefieldAfterIntro;
    }

    public int getStartingSceneId() {
        return startingSceneId;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public int getWalkSpeed() {
        return walkSpeed;
    }

    public boolean isFree() {
        return free;
    }
}
