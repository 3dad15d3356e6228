/*
 * Gives every subclass the same startup order. The subclass supplies a layout id, then the base
 * sets the content view, runs WindowHelper.setup and clears the window background. It then calls
 * beforeInitViews with the saved state, and initViews last.
 */
package app.feed2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getLayoutId runs before any content view exists, so an override must not look up views.
        final int layoutId = getLayoutId();
        setContentView(layoutId);

        WindowHelper.setup(this);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // savedInstanceState is null on a first launch; the content view is already set when this
        // hook runs.
        beforeInitViews(savedInstanceState);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void beforeInitViews(final Bundle savedInstanceState) {
        // Override if needed
    }

    public abstract int getLayoutId();

    public abstract void initViews();
}
