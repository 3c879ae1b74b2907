/*
 * Lists every creature kind: characters, scene objects and a few special entries. Each has a
 * numeric id and a speed, which BaseCreature hands to setSpeed. Characters use ids below 100 and
 * nonzero speeds. Scene objects take ids from 300 upward, grouped in hundreds that share a name
 * prefix (home 30x, luiz 40x, and so on), and most have speed 0. Each id shown is distinct.
 */
package app.game.creature;

public enum CreatureType {
    empty(0, 20),
    hero(1, 20),
    luiz(2, 20),
    jeje(3, 20),
    ana(5, 16),
    ruan(6, 18),
    lucky(7, 20),
    diwa(8, 20),
    gusta(9, 20),
    nana(10, 14),
    botu(11, 20),
    pedro(12, 20),
    dealer1(13, 20),
    barman(14, 20),
    dancer(15, 20),
    player(16, 20),
    davi(17, 20),
    clara(18, 20),
    ula(19, 10),
    chapter_title(33, 12),

    home_exit(300, 0),
    home_lid_ground(301, 0),
    home_lid_roof(302, 0),
    home_hole_in_roof(303, 0),
    home_fan(304, 0),
    home_tea(305, 0),
    luiz_exit(401, 0),
    luiz_ball(402, 0),
    luiz_basket(403, 0),
    luiz_pomp(404, 0),
    luiz_oil(405, 0),
    luiz_tea(406, 0),
    luiz_sportsbag(407, 0),
    luiz_skip(408, 0),
    market_exit(501, 0),
    market_stairs(502, 0),
    market_bbq(503, 5),
    clara_exit(601, 0),
    clara_door(602, 0),
    clara_tv(603, 0),
    clara_switch(604, 0),
    clara_sportsbag(605, 0),
    clara_post(606, 0),
    clara_bandana(607, 0),
    clara_phone(608, 0),
    alley_exit(701, 0),
    alley_bottle(702, 0),
    alley_find_bottle1(703, 0),
    alley_find_bottle2(704, 0),
    alley_find_bottle3(705, 0),
    alley_dash_bottle(706, 10),
    alley_faucet(707, 0),
    alley_honda(708, 0),
    alley_sportsbag(709, 0),
    alley_phone(710, 0),
    alley_sink(711, 0),
    firstjob_exit(801, 0),
    firstjob_kamille(802, 0),
    firstjob_stone1(803, 0),
    firstjob_stone2(804, 0),
    firstjob_stone3(805, 0),
    firstjob_stone4(806, 0),
    firstjob_candy(807, 0),
    firstjob_brick(808, 0),
    firstjob_chair(809, 0),
    stairs_exit(901, 0),
    stairs_clara(902, 0),
    stairs_drag_bag1(903, 0),
    stairs_drag_bag2(904, 0),
    stairs_stairs(905, 0),
    general_gunfire1(999, 0),
    bar_exit(1001, 0),
    bar_chair1(1002, 0),
    bar_chair2(1003, 0),
    bar_jukebox(1004, 0),
    bar_jukebox_note1(1005, 0),
    bar_jukebox_note2(1006, 0),
    bar_jukebox_note3(1007, 0),
    bar_jukebox_note4(1008, 0),
    bar_door(1009, 0),
    bar_beer(1010, 0),
    bar_special_offer(1011, 0),

    development(9999, 0),
    ;

    /**
     * Marking an enum field transient has no effect, because Java serialises enum constants by
     * name only.
     */
    private final transient int speed;
    private final int id;

    CreatureType(int id, int speed) {
        this.id = id;
        this.speed = speed;
    }

    /**
     * Linear scan using identity comparison. It returns false when no types are passed; for
     * example, (hero, luiz, hero) returns true.
     */
    public static boolean includesCreatureTypes(CreatureType type, CreatureType... types) {
        for (CreatureType t : types) {
            if (type == t) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the constant name on underscores, so alley_find_bottle1 gives ["alley", "find",
     * "bottle1"] and hero gives ["hero"].
     */
    public String[] getAllPartsOfCreatureType() {
        String typeName = name();
        return typeName.split("_");
    }

    public int getId() {
        return id;
    }

    public int getSpeed() {
        return speed;
    }

    public boolean isHero() {
        return this == hero;
    }
}
