/*
 * S reuses a framework style resource id, so no animation resource of the app's own stands behind
 * it.
 */
package d.n.b.m;

/** The template's dialog animations (AnimAction): S slides in from the bottom. */
public interface c_2 {

    int S = android.R.style.Animation_InputMethod;
}
