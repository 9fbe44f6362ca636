/*
 * Keeps each user's notification choices as one JSON list under a single preference key, and
 * answers whether the signed-in user wants a given kind of notification. Every read and write goes
 * through the whole list: lookups parse it and scan for the user id, while updates parse it,
 * change or append one entry, then serialize and store the full list again. isNOTIFY fetches the
 * current user's setting and maps one of the four constant strings to its flag.
 */
package in.welratro.parent.local;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import in.welratro.parent.model.NotificationSetting;
import in.welratro.parent.model.NotificationSettingByUser;
import in.welratro.parent.pref.PreferenceServiceDefault;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PrefNotificationSetting
{

	// Notification
	public static final String NOTIFICATION_SETTING_TAG = "NOTIFICATION_SETTING_TAG";
	public static final String NOTIFICATION_MESSAGE_EVENT = "in.parent.NOTIFICATION_MESSAGE_EVENT";
	public static final String NOTIFICATION_BLOG = "in.parent.NOTIFICATION_BLOG";
	public static final String NOTIFICATION_DISCUSSIONS = "in.parent.NOTIFICATION_DISCUSSIONS";
	public static final String NOTIFICATION_DAYCARE_REPORTS = "in.parent.NOTIFICATION_DAYCARE_REPORTS";

	private static List<NotificationSettingByUser> getNotificationSetting()
	{
		String json = PreferenceServiceDefault.getInstance().getString(NOTIFICATION_SETTING_TAG);
		Gson gson = GsonBuilderEntity.getJsonBuilder();
		// The TypeToken keeps the generic element type, so Gson builds NotificationSettingByUser
		// objects rather than untyped maps; a null result means no stored list.
		Type listType = new TypeToken<List<NotificationSettingByUser>>()
		{
		}.getType();
		return gson.fromJson(json, listType);
	}

	public static NotificationSetting getNotificationSettingById(String userId)
	{
		List<NotificationSettingByUser> userList = getNotificationSetting();
		if (userList != null && userId != null)
		{
			for (NotificationSettingByUser user : userList)
			{
				// The first match wins; entries with a null id are skipped rather than compared.
				if (user.getUserId() != null && user.getUserId().equals(userId))
				{
					return user.getNotificationSetting();
				}
			}
		}
		return null;
	}

	private static void saveNotificationSetting(List<NotificationSettingByUser> userList)
	{
		PreferenceServiceDefault.getInstance().setString(NOTIFICATION_SETTING_TAG, new Gson().toJson(userList));

	}

	/**
	 * Writes the whole list back. The first entry with the same id is changed; a user without one
	 * is added.
	 */
	public static void setNotificationSettingById(String userId, NotificationSetting setting)
	{
		List<NotificationSettingByUser> userList = getNotificationSetting();
		if (userList != null)
		{
			for (int i = 0; i < userList.size(); i++)
			{
				// With a null userId nothing matches here, so the code below appends an entry
				// whose id is null.
				if (userId != null && userId.equals(userList.get(i).getUserId()))
				{
					userList.get(i).setNotificationSetting(setting);
					saveNotificationSetting(userList);
					return;
				}
			}
		}
		else
		{
			userList = new ArrayList<>();
		}
		userList.add(new NotificationSettingByUser(userId, setting));
		saveNotificationSetting(userList);
	}

	public static boolean isNOTIFY(String constant)
	{
		NotificationSetting setting = PrefNotificationSetting.getNotificationSettingById(AppUtil.getUserId());
		if (setting != null)
		{
			// An unknown constant falls to default and counts as enabled, as does a user with no
			// stored setting; constant must be non-null once a setting exists, because a string
			// switch on null throws.
			switch (constant)
			{
				case NOTIFICATION_MESSAGE_EVENT:
					return setting.isMessageEvent;
				case NOTIFICATION_BLOG:
					return setting.isBlog;
				case NOTIFICATION_DISCUSSIONS:
					return setting.isDiscussions;
				case NOTIFICATION_DAYCARE_REPORTS:
					return setting.isDayCare;
				default:
					return true;
			}
		}
		return true;
	}
}
