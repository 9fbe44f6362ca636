package in.welratro.parent.local;

import in.welratro.parent.model.DashboardData;
import in.welratro.parent.model.Message;

/**
 * Intent extra keys, a few fixed values, and flags that screens set for each other.
 */
public class AppConstants {

    // Intent extra keys
    /**
     * FireBaseMessageService puts a "RatingReview" push's criteria under DATA, and
     * SchoolRatingActivity reads them back under "ratingKeys", so DATA holds that name. Every
     * other DATA extra is written and read through this constant.
     */
    public static String DATA = "ratingKeys";
    /**
     * The developer key the older timeline hands the YouTube player; the player stand-in needs none.
     */
    public static String YoutubeAPI = "";
    /**
     * The older own-discussions list reloads the discussion at this position when it comes back
     * to the screen with the flag set; -1 is none.
     */
    public static boolean DISCUSSION_REFRESH = false;
    public static int DISCUSSION_REFRESH_POSITION = -1;
    public static String ID = "id";
    public static String STUDENT_ID = "studentId";
    public static String DOC_ID = "docId";
    public static String POSITION = "position";
    public static String URL = "url";
    public static String ATTACHMENT_LIST = "attachmentList";

    /**
     * Prefix of a row view's content description; the adapter position is appended.
     */
    public static String CONTENT_DESCRIPTION = "item_";
    /**
     * Joda-Time pattern for dates shown to the user, e.g. "05 Mar 2024".
     */
    public static String DATE_SHOW_FORMAT = "dd MMM yyyy";
    /**
     * Sent as "source" with each created message, as the dashboard request sends it.
     */
    public static String APP_SOURCE = "parentAndroid";
    /**
     * Content type of the JSON request parts, given to AppUtil.getRequestBody.
     */
    public static String MediaType_APPLICATION_JSON = "application/json; charset=utf-8";

    // Flags one screen sets so that another reloads when it is shown again
    public static boolean IS_DASHBOARD_FRESH = false;
    public static boolean IS_MESSAGE_LIST_REFRESH = false;
    public static boolean IS_CONSENT_REFRESH = false;
    public static boolean IS_PARENT_PROFILE_REFRESH = false;
    /**
     * A message changed on its detail screen, synced into the list on return.
     */
    public static Message MESSAGE_LOCAL_OBJECT = null;
    /**
     * The last dashboard reply; PreferenceService.clearAll resets it.
     */
    public static DashboardData dashboardData = null;

    public static boolean BlogCommentClick = false;
    public static boolean TimeLineRefresh = false;
    public static boolean TimeLineRefreshProfile = false;
    /** Set by the older forms after they post, for the timeline to show the new post at the bottom. */
    public static boolean TimeLineRefreshBottom = false;
    public static boolean CoachingUpdateRefresh = false;
    public static int RefreshPosition = -1;
}
