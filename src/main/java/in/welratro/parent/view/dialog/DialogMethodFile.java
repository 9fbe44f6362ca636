/*
 * Shows a profile picture in a plain AlertDialog built and displayed in one call, loading the
 * picture with Glide resized to 400 by 400 pixels.
 */
package in.welratro.parent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;

public class DialogMethodFile {

    /**
     * Glide is tied to the application context rather than the dialog's context, so the load
     * follows the application's lifecycle, not the dialog's.
     */
    public static void showDialogForProfileImage(Context context, String imageUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View customView = View.inflate(context, R.layout.dialog_profile_image, null);
        builder.setView(customView);

        ImageView imageView = customView.findViewById(R.id.image);

        // falls back to the default user drawable when no image url is given
        Glide.with(MainApplication.getAppContext())
                .load(imageUrl == null ? R.drawable.user : imageUrl)
                .override(400, 400)
                .into(imageView);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
