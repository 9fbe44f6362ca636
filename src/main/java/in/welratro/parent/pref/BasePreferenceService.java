/*
 * Abstract contract for key-value preference stores: typed setters that report success as a
 * boolean, typed getters, and removal of one key or of all keys; PreferenceService and
 * PreferenceServiceDefault implement it.
 */
package in.welratro.parent.pref;

/**
 * This class defines operations provided by the preference services
 */
public abstract class BasePreferenceService {
    public abstract boolean setString(String key, String value);
    public abstract boolean setInt(String key, int value);
    public abstract boolean setBoolean(String key, boolean value);

    public abstract String getString(String key);
    public abstract int getInt(String key);
    public abstract boolean getBoolean(String key);

    public abstract void clearAll();
    public abstract void clearByKey(String key);

}
