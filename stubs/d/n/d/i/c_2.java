package d.n.d.i;

/**
 * Stand-in for EasyHttp's request interface (IRequestApi), under the name the app's Api classes
 * use: c() gives the path that is appended to the server's host.
 */
public interface c_2 {

    String c();
}
