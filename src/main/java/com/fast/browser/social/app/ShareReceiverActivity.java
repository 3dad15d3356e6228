/*
 * Receives shared content and passes it to a SharePresenter. The presenter reacts through
 * ShareActions: it closes the screen, opens the main screen, or asks for text in an input dialog
 * whose answer goes to handleText. createPresenter gathers the link parser, the article DAO, the
 * executors, the navigator, the preferences, the URL validator and the product guide from YApp and
 * AppGraph. onCreate hands the launching intent to handleIntent.
 */
package com.fast.browser.social.app;

import android.content.SharedPreferences;
import android.os.Bundle;

public final class ShareReceiverActivity extends androidx.appcompat.app.AppCompatActivity {
    private final PresenterHolder holder = new PresenterHolder(this);

    public static final class ShareActions implements ShareView {
        final ShareReceiverActivity activity;

        ShareActions(ShareReceiverActivity shareReceiverActivity) {
            this.activity = shareReceiverActivity;
        }

        @Override
        public void close() {
            this.activity.finish();
        }

        @Override
        public void showTextInput() {
            // The dialog answer reaches ResultCallback, which passes the text to
            // getPresenter().handleText.
            Dialogs.showInput(this.activity, codec.StringDecryptor.decrypt(-338638297781593L), codec.StringDecryptor.decrypt(-338659772618073L), codec.StringDecryptor.decrypt(-338737082029401L), new ResultCallback(this), null, null);
        }

        @Override
        public void openMain() {
            MainActivity2.Companion.start$default(MainActivity2.Companion, this.activity, null, 2, null);
        }

        static final class ResultCallback implements Dialogs.InputListener {
            final ShareActions actions;

            ResultCallback(ShareActions shareActions) {
                this.actions = shareActions;
            }

            @Override
            public final void onInput(String text) {
                // getPresenter() builds a fresh presenter on every call, so this text goes to a
                // different instance than the one that handled the intent.
                this.actions.activity.getPresenter().handleText(text);
            }
        }
    }

    private final ShareActions createActions() {
        return new ShareActions(this);
    }

    public final SharePresenter createPresenter() {
        ShareView actions = createActions();
        AppComponent appComponent = YApp.Companion.component();
        AppGraph.Companion config = AppGraph.Companion;
        LinkParser parser = config.linkParser();
        ArticleDao articleDao = appComponent.articleDao();
        AppExecutors executors = appComponent.executors();
        Navigator navigator = config.navigator();
        // The preferences are opened in private mode (0) under a name from StringDecryptor.
        SharedPreferences preferences = getSharedPreferences(codec.StringDecryptor.decrypt(-338758556865881L), 0);
        UrlValidator urlValidator = config.urlValidator();
        ProductGuide productGuide = config.productGuide();
        return new SharePresenterImpl(actions, parser, articleDao, executors, navigator, preferences, urlValidator, productGuide);
    }

    public final SharePresenter getPresenter() {
        return this.holder.get();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getPresenter().handleIntent(getIntent());
    }

    static final class PresenterHolder {
        final ShareReceiverActivity activity;

        PresenterHolder(ShareReceiverActivity shareReceiverActivity) {
            this.activity = shareReceiverActivity;
        }

        public final SharePresenter get() {
            // Nothing is cached here: each get() calls createPresenter again and returns a new
            // instance.
            return this.activity.createPresenter();
        }
    }
}
