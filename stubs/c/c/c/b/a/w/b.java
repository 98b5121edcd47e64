package c.c.c.b.a.w;

/**
 * Stand-in for Mobile Ads' initialisation status, under the name its callers use; it holds nothing.
 */
public class b {
}
