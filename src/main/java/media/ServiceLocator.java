package media;

import app.media.OnTextConfirmed;

import com.common.helper.ext.SingleFragment;

/**
 * Takes the text confirmed in the title dialog as the section's new title and shows it.
 */
public final class ServiceLocator implements OnTextConfirmed {
    public final SingleFragment fragment;

    public ServiceLocator(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object text) {
        fragment.getPresenter2().setTitle(text != null ? text.toString() : null);
        fragment.updateTitle();
        return null;
    }
}
