/*
 * Holds shared UI helpers and process-wide static state. It shows and hides the soft keyboard
 * through InputMethodManager, provides a Linkify match filter that rejects matches right after
 * '@', and keeps shared interpolators, scratch rectangles and a punctuation table. Its regex
 * patterns are built once in the static initializer from decoded strings. All fields are static,
 * so every caller in the process reads and writes the same values. A pattern stays null if the
 * static block throws before assigning it, so callers must check for null first.
 */
package app.feed2;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.regex.Pattern;

public abstract class ViewUtils {
	/**
	 * The six KEY_ strings are decoded once at class load and do not change for the life of the
	 * process.
	 */
	public static final String KEY_FIRST = StringDecoder.decode(-2924197867032184L);

	public static final String KEY_SECOND = StringDecoder.decode(-2924275176443512L);

	public static final String KEY_THIRD = StringDecoder.decode(-2924378255658616L);

	public static final String KEY_FOURTH = StringDecoder.decode(-2924446975135352L);

	public static final String KEY_FIFTH = StringDecoder.decode(-2924524284546680L);

	public static final String KEY_SIXTH = StringDecoder.decode(-2924640248663672L);

	/**
	 * Hashtable synchronizes each single call, so one get or put is atomic, but a check followed
	 * by a put is not atomic as a pair.
	 */
	public static final Hashtable cache = new Hashtable();

	public static int minDelay = -10;

	/**
	 * Returns quietly on a null view, when no view is the active input target, or when any call
	 * throws; otherwise hides the soft input tied to the view's window token.
	 */
	public static void hideKeyboard(final View view) {

		if (view == null)
			return;

		try {
			// The service name is decoded at each call; a wrong service type or a null result ends
			// in an exception that the empty catch swallows.
			final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
					.getSystemService(StringDecoder.decode(-2919305899282040L));

			// isActive() with no argument reports whether any view in the process is the input
			// method's current target; with none, there is no keyboard to hide.
			if (!inputMethodManager.isActive()) {
				return;
			}
			// Flag 0 asks for hiding without the HIDE_IMPLICIT_ONLY restriction.
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

		} catch (final Exception e) {

		}
	}

	public static boolean acceptLinkMatch(final CharSequence s, int start, final int end) {

		if (start == 0)
			return true;

		if (s.charAt(start - 1) == '@')
			return false;

		return true;
	}

	/**
	 * Returns true only when showSoftInput accepts the request; a null view or any exception
	 * during lookup or the call yields false.
	 */
	public static boolean showKeyboard(final View view) {

		if (view == null)
			return false;

		try {
			final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
					.getSystemService(StringDecoder.decode(-2919250064707192L));

			// SHOW_IMPLICIT marks the request as not explicitly asked for by the user, so the
			// system may decline it or hide the keyboard more readily.
			return inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

		} catch (final Exception e) {

		}

		return false;
	}

	/**
	 * The flags and counters that follow are plain statics; code that shares them across threads
	 * must hold a lock around each read and write.
	 */
	public static boolean firstFlag = false;

	public static boolean secondFlag = false;

	/**
	 * Both lock objects are final, so the same monitor instance serves every synchronized block
	 * for the life of the process.
	 */
	public static final Object lockObject = new Object();

	public static final Object sharedLock = new Object();

	public static int firstCount = 0;

	public static int secondCount = 0;

	/**
	 * scale starts at 1 and touchSlop at 60 until other code overwrites them; no unit is fixed
	 * here.
	 */
	public static float scale = 1;

	/**
	 * A single shared instance; any code that fills it in place changes what every other reader
	 * sees, and the same holds for displayMetrics below.
	 */
	public static Point screenPoint = new Point();

	public static float touchSlop = 60;

	/**
	 * The boxed types start as null, which gives them a third state besides a number or true and
	 * false; unboxing one while it is null throws NullPointerException.
	 */
	public static Integer cachedInteger = null;

	
	public static DisplayMetrics displayMetrics = new DisplayMetrics();

	/**
	 * Each interpolator keeps no per-animation state, so one shared instance can drive many
	 * animations at once.
	 */
	public static DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

	public static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

	public static OvershootInterpolator overshootInterpolator = new OvershootInterpolator();

	public static Boolean firstCachedFlag = null;

	public static Boolean secondCachedFlag = null;

	public static Boolean thirdCachedFlag = null;

	public static int thirdCount = 0;

	public static int fourthCount = 0;

	/**
	 * These final fields always point to the same rectangle objects, but the contents are shared
	 * scratch space; read a result before other code reuses the rectangle.
	 */
	public final static RectF tempRectF = new RectF();

	public static final Rect tempRect = new Rect();

