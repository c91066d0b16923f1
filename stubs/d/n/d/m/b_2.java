package d.n.d.m;

/**
 * Stand-in for EasyHttp's cache mode (CacheMode); requests always go to the network.
 */
public enum b_2 {
    DEFAULT
}
