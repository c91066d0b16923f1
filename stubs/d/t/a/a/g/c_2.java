package d.t.a.a.g;

/**
 * Stand-in for XBanner's banner entry (SimpleBannerInfo): b() is the picture the banner loads for
 * the entry.
 */
public abstract class c_2 {

    public abstract Object b();
}