	/**
	 * urlPattern, emailPattern, phonePattern and webPattern are assigned in the static block
	 * below; any that block does not reach stays null.
	 */
	public static Pattern urlPattern = null;

	public static Pattern emailPattern = null;

	public static Pattern phonePattern = null;

	public static Pattern webPattern = null;

	public static Pattern mentionPattern = null;

	/**
	 * Wraps acceptLinkMatch as a Linkify.MatchFilter so it can be passed straight to Linkify
	 * calls.
	 */
	public static final Linkify.MatchFilter linkFilter = (s, start, end) -> {

        return acceptLinkMatch(s, start, end);
    };

	/**
	 * Computed once at class load from the running SDK level; true on API 23 (M) and above.
	 */
	public static boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

	/**
	 * Six strings decoded at class load; the array reference is final but its elements can still
	 * be reassigned.
	 */
	public final static String[] permissionNames = new String[] { StringDecoder.decode(-2928668927987320L),
			StringDecoder.decode(-2928673222954616L), StringDecoder.decode(-2928681812889208L),
			StringDecoder.decode(-2928690402823800L), StringDecoder.decode(-2928698992758392L),
			StringDecoder.decode(-2928707582692984L) };

	/**
	 * Unlike cache above, HashMap has no synchronization, so concurrent use needs an outside lock.
	 */
	public final static HashMap typeCache = new HashMap();

