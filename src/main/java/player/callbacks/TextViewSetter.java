/*
 * Consumer that sets each received String as the text of the stored AppCompatTextView.
 */
package player.callbacks;

import androidx.appcompat.widget.AppCompatTextView;


import java.util.function.Consumer;

public final class TextViewSetter implements Consumer {
    public final AppCompatTextView textView;

    public TextViewSetter(AppCompatTextView appCompatTextView) {
        this.textView = appCompatTextView;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        // The cast requires a String exactly, so other CharSequence types such as spanned text
        // throw ClassCastException.
        this.textView.setText((String) obj);
    }
}
