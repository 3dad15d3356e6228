/*
 * Click listener that passes its Provider and the clicked view to AllModelsView.onFailedClick.
 */
package app.media2;

import android.view.View;

import com.common.helper.ext.AllModelsView;

public final class ModelClickListener2 implements View.OnClickListener {
    public final Provider owner;

    public ModelClickListener2(Provider owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AllModelsView.onFailedClick(this.owner, view);
    }
}
