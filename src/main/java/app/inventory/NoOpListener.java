package app.inventory;

import c.b.b.d.a.g.a_2;
import c.b.b.d.a.g.r;

// Listener die het resultaat negeert.
public final class NoOpListener implements a_2 {
    /**
     * Stateless, so a single shared instance is used.
     */
    public static final NoOpListener instance = new NoOpListener();

    @Override
    public final void a(r task) {
    }
}
