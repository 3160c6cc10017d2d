/*
 * Central store of shared constants and mutable static state for the app. It covers numeric
 * aliases, action and report type strings, plugin and YouTube package names, and intent and bundle
 * keys. It also holds pending values for a later screen and parallel profile icon and name tables.
 * The grid column count is computed once, when the class is first loaded, from the screen size.
 * The non-final fields are global state visible to every caller.
 */
package io.neun;

import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.MyApplication;

public class CastManager {

    /**
     * Named aliases for the integers 0 through 14, used elsewhere in the class, for example as the
     * mode default and the grid column counts.
     */
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int EIGHT = 8;
    public static final int NINE = 9;
    public static final int TEN = 10;
    public static final int ELEVEN = 11;
    public static final int TWELVE = 12;
    public static final int THIRTEEN = 13;
    public static final int FOURTEEN = 14;
    public static final String START_OVER_ACTION = "startover"; //start over action
    public static final String RESUME_ACTION = "resume"; //resume action
    public static final String PROFILE_KIDS = "kids"; // kids profile
    public static String MX_PLAYER_PLUGIN_PACKAGE = "com.purple.mxplayer.plugin"; // mx player plugin package
    public static final int ONE_ALT = 1; // duplicate constant
    public static String RECORDING_PLUGIN_PACKAGE = "com.purple.smart.recordingplugin"; // recording plugin package
    public static final String CHANNEL_REPORT_TYPE = "channel_report"; // channel report type
    public static final String VOD_REQUEST_TYPE = "vod_request"; // vod request type
    public static final String APP_BUG_REPORT_TYPE = "app_bug_report"; // app bug report type
    public static final int REQUEST_CODE_101 = 101; // request code constant
    public static final int TWO_ALT = 2; // duplicate constant
    public static final int FIVE_ALT = 5; // duplicate constant
    /**
     * A mutable static array; any caller can replace or edit the package names.
     */
    public static String[] YOUTUBE_PACKAGES = {"com.google.android.youtube.tv", "com.google.android.youtube", "com.amazon.firetv.youtube"}; // youtube package names

    public static boolean flag;

    /** The cast device that "play with cast" sends to; null while none is connected. */
    public static CastDevice connectedDevice;

    /**
     * Placeholder text for values that are not available.
     */
    public static final String NOT_AVAILABLE = "N/A";

    /**
     * Delay lengths in milliseconds: half a second and two seconds.
     */
    public static final int DELAY_SHORT_MS = 500;
    public static final int DELAY_LONG_MS = 2000;

    public static String BUNDLE_REQ_TYPE_KEY = "bundlereqtype";

    public static String INTENT_KEY_INSERT = "intentkeyinsert";
    public static String INTENT_REQ_TYPE_KEY = "intentreqtype";
    public static String INSERT_AND_SC_KEY = "insertandsc";
    /**
     * Starts at TWO, that is 2; any code can overwrite it at runtime.
     */
    public static int mode = TWO;
    public static final int MODE_ZERO = 0;
    /**
     * Equals 1 through ONE_ALT, so it matches ONE.
     */
    public static final int MODE_ONE = ONE_ALT;
    public static final int MODE_FOUR = FOUR;
    public static final String TAG = "UtilConstant"; //tag

    /**
     * -1 stands for no position chosen yet; the same convention is used for pendingIndex below.
     */
    public static int lastPosition = -1;
    public static final int INTENT_REQ_UPDATE_POSITION = TWO;

    public static String DIRECT_RECORD_KEY = "directrecord";
    /**
     * The pending fields are static, so values left by one screen stay until something overwrites
     * them.
     */
    public static int pendingValue;
    public static String pendingTitle;
    public static String pendingLabel;
    public static String pendingName;
    public static int pendingIndex = -1;

    /**
     * Profile sections count, fixed at 3.
     */
    public static final int PROFILE_COUNT_SECTION = 3;

    public static final String GENDER_BOY = "boy";

    public static final String GENDER_GIRL = "girl";

    public static final String GENDER_MAN = "man";

    public static final String GENDER_WOMAN = "woman";


    // ---- Profile icon resource IDs (index matches PROFILE_NAMES) ----
    public static final int[] PROFILE_ICONS = {R.drawable.ic_subprofile_man, R.drawable.ic_subprofile_woman, R.drawable.ic_subprofile_boy, R.drawable.ic_subprofile_girl, R.drawable.ic_subprofile_kids};

    // ---- Profile name slots ----
    public static final String[] PROFILE_NAMES = {GENDER_MAN, GENDER_WOMAN, GENDER_BOY, GENDER_GIRL, PROFILE_KIDS};

    // ---- Grid column count ----
    public static int gridColumns = computeGridColumns();

    /**
     * Six columns on large screens, four otherwise. gridColumns gets this value during static
     * initialization, so MyApplication must already hold a context when the class loads. The field
     * is not recomputed afterwards unless a caller assigns it again.
     */
    public static int computeGridColumns() {
        return PlayerLauncher.isLargeScreen(MyApplication.getContext()) ? SIX : FOUR;
    }
}
