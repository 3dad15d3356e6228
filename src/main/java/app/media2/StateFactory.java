package app.media2;

/**
 * Builds the state holder of a ScreenViewModel; it starts without a value.
 */
public final class StateFactory {
    public final ScreenViewModel viewModel;

    public StateFactory(ScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final ObservableValue invoke() {
        return new ObservableValue();
    }
}
