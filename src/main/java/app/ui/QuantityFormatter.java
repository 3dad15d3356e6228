package app.ui;

public interface QuantityFormatter {
    /**
     * ResourceQuantityFormatter treats i as a plurals resource id, i2 as the count, and objArr as
     * format arguments.
     */
    String formatQuantity(int i, int i2, Object... objArr);
}
