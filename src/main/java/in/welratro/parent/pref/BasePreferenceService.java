package in.welratro.parent.pref;

/**
 * This class defines operations provided by the preference services
 */
public abstract class BasePreferenceService {
    /**
     * Each setter returns whether the write was stored.
     */
    public abstract boolean setString(String String_key, String String_value);
    public abstract boolean setInt(String Integer_key, int Integer_value);
    public abstract boolean setBoolean(String boolean_key, boolean boolean_value);

    /**
     * Implementations decide the value returned for an absent key.
     */
    public abstract String getString(String String_key);
    public abstract int getInt(String Integer_key);
    public abstract boolean getBoolean(String boolean_key);

    public abstract void clearAll();
    public abstract void clearByKey(String key);

}
