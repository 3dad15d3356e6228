/*
 * Serves read-only settings to the PlaybackState interface from three static default tables of
 * flags, longs and strings, which are chosen once, when the class is initialized, according to
 * StatsReporter.isRegistered. Each interface method passes one fixed decoded key to getFlag,
 * getLong or getString. These look the key up in the matching table and fall back to false, 0 or a
 * decoded default when the key is absent. String values are then passed through
 * CryptoUtil.getConfigValue. Instances also keep a CopyOnWriteArrayList of state listeners, kept
 * by addListener and removeListener, and a counters map keyed by the app id and version.
 */
package com.easy.app;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import ads.AdConstants;
import ads.interstitial.StatsReporter;
import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.CryptoUtil;
import app.ui.EntryMap;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettings implements PlaybackState {
    public static final Companion Companion = new Companion(null);
    /**
     * All instances share these static tables, which are assigned in the static initializer below;
     * getFlag, getLong and getString read them directly on every call, so a later write to any of
     * them changes the answer for every instance.
     */
    public static Map defaultFlags = null;
    public static Map defaultLongs = null;
    public static Map defaultStrings = null;
    /**
     * Set to 1 as the last step of the static initializer, after all three tables have been
     * assigned, and stays 0 until then.
     */
    public static int loadedFlag = 0;

    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates over a
     * snapshot of the list.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * Field initializers run before the constructor body, so createHolder receives this while
     * appId, appVersion and counters are still unassigned.
     */
    public final SettingsHolder holder = createHolder();

    public final String appId;
    public final String appVersion;
    /**
     * Built in the constructor with appId and appVersion as keys, each paired with 0.0.
     */
    public final Map counters;

    // The default tables depend on the StatsReporter.isRegistered switch.
    static {
        // The switch is read only once, during class initialization, so changing
        // StatsReporter.isRegistered later does not rebuild the tables; both branches assign all
        // three tables before loadedFlag is set.
        if (StatsReporter.isRegistered) {
            Boolean bool = Boolean.FALSE;
            defaultFlags = EntryMap.mapOf(
                    TuplesKt.to(StringDecoder.a(-1366529192889976L), bool),
                    TuplesKt.to(StringDecoder.a(-1366563552628344L), bool),
                    TuplesKt.to(StringDecoder.a(-1366636567072376L), bool),
                    TuplesKt.to(StringDecoder.a(-1366743941254776L), bool),
                    TuplesKt.to(StringDecoder.a(-1366851315437176L), bool),
                    TuplesKt.to(StringDecoder.a(-1366971574521464L), bool),
                    TuplesKt.to(StringDecoder.a(-1367087538638456L), bool),
                    TuplesKt.to(StringDecoder.a(-1367199207788152L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1367315171905144L), bool),
                    TuplesKt.to(StringDecoder.a(-1367422546087544L), bool),
                    TuplesKt.to(StringDecoder.a(-1367491265564280L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1367568574975608L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1367645884386936L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1367727488765560L), bool),
                    TuplesKt.to(StringDecoder.a(-1367770438438520L), bool),
                    TuplesKt.to(StringDecoder.a(-1367813388111480L), bool),
                    TuplesKt.to(StringDecoder.a(-1367843452882552L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1367882107588216L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1367942237130360L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1367993776737912L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1368053906280056L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1368114035822200L), bool),
                    TuplesKt.to(StringDecoder.a(-1368195640200824L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1368242884841080L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1368294424448632L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1368328784187000L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1368363143925368L), Boolean.TRUE)
            );

            // getLong turns a missing key into 0, while several entries here store -1, so deleting
            // one of those entries changes what its getter returns from -1 to 0.
            defaultLongs = EntryMap.mapOf(
                    TuplesKt.to(StringDecoder.a(-1368393208696440L), 8000L),
                    TuplesKt.to(StringDecoder.a(-1368444748303992L), 1600L),
                    TuplesKt.to(StringDecoder.a(-1368496287911544L), -1L),
                    TuplesKt.to(StringDecoder.a(-1368539237584504L), -1L),
                    TuplesKt.to(StringDecoder.a(-1368582187257464L), -1L),
                    TuplesKt.to(StringDecoder.a(-1368625136930424L), -1L),
                    TuplesKt.to(StringDecoder.a(-1368668086603384L), -1L),
                    TuplesKt.to(StringDecoder.a(-1368711036276344L), -1L),
                    TuplesKt.to(StringDecoder.a(-1368753985949304L), 0L),
                    TuplesKt.to(StringDecoder.a(-1368801230589560L), Long.valueOf(1)),
                    TuplesKt.to(StringDecoder.a(-1368848475229816L), 2L),
                    TuplesKt.to(StringDecoder.a(-1368887129935480L), -1L)
            );
            // AdConstants.value is read at this point, so the table keeps whatever that field
            // holds when this class is initialized, even if the field changes later.
            defaultStrings = EntryMap.mapOf(
                    TuplesKt.to(StringDecoder.a(-1368934374575736L), StringDecoder.a(-1368968734314104L)),
                    TuplesKt.to(StringDecoder.a(-1368990209150584L), StringDecoder.a(-1369007389019768L)),
                    TuplesKt.to(StringDecoder.a(-1369011683987064L), StringDecoder.a(-1369046043725432L)),
                    TuplesKt.to(StringDecoder.a(-1369050338692728L), AdConstants.value),
                    TuplesKt.to(StringDecoder.a(-1369076108496504L), StringDecoder.a(-1369144827973240L)),
                    TuplesKt.to(StringDecoder.a(-1369767598231160L), StringDecoder.a(-1369797663002232L)),
                    TuplesKt.to(StringDecoder.a(-1369986641563256L), StringDecoder.a(-1370033886203512L)),
                    TuplesKt.to(StringDecoder.a(-1370038181170808L), StringDecoder.a(-1370068245941880L))
            );
        } else {
            Boolean bool = Boolean.FALSE;
            defaultFlags = EntryMap.mapOf(
                    TuplesKt.to(StringDecoder.a(-1370149850320504L), bool),
                    TuplesKt.to(StringDecoder.a(-1370184210058872L), bool),
                    TuplesKt.to(StringDecoder.a(-1370257224502904L), bool),
                    TuplesKt.to(StringDecoder.a(-1370364598685304L), bool),
                    TuplesKt.to(StringDecoder.a(-1370471972867704L), bool),
                    TuplesKt.to(StringDecoder.a(-1370592231951992L), bool),
                    TuplesKt.to(StringDecoder.a(-1370708196068984L), bool),
                    TuplesKt.to(StringDecoder.a(-1370819865218680L), bool),
                    TuplesKt.to(StringDecoder.a(-1370935829335672L), bool),
                    TuplesKt.to(StringDecoder.a(-1371043203518072L), bool),
                    TuplesKt.to(StringDecoder.a(-1371111922994808L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1371189232406136L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1371266541817464L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1371348146196088L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1371391095869048L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1371434045542008L), bool),
                    TuplesKt.to(StringDecoder.a(-1371464110313080L), bool),
                    TuplesKt.to(StringDecoder.a(-1371502765018744L), bool),
                    TuplesKt.to(StringDecoder.a(-1371562894560888L), bool),
                    TuplesKt.to(StringDecoder.a(-1371614434168440L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1371674563710584L), bool),
                    TuplesKt.to(StringDecoder.a(-1371734693252728L), Boolean.TRUE),
                    TuplesKt.to(StringDecoder.a(-1371816297631352L), bool),
                    TuplesKt.to(StringDecoder.a(-1371863542271608L), bool),
                    TuplesKt.to(StringDecoder.a(-1371915081879160L), bool),
                    TuplesKt.to(StringDecoder.a(-1371949441617528L), bool),
                    TuplesKt.to(StringDecoder.a(-1371983801355896L), bool)
            );

            // This branch builds eleven string entries where the registered branch builds eight;
            // any key absent from whichever table was chosen falls back to the getString default.
            defaultStrings = EntryMap.mapOf(
                    TuplesKt.to(StringDecoder.a(-1372013866126968L), StringDecoder.a(-1372048225865336L)),
                    TuplesKt.to(StringDecoder.a(-1372069700701816L), StringDecoder.a(-1372104060440184L)),
                    TuplesKt.to(StringDecoder.a(-1372108355407480L), StringDecoder.a(-1372155600047736L)),
                    TuplesKt.to(StringDecoder.a(-1372159895015032L), StringDecoder.a(-1372189959786104L)),
                    TuplesKt.to(StringDecoder.a(-1372194254753400L), StringDecoder.a(-1372224319524472L)),
                    TuplesKt.to(StringDecoder.a(-1372228614491768L), StringDecoder.a(-1372258679262840L)),
                    TuplesKt.to(StringDecoder.a(-1372262974230136L), AdConstants.value),
                    TuplesKt.to(StringDecoder.a(-1372288744033912L), StringDecoder.a(-1372357463510648L)),
                    TuplesKt.to(StringDecoder.a(-1373001708605048L), StringDecoder.a(-1373031773376120L)),
                    TuplesKt.to(StringDecoder.a(-1373040363310712L), StringDecoder.a(-1373087607950968L)),
                    TuplesKt.to(StringDecoder.a(-1373109082787448L), StringDecoder.a(-1373139147558520L))
            );

            // Unlike the registered branch, the first two values are computed with TimeUnit in
            // minutes, 7 days giving 7 × 24 × 60 = 10080 and 2 days giving 2880, and each of the
            // other ten entries is -1.
            defaultLongs = EntryMap.mapOf(
                    TuplesKt.to(StringDecoder.a(-1373152032460408L), TimeUnit.DAYS.toMinutes(7L)),
                    TuplesKt.to(StringDecoder.a(-1373203572067960L), TimeUnit.DAYS.toMinutes(2L)),
                    TuplesKt.to(StringDecoder.a(-1373255111675512L), -1L),
                    TuplesKt.to(StringDecoder.a(-1373298061348472L), -1L),
                    TuplesKt.to(StringDecoder.a(-1373341011021432L), -1L),
                    TuplesKt.to(StringDecoder.a(-1373383960694392L), -1L),
                    TuplesKt.to(StringDecoder.a(-1373426910367352L), -1L),
                    TuplesKt.to(StringDecoder.a(-1373469860040312L), -1L),
                    TuplesKt.to(StringDecoder.a(-1373512809713272L), -1L),
                    TuplesKt.to(StringDecoder.a(-1373560054353528L), -1L),
                    TuplesKt.to(StringDecoder.a(-1373607298993784L), -1L),
                    TuplesKt.to(StringDecoder.a(-1373645953699448L), -1L)
            );
        }
        loadedFlag = 1;
    }

    public AppSettings(Object obj, String appId, String appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.counters = EntryMap.mapOf(
                TuplesKt.to(appId, 0.0),
                TuplesKt.to(appVersion, 0.0)
        );
    }

    /**
     * Wraps this instance in a new SettingsHolder; the holder field gets its instance from here
     * before the constructor body runs.
     */
    public final SettingsHolder createHolder() {
        SettingsHolder settingsHolder = new SettingsHolder(this);
        return settingsHolder;
    }

    /**
     * A key that is absent, or mapped to null, yields false instead of failing on unboxing; for
     * example, any key not in defaultFlags returns false.
     */
    public final boolean getFlag(String key) {
        Map map = defaultFlags;
        Boolean bool = (Boolean) map.get(key);
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        return bool;
    }

    /**
     * Same pattern for longs: a missing key yields 0L, so the method never unboxes a null.
     */
    public final long getLong(String key) {
        Map map = defaultLongs;
        Long l = (Long) map.get(key);
        if (l == null) {
            l = 0L;
        }
        return l;
    }

    /**
     * The table value, or the decoded fallback for an absent key, is handed to
     * CryptoUtil.getConfigValue together with the key, and that call's result is returned, so the
     * table entry is only an input to that lookup.
     */
    public final String getString(String key) {
        Map map = defaultStrings;
        String str = (String) map.get(key);
        if (str == null) {
            str = StringDecoder.a(-1363883493035640L);
        }
        return CryptoUtil.getConfigValue(key, str);
    }

    /**
     * Each boolean method below reads one fixed key through getFlag, so its result comes from
     * whichever flag table the static initializer chose.
     */
    @Override
    public boolean a() {
        return getFlag(StringDecoder.a(-1364033816891000L));
    }

    @Override
    public boolean b() {
        return getFlag(StringDecoder.a(-1364574982770296L));
    }

    @Override
    public String c() {
        // The looked-up string goes through nullIfPlaceholder, so callers receive null where the
        // value matches the placeholder.
        return Companion.nullIfPlaceholder(getString(StringDecoder.a(-1365988027010680L)));
    }

    @Override
    public boolean d() {
        return getFlag(StringDecoder.a(-1366494833151608L));
    }

    @Override
    public boolean e() {
        return getFlag(StringDecoder.a(-1364935760023160L));
    }

    @Override
    public boolean f() {
        return getFlag(StringDecoder.a(-1366408933805688L));
    }

    @Override
    public boolean g() {
        return getFlag(StringDecoder.a(-1363887788002936L));
    }

    @Override
    public long h() {
        // A key missing from the chosen long table makes this return 0.
        return getLong(StringDecoder.a(-1365893537730168L));
    }

    @Override
    public void removeListener(PlaybackState.StateListener listener) {
        // Removes one matching listener if present; removing a listener that was never added has
        // no effect.
        this.listeners.remove(listener);
    }

    @Override
    public boolean j() {
        return getFlag(StringDecoder.a(-1366348804263544L));
    }

    @Override
    public boolean k() {
        return getFlag(StringDecoder.a(-1365313717145208L));
    }

    @Override
    public boolean l() {
        return getFlag(StringDecoder.a(-1364789731135096L));
    }

    @Override
    public boolean m() {
        return getFlag(StringDecoder.a(-1365850588057208L));
    }

    @Override
    public boolean n() {
        return getFlag(StringDecoder.a(-1366241430081144L));
    }

    @Override
    public boolean o() {
        return getFlag(StringDecoder.a(-1365244997668472L));
    }

    @Override
    public boolean p() {
        return getFlag(StringDecoder.a(-1365738918907512L));
    }

    @Override
    public boolean q() {
        return getFlag(StringDecoder.a(-1365214932897400L));
    }

    @Override
    public void addListener(PlaybackState.StateListener listener) {
        // The contains check skips a listener already in the list, so repeated calls with the same
        // object do not register it twice.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public boolean s() {
        return getFlag(StringDecoder.a(-1366138350866040L));
    }

    @Override
    public long t() {
        return getLong(StringDecoder.a(-1365163393289848L));
    }

    @Override
    public boolean u() {
        return getFlag(StringDecoder.a(-1364141191073400L));
    }

    @Override
    public void v() {
    }

    @Override
    public boolean w() {
        return getFlag(StringDecoder.a(-1364261450157688L));
    }

    @Override
    public boolean isReporterActive() {
        // Reads StatsReporter.isActive on every call, unlike the tables, which reflect
        // StatsReporter.isRegistered as it was at class initialization.
        return StatsReporter.isActive;
    }

    @Override
    public String y() {
        // Unlike c(), this returns the getString result as is, with no placeholder mapping.
        return getString(StringDecoder.a(-1364115421269624L));
    }

    @Override
    public String z() {
        // Returns a fixed decoded string without consulting any table or CryptoUtil.
        return StringDecoder.a(-1366018091781752L);
    }

    /**
     * Holds the static helper nullIfPlaceholder; the DefaultConstructorMarker constructor only
     * delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker2) {
            this();
        }

        /**
         * Returns null only when str matches the placeholder as judged by Intrinsics.areEqual; any other
         * value, including null, is passed through unchanged.
         */
        public final String nullIfPlaceholder(String str) {
            if (Intrinsics.areEqual(str, StringDecoder.a(-1363879198068344L))) {
                return null;
            }
            return str;
        }
    }

    /**
     * Keeps a back-reference to the AppSettings that created it.
     */
    public static final class SettingsHolder {
        public final AppSettings settings;

        public SettingsHolder(AppSettings appSettings) {
            this.settings = appSettings;
        }
    }
}
