/*
 * Static helper returning whatever the given fragment's createPresenter yields; INSTANCE holds no
 * state.
 */
package app.media2;

import app.web.BaseController;
import com.common.helper.ext.BaseFragment2;

public final class FragmentHelper {

    public static final FragmentHelper INSTANCE = new FragmentHelper();


    public static final BaseController getFragmentStore(BaseFragment2 fragment) {
        return fragment.createPresenter();
    }

}
