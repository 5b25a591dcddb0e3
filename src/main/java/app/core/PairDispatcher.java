package app.core;

/**
 * runFirst toggles the Toggleable, and runSecond dismisses the Dismissible.
 */
public final class PairDispatcher implements Runner {
    public final Dismissible first;
    public final Toggleable second;

    @Override
    public void runFirst() {
        this.second.toggle();
    }

    @Override
    public void runSecond() {
        this.first.dismiss();
    }

    public PairDispatcher(Dismissible first, Toggleable second) {
        this.first = first;
        this.second = second;
    }
}
