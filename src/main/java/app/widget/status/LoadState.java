/*
 * Each Status carries a fixed int: the built-in states run 0 to 3, and CUSTOM takes -1.
 */
package app.widget.status;

/** The states of StatusLayout2, by the value its showState switches on. */
public class LoadState {

    public enum Status {
        HIDE(0), LOADING(1), EMPTY(2), ERROR(3), CUSTOM(-1);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
