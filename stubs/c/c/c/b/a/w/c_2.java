package c.c.c.b.a.w;

/**
 * Stand-in for Mobile Ads' initialisation listener, under the name its callers use.
 */
public interface c_2 {
    void a(b status);
}
