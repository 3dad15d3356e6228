package app.ui;

import com.easy.app.PlayerState2;
import com.easy.app.PlaylistRepositoryApi;
import com.easy.app.PlaylistSource;
import com.easy.app.PlaylistStore3;
import com.easy.app.SearchPreferences;

/**
 * The app component: the stores and services built once per process from the app modules.
 * PlayerCore is its implementation.
 */
public interface AppComponent {

    PlaylistStore3 getQueue();

    PlaylistSource getSleepTimer();

    PlayerState2 getAudioFocus();

    SearchPreferences getNotifications();

    Settings2 getMediaSession();

    Object getCustomData();

    LoadCallback getFavorites();

    PlaylistRepositoryApi getRepository();

    HistoryContract2 getPlayer();

    HistoryStore getPlaybackState();

    Object getMetadata();

    /**
     * The schedule list the schedule screen (com.fast.browser.social.app) shows.
     */
    default com.fast.browser.social.app.ScheduleRepository scheduleRepository() {
        return com.easy.app.AppContainer2.services.getScheduler();
    }

    /**
     * The rewards granted through the reward screen (com.fast.browser.social.app).
     */
    default com.fast.browser.social.app.RewardStore getRewardStore() {
        return new com.fast.browser.social.app.RewardStore(com.easy.app.AppContainer2.services.getContext()
                .getSharedPreferences("rewards", android.content.Context.MODE_PRIVATE));
    }
}
