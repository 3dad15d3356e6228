package app.media2;

/**
 * Public override of the base setter; it adds no behaviour.
 */
public class ObservableValue extends androidx.lifecycle.o_2 {
    @Override
    public void n(Object obj) {
        super.n(obj);
    }

    public ObservableValue(Object obj) {
        super(obj);
    }

    public ObservableValue() {
    }
}
