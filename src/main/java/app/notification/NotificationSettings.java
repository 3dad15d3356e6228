/*
 * Holds the static tables and preference keys behind the notification's configurable buttons. An
 * action index from 0 to 11 indexes actionIcons and selects the button that
 * NotificationHelper.buildAction creates. defaultActionLevels and actionPrefKeys give the five
 * slots their default and stored indices. orderPrefKeys and loadActionIds choose which of the
 * built buttons appear in the compact view.
 */
package app.notification;

import com.easy.app.R;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.strings.StringDecoder;

public abstract class NotificationSettings {
    public static final String firstString = StringDecoder.decode(-2684156439826040L);
    public static final String secondString = StringDecoder.decode(-2684306763681400L);
    public static final String thirdString = StringDecoder.decode(-2684478562373240L);
    public static final String fourthString = StringDecoder.decode(-2684753440280184L);
    public static final String fifthString = StringDecoder.decode(-2685011138317944L);
    public static final String sixthString = StringDecoder.decode(-2685311786028664L);
    public static final String seventhString = StringDecoder.decode(-2685629613608568L);
    public static final String eighthString = StringDecoder.decode(-2685938851253880L);
    public static final String ninthString = StringDecoder.decode(-2686252383866488L);
    public static final String tenthString = StringDecoder.decode(-2686544441642616L);

    // Icon resource for each action index
    public static final int[] actionIcons = new int[]{
            0,
            R.drawable.ic_action_previous,
            R.drawable.ic_action_next,
            R.drawable.ic_action_rewind,
            R.drawable.ic_action_fast_forward,
            R.drawable.ic_action_previous,
            R.drawable.ic_action_next,
            R.drawable.ic_pause_filled,
            R.drawable.ic_hourglass,
            R.drawable.ic_action_repeat,
            R.drawable.ic_action_shuffle,
            R.drawable.ic_notification_close
    };

    /**
     * Default action index for each slot (slot 0 is 5, slot 1 is 8, and so on); NotificationHelper
     * copies this array before writing.
     */
    public static final int[] defaultActionLevels = new int[]{5, 8, 6, 9, 11};

    public static final int[][] actionGroups = new int[][]{
            {1, 3, 5},
            {3, 7, 8},
            {2, 4, 6, 7, 8},
            {0, 1, 2, 3, 4, 5, 6, 9, 10, 11},
            {0, 2, 4, 6, 9, 10, 11}
    };

    public static final String[] actionPrefKeys = new String[]{
            StringDecoder.decode(-2686896628960888L),
            StringDecoder.decode(-2686999708175992L),
            StringDecoder.decode(-2687102787391096L),
            StringDecoder.decode(-2687205866606200L),
            StringDecoder.decode(-2687308945821304L)
    };

    /**
     * Used whenever any compact-view preference is unset; ids 0 to 2 are valid for every
     * actionCount, which is never below 3.
     */
    public static final List defaultActionIds = ListFactory.listOf(0, 1, 2);

    public static final String[] orderPrefKeys = new String[]{
            StringDecoder.decode(-2687412025036408L),
            StringDecoder.decode(-2687549463989880L),
            StringDecoder.decode(-2687686902943352L)
    };

    /**
     * Collects up to three compact-view positions. The TreeSet sorts them ascending and drops
     * duplicates, and values outside 0 to actionCount-1 are skipped; for example, stored 4, 1, 1
     * with actionCount 4 gives [1].
     */
    public static List<Integer> loadActionIds(Context context, SharedPreferences prefs, int actionCount) {
        Set ids = new TreeSet();

        for (int i = 0; i < 3; ++i) {
            int actionId = prefs.getInt(orderPrefKeys[i], Integer.MAX_VALUE);
            // An unset entry means the defaults are used
            if (actionId == Integer.MAX_VALUE) {
                // Returning here discards any valid ids already read in earlier iterations.
                return new ArrayList(defaultActionIds);
            }

            if (actionId >= 0 && actionId < actionCount) {
                ids.add(actionId);
            }
        }

        return new ArrayList(ids);
    }
}
