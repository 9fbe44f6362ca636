/*
 * Helpers around Android's download manager: getting a file name and MIME type from a URL, and
 * checking that the system downloads provider package is enabled. When resolve finds it disabled,
 * it shows a dialog whose OK button opens that package's settings screen so the user can turn it
 * back on. It then returns false so callers can skip the download.
 */
package in.welratro.parent.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import in.welratro.parent.R;

public class DownloadManagerSelf {
    private static String TAG = "DownloadManagerSelf";

    /**
     * Keeps the text after the last slash, then cuts at the first ? and the first #. For example,
     * /files/report.pdf?v=2#top gives report.pdf, and a URL with no slash is used whole. The URL
     * must not be null.
     */
    public static String getFileNameFromUrl(String webUrl){
        return webUrl.substring(webUrl.lastIndexOf('/') + 1).split("\\?")[0].split("#")[0];
    }

    // getting the mime type from url
    public static String getMimeType(String url) {
        String type = null;
        // Returns null when MimeTypeMap knows no type for the URL's extension.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private static final String DOWNLOAD_MANAGER_PACKAGE_NAME = "com.android.providers.downloads";
    /**
     * Returns false after showing the enable dialog, so the caller should not start a download in
     * that case.
     */
    public static boolean resolve(Context context) {
        boolean resolve = resolveEnable(context);
        if (!resolve) {
            createDialog(context);
            return resolve;
        }
        return true;
    }

    private static boolean resolveEnable(Context context) {
        boolean enable = false;
        int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE_NAME);
        // Default and enabled states both count as enabled; only the three disabled states fail
        // the check.
        if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER &&
                state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
            enable = true;
        }
        return enable;
    }

    private static void createDialog(final Context context) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        View convertView = View.inflate(context, R.layout.dialog_common, null);
        alertDialog.setView(convertView);
        TextView txt_message = (TextView) convertView.findViewById(R.id.txt_message);
        txt_message.setText("Please enable download setting.");

        TextView txt_title = (TextView) convertView.findViewById(R.id.txt_title);
        txt_title.setText("Alert");
        final TextView btnCancel = (TextView) convertView.findViewById(R.id.btn_cancel);
        final TextView btnSave = (TextView) convertView.findViewById(R.id.btn_save);
        btnSave.setText("OK");
        btnCancel.setText("Cancel");

        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        // Listeners are attached after show. They capture the final dialog to dismiss it, and OK
        // then sends the user to settings.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                enableDownloadManager(context);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Tries the downloads provider's app details screen first, then the general applications list.
     * If neither screen exists, the failure is silently dropped.
     */
    private static void enableDownloadManager(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + DOWNLOAD_MANAGER_PACKAGE_NAME));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "ActivityNotFoundException");
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
            }
        }
    }
}