	/**
	 * Holds a space, U+2002 and ASCII marks such as '!' and '@', plus code points from many other
	 * blocks. The order is not sorted (U+2002 sits between ' ' and '!'), so Arrays.binarySearch
	 * gives wrong answers unless a sorted copy is used.
	 */
	public static char[] punctuationChars = new char[] { ' ', '\u2002', '!', '\"', '#', '%', '&', '\'', '(', ')', '*',
			',', '-', '.', '/', ':', ';', '?', '@', '[', '\\', ']', '_', '{', '}', '\u00a1', '\u00a7', '\u00ab',
			'\u00b6', '\u00b7', '\u00bb', '\u00bf', '\u037e', '\u0387', '\u055a', '\u055b', '\u055c', '\u055d',
			'\u055e', '\u055f', '\u0589', '\u058a', '\u05be', '\u05c0', '\u05c3', '\u05c6', '\u05f3', '\u05f4',
			'\u0609', '\u060a', '\u060c', '\u060d', '\u061b', '\u061e', '\u061f', '\u066a', '\u066b', '\u066c',
			'\u066d', '\u06d4', '\u0700', '\u0701', '\u0702', '\u0703', '\u0704', '\u0705', '\u0706', '\u0707',
			'\u0708', '\u0709', '\u070a', '\u070b', '\u070c', '\u070d', '\u07f7', '\u07f8', '\u07f9', '\u0830',
			'\u0831', '\u0832', '\u0833', '\u0834', '\u0835', '\u0836', '\u0837', '\u0838', '\u0839', '\u083a',
			'\u083b', '\u083c', '\u083d', '\u083e', '\u085e', '\u0964', '\u0965', '\u0970', '\u09fd', '\u0a76',
			'\u0af0', '\u0c77', '\u0c84', '\u0df4', '\u0e4f', '\u0e5a', '\u0e5b', '\u0f04', '\u0f05', '\u0f06',
			'\u0f07', '\u0f08', '\u0f09', '\u0f0a', '\u0f0b', '\u0f0c', '\u0f0d', '\u0f0e', '\u0f0f', '\u0f10',
			'\u0f11', '\u0f12', '\u0f14', '\u0f3a', '\u0f3b', '\u0f3c', '\u0f3d', '\u0f85', '\u0fd0', '\u0fd1',
			'\u0fd2', '\u0fd3', '\u0fd4', '\u0fd9', '\u0fda', '\u104a', '\u104b', '\u104c', '\u104d', '\u104e',
			'\u104f', '\u10fb', '\u1360', '\u1361', '\u1362', '\u1363', '\u1364', '\u1365', '\u1366', '\u1367',
			'\u1368', '\u1400', '\u166e', '\u169b', '\u169c', '\u16eb', '\u16ec', '\u16ed', '\u1735', '\u1736',
			'\u17d4', '\u17d5', '\u17d6', '\u17d8', '\u17d9', '\u17da', '\u1800', '\u1801', '\u1802', '\u1803',
			'\u1804', '\u1805', '\u1806', '\u1807', '\u1808', '\u1809', '\u180a', '\u1944', '\u1945', '\u1a1e',
			'\u1a1f', '\u1aa0', '\u1aa1', '\u1aa2', '\u1aa3', '\u1aa4', '\u1aa5', '\u1aa6', '\u1aa8', '\u1aa9',
			'\u1aaa', '\u1aab', '\u1aac', '\u1aad', '\u1b5a', '\u1b5b', '\u1b5c', '\u1b5d', '\u1b5e', '\u1b5f',
			'\u1b60', '\u1bfc', '\u1bfd', '\u1bfe', '\u1bff', '\u1c3b', '\u1c3c', '\u1c3d', '\u1c3e', '\u1c3f',
			'\u1c7e', '\u1c7f', '\u1cc0', '\u1cc1', '\u1cc2', '\u1cc3', '\u1cc4', '\u1cc5', '\u1cc6', '\u1cc7',
			'\u1cd3', '\u2010', '\u2011', '\u2012', '\u2013', '\u2014', '\u2015', '\u2016', '\u2017', '\u2018',
			'\u2019', '\u201a', '\u201b', '\u201c', '\u201d', '\u201e', '\u201f', '\u2020', '\u2021', '\u2022',
			'\u2023', '\u2024', '\u2025', '\u2026', '\u2027', '\u2030', '\u2031', '\u2032', '\u2033', '\u2034',
			'\u2035', '\u2036', '\u2037', '\u2038', '\u2039', '\u203a', '\u203b', '\u203c', '\u203d', '\u203e',
			'\u203f', '\u2040', '\u2041', '\u2042', '\u2043', '\u2045', '\u2046', '\u2047', '\u2048', '\u2049',
			'\u204a', '\u204b', '\u204c', '\u204d', '\u204e', '\u204f', '\u2050', '\u2051', '\u2053', '\u2054',
			'\u2055', '\u2056', '\u2057', '\u2058', '\u2059', '\u205a', '\u205b', '\u205c', '\u205d', '\u205e',
			'\u207d', '\u207e', '\u208d', '\u208e', '\u2308', '\u2309', '\u230a', '\u230b', '\u2329', '\u232a',
			'\u2768', '\u2769', '\u276a', '\u276b', '\u276c', '\u276d', '\u276e', '\u276f', '\u2770', '\u2771',
			'\u2772', '\u2773', '\u2774', '\u2775', '\u27c5', '\u27c6', '\u27e6', '\u27e7', '\u27e8', '\u27e9',
			'\u27ea', '\u27eb', '\u27ec', '\u27ed', '\u27ee', '\u27ef', '\u2983', '\u2984', '\u2985', '\u2986',
			'\u2987', '\u2988', '\u2989', '\u298a', '\u298b', '\u298c', '\u298d', '\u298e', '\u298f', '\u2990',
			'\u2991', '\u2992', '\u2993', '\u2994', '\u2995', '\u2996', '\u2997', '\u2998', '\u29d8', '\u29d9',
			'\u29da', '\u29db', '\u29fc', '\u29fd', '\u2cf9', '\u2cfa', '\u2cfb', '\u2cfc', '\u2cfe', '\u2cff',
			'\u2d70', '\u2e00', '\u2e01', '\u2e02', '\u2e03', '\u2e04', '\u2e05', '\u2e06', '\u2e07', '\u2e08',
			'\u2e09', '\u2e0a', '\u2e0b', '\u2e0c', '\u2e0d', '\u2e0e', '\u2e0f', '\u2e10', '\u2e11', '\u2e12',
			'\u2e13', '\u2e14', '\u2e15', '\u2e16', '\u2e17', '\u2e18', '\u2e19', '\u2e1a', '\u2e1b', '\u2e1c',
			'\u2e1d', '\u2e1e', '\u2e1f', '\u2e20', '\u2e21', '\u2e22', '\u2e23', '\u2e24', '\u2e25', '\u2e26',
			'\u2e27', '\u2e28', '\u2e29', '\u2e2a', '\u2e2b', '\u2e2c', '\u2e2d', '\u2e2e', '\u2e30', '\u2e31',
			'\u2e32', '\u2e33', '\u2e34', '\u2e35', '\u2e36', '\u2e37', '\u2e38', '\u2e39', '\u2e3a', '\u2e3b',
			'\u2e3c', '\u2e3d', '\u2e3e', '\u2e3f', '\u2e40', '\u2e41', '\u2e42', '\u2e43', '\u2e44', '\u2e45',
			'\u2e46', '\u2e47', '\u2e48', '\u2e49', '\u2e4a', '\u2e4b', '\u2e4c', '\u2e4d', '\u2e4e', '\u2e4f',
			'\u3001', '\u3002', '\u3003', '\u3008', '\u3009', '\u300a', '\u300b', '\u300c', '\u300d', '\u300e',
			'\u300f', '\u3010', '\u3011', '\u3014', '\u3015', '\u3016', '\u3017', '\u3018', '\u3019', '\u301a',
			'\u301b', '\u301c', '\u301d', '\u301e', '\u301f', '\u3030', '\u303d', '\u30a0', '\u30fb', '\ua4fe',
			'\ua4ff', '\ua60d', '\ua60e', '\ua60f', '\ua673', '\ua67e', '\ua6f2', '\ua6f3', '\ua6f4', '\ua6f5',
			'\ua6f6', '\ua6f7', '\ua874', '\ua875', '\ua876', '\ua877', '\ua8ce', '\ua8cf', '\ua8f8', '\ua8f9',
			'\ua8fa', '\ua8fc', '\ua92e', '\ua92f', '\ua95f', '\ua9c1', '\ua9c2', '\ua9c3', '\ua9c4', '\ua9c5',
			'\ua9c6', '\ua9c7', '\ua9c8', '\ua9c9', '\ua9ca', '\ua9cb', '\ua9cc', '\ua9cd', '\ua9de', '\ua9df',
			'\uaa5c', '\uaa5d', '\uaa5e', '\uaa5f', '\uaade', '\uaadf', '\uaaf0', '\uaaf1', '\uabeb', '\ufd3e',
			'\ufd3f', '\ufe10', '\ufe11', '\ufe12', '\ufe13', '\ufe14', '\ufe15', '\ufe16', '\ufe17', '\ufe18',
			'\ufe19', '\ufe30', '\ufe31', '\ufe32', '\ufe33', '\ufe34', '\ufe35', '\ufe36', '\ufe37', '\ufe38',
			'\ufe39', '\ufe3a', '\ufe3b', '\ufe3c', '\ufe3d', '\ufe3e', '\ufe3f', '\ufe40', '\ufe41', '\ufe42',
			'\ufe43', '\ufe44', '\ufe45', '\ufe46', '\ufe47', '\ufe48', '\ufe49', '\ufe4a', '\ufe4b', '\ufe4c',
			'\ufe4d', '\ufe4e', '\ufe4f', '\ufe50', '\ufe51', '\ufe52', '\ufe54', '\ufe55', '\ufe56', '\ufe57',
			'\ufe58', '\ufe59', '\ufe5a', '\ufe5b', '\ufe5c', '\ufe5d', '\ufe5e', '\ufe5f', '\ufe60', '\ufe61',
			'\ufe63', '\ufe68', '\ufe6a', '\ufe6b', '\uff01', '\uff02', '\uff03', '\uff05', '\uff06', '\uff07',
			'\uff08', '\uff09', '\uff0a', '\uff0c', '\uff0d', '\uff0e', '\uff0f', '\uff1a', '\uff1b', '\uff1f',
			'\uff20', '\uff3b', '\uff3c', '\uff3d', '\uff3f', '\uff5b', '\uff5d', '\uff5f', '\uff60', '\uff61',
			'\uff62', '\uff63', '\uff64', '\uff65' };

