/*
 * Stores per-user feature flags as a Gson JSON list under the key "PFFeatureSetting" through
 * PreferenceService. Every operation reads the whole list, changes it in memory and writes the
 * whole list back, and nothing is cached between calls. checkUserFeature adds a default record for
 * a user id that is not yet stored. isFeature and enableFeature act on the record whose id matches
 * AppUtil.getUserId(), ignoring case. The Context parameters are passed along but are not used by
 * the storage calls here.
 */
package com.example.gaps.helloparent.utility;

import android.content.Context;
import android.util.Log;

import com.example.gaps.helloparent.domain.FeatureSetting;
import com.example.gaps.helloparent.domain.FeatureSettingByUser;
import com.example.gaps.helloparent.services.PreferenceService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PrefFeatureSetting {

    /**
     * The tag is built from AppUtil, so log lines from this class appear under AppUtil's name.
     */
    private static String TAG = AppUtil.class.getSimpleName();
    private static PreferenceService preferenceService;

    static {
        // One PreferenceService, created when the class is first loaded, is shared by every static
        // method.
        preferenceService = new PreferenceService();
    }

    public static void saveFeatureSetting(Context context, List<FeatureSettingByUser> list) {
        // A null list is ignored, so the stored value stays as it was; an empty list is stored as
        // "[]".
        if (list != null) {
            Gson gson = new Gson();
            preferenceService.setString("PFFeatureSetting", gson.toJson(list));
        }
    }

    /**
     * Appends without checking for duplicates; checkUserFeature does the existence check before
     * calling this method.
     */
    public static void addFeatureSetting(Context context, FeatureSettingByUser notification) {
        List<FeatureSettingByUser> notificationSettingList = getFeatureSetting(context);
        if (notificationSettingList == null)
            notificationSettingList = new ArrayList<>();
        notificationSettingList.add(notification);
        saveFeatureSetting(context, notificationSettingList);
    }

    public static List<FeatureSettingByUser> getFeatureSetting(Context context) {
        List<FeatureSettingByUser> featureLst = null;
        try {
            Gson gson = new Gson();
            String json = preferenceService.getString("PFFeatureSetting");
            Type type = new TypeToken<List<FeatureSettingByUser>>() {
            }.getType();
            // Gson returns null when nothing is stored. Malformed JSON throws, the exception is
            // caught, and null is returned, so callers treat null as "no list yet".
            featureLst = gson.fromJson(json, type);

        } catch (Exception ex) {
            Log.d(TAG, "G_son convert");
        }
        return featureLst;
    }

    public static void checkUserFeature(Context context, String userId) {
        List<FeatureSettingByUser> featureSettingByUserList = getFeatureSetting(context);
        try {
            // When the stored list is empty, neither branch runs, so no record is added for the
            // user.
            if (featureSettingByUserList == null) {
                FeatureSettingByUser featureSettingByUser = new FeatureSettingByUser();
                featureSettingByUser.userId = userId;
                featureSettingByUser.featureSetting = new FeatureSetting();
                addFeatureSetting(context, featureSettingByUser);
            } else if (featureSettingByUserList.size() > 0) {
                boolean isNewUser = true;
                for (FeatureSettingByUser featureSettingByUser : featureSettingByUserList) {
                    // The id match ignores case; for example, "AB12" matches a stored "ab12".
                    if (featureSettingByUser.userId.equalsIgnoreCase(userId)) {
                        isNewUser = false;
                        break;
                    }
                }

                if (isNewUser) {
                    // save new user to Preference
                    FeatureSettingByUser featureSettingByUser = new FeatureSettingByUser();
                    featureSettingByUser.userId = userId;
                    featureSettingByUser.featureSetting = new FeatureSetting();
                    addFeatureSetting(context, featureSettingByUser);
                }
            }
        } catch (Exception ex) {
            Log.d(TAG, "Error isFeature");
        }
    }

    public static boolean isFeature(Context context, String featureName) {
        //Check user
        List<FeatureSettingByUser> featureSettingByUserList = getFeatureSetting(context);
        if (featureSettingByUserList != null && featureSettingByUserList.size() > 0) {
            try {
                // Only the matched user's featureSetting is copied into this holder; the loop
                // stops at the first match.
                FeatureSettingByUser featureSettingByUser = new FeatureSettingByUser();
                for (FeatureSettingByUser user : featureSettingByUserList) {
                    if (user.userId.equalsIgnoreCase(AppUtil.getUserId())) {
                        featureSettingByUser.featureSetting = user.featureSetting;
                        break;
                    }
                }
                if (featureSettingByUser.featureSetting != null) {
                    // Feature names also match without regard to case. Any other name returns
                    // true, as do a missing record, an empty or unreadable list and a caught
                    // exception, so features count as on unless a stored flag says otherwise.
                    if (featureName.equalsIgnoreCase("Feature_TIMELINE")) {
                        return featureSettingByUser.featureSetting.isTimelineFeature;
                    } else if (featureName.equalsIgnoreCase("Feature_DISCUSSION")) {
                        return featureSettingByUser.featureSetting.isDiscussionFeature;
                    }
                    return true;
                }
            } catch (Exception ex) {
                Log.d(TAG, "Error isFeature");
            }
        }
        return true;
    }

    /**
     * Only sets flags to true; nothing in this class sets one back to false. If no record matches
     * the current user, nothing is saved.
     */
    public static void enableFeature(Context context, String featureName) {
        List<FeatureSettingByUser> featureSettingByUserList = getFeatureSetting(context);
        //Check user
        if (featureSettingByUserList != null && featureSettingByUserList.size() > 0) {
            try {
                for (FeatureSettingByUser user : featureSettingByUserList) {
                    if (user.userId.equalsIgnoreCase(AppUtil.getUserId())) {
                        // A record without settings gets default ones here, so the flag below has
                        // an object to be written into.
                        if (user.featureSetting == null) {
                            user.featureSetting = new FeatureSetting();
                        }
                        if (featureName.equalsIgnoreCase("Feature_TIMELINE")) {
                            user.featureSetting.isTimelineFeature = true;
                        } else if (featureName.equalsIgnoreCase("Feature_DISCUSSION")) {
                            user.featureSetting.isDiscussionFeature = true;
                        }
                        // The whole list is rewritten, including records that did not change, and
                        // the loop stops after the first matching user.
                        saveFeatureSetting(context, featureSettingByUserList);
                        break;
                    }
                }
            } catch (Exception ex) {
                Log.d(TAG, "Enable Feature");
            }
        }
    }
}
