package app.ui;

public final class QuantityFormatterFactory {
    public final ContextProvider context;

    public QuantityFormatterFactory(ContextProvider context) {
        this.context = context;
    }

    public final QuantityFormatter createQuantityFormatter() {
        // Each call makes a new formatter using the context returned at that moment.
        return new ResourceQuantityFormatter(context.getContext());
    }
}
