/*
 * Holds a fixed integer id for the string resource app_name.
 */
package app.particles;

public final class AppResourceIds {

  private AppResourceIds() { }

  public static final class StringIds {

    private StringIds() { }

    public static final int app_name = 2131820587;
  }
}