    static {

		// The patterns compile in the order email, web, phone, then the intermediate ones and url.
		// If any decode or compile throws, the empty catch leaves that field and every later one
		// null, while earlier ones stay set.
		try {
			StringDecoder.decode(-2924743327878776L);

			emailPattern = Pattern.compile(StringDecoder.decode(-2924824932257400L));
			webPattern = Pattern.compile(StringDecoder.decode(-2924850702061176L));
			phonePattern = Pattern.compile(StringDecoder.decode(-2924893651734136L));

			// Appending a Pattern to a StringBuilder uses Pattern.toString, which returns its
			// source regex. compile2's text is therefore wrapped between two decoded fragments to
			// form pattern, and that in turn is wrapped with three more fragments to build
			// urlPattern.
			final Pattern compile2 = Pattern.compile(StringDecoder.decode(-2924923716505208L));
			StringDecoder.decode(-2925872904277624L);
			StringDecoder.decode(-2926199321792120L);
			StringDecoder.decode(-2926268041268856L);
			StringDecoder.decode(-2926371120483960L);
			final StringBuilder append = new StringBuilder();
			final Pattern pattern = Pattern.compile(
					append.append(StringDecoder.decode(-2926817797082744L)).append(compile2)
							.append(StringDecoder.decode(-2927273063616120L)).toString());
			urlPattern = Pattern.compile(new StringBuilder()
					.append(StringDecoder.decode(-2927281653550712L)).append(pattern)
					.append(StringDecoder.decode(-2928153531911800L)).append(StringDecoder.decode(-2928269496028792L))
					.append(StringDecoder.decode(-2928351100407416L)).toString());
		} catch (Exception e) {

		}
	}
}
