/*
 * Forwards two commands crosswise: runFirst toggles the Toggleable held as second, and runSecond
 * dismisses the Dismissible held as first.
 */
package app.core;

public final class PairDispatcher {
    public final Dismissible first;
    public final Toggleable second;

    public void runFirst() {
        this.second.toggle();
    }

    public void runSecond() {
        this.first.dismiss();
    }

    public PairDispatcher(Dismissible first, Toggleable second) {
        this.first = first;
        this.second = second;
    }
}
