package app.post.handlers;

/**
 * Shared stateless instance; the result passed to a is discarded.
 */
public final class IgnoringListener implements c.c.c.b.a.w.c_2 {

    public static final IgnoringListener INSTANCE = new IgnoringListener();

    @Override
    public final void a(c.c.c.b.a.w.b result) {
        // nothing
    }
}
