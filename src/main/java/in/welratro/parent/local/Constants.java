package in.welratro.parent.local;

/**
 * Marker interface implemented by OnlineClassActivity. It declares no members.
 */
public interface Constants {
}
