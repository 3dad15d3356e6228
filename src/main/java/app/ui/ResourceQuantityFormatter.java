package app.ui;

import android.content.Context;

import java.util.Arrays;

public final class ResourceQuantityFormatter implements QuantityFormatter {
    public final Context context;

    public ResourceQuantityFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String formatQuantity(int quantityResId, int quantity, Object... formatArgs) {
        // quantity selects the plural form and formatArgs fill the format. A null array throws
        // NullPointerException.
        return this.context.getResources().getQuantityString(quantityResId, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
    }
}
