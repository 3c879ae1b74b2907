package app.game;

import nl.syvodex.game.studio.sicario.GameActivity;

/**
 * Refreshes the inventory view's content whenever the b_2 callback fires; the argument is ignored.
 */
public final class InventoryUpdateListener implements b.a.e.b_2 {
    public final GameActivity currentGame;

    public InventoryUpdateListener(GameActivity gameActivity) {
        this.currentGame = gameActivity;
    }

    @Override
    public final void a(Object object) {
        this.currentGame.gameView2.getInventoryView().content.refresh();
    }
}
