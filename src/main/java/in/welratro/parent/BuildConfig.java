package in.welratro.parent;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "in.welratro.parent";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 100262;
  public static final String VERSION_NAME = "1.92";
}
