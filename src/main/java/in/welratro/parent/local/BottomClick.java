package in.welratro.parent.local;

/**
 * The buttons of the bottom bar, passed to AppUtil.bottomMenuClick.
 */
public enum BottomClick {
    HOME,
    CHILD_PROFILE,
    MESSAGE,
    HELP
}
