/*
 * Contract for objects that can be cleared, taking a force flag.
 */
package app.core;

public interface Clearable {
  void clear(boolean force);
}
