/*
 * LiveData subclass that makes setValue public and takes an optional initial value.
 */
package app.media2;

public class ObservableValue extends androidx.lifecycle.LiveData {
    @Override
    public void setValue(Object obj) {
        super.setValue(obj);
    }

    public ObservableValue(Object obj) {
        super(obj);
    }

    public ObservableValue() {
    }
}
