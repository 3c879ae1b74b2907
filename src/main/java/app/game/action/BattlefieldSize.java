/*
 * Gives each listed battlefield a fixed integer size, which is set once per constant and read
 * through the public size field.
 */
package app.game.action;

public enum BattlefieldSize {
    battlefield3_home(60),
    battlefield4_luiz(90),
    battlefield5_market(90),
    battlefield6_clara(136),
    battlefield7_alley(107),
    battlefield9_stairs(114),
    battlefield10_bar(82);

    public final int size;

    private BattlefieldSize(int size) {
        this.size = size;
    }
}
