/*
 * Shares a URL's content through an Android send intent, either through the system chooser or
 * aimed at WhatsApp. shareContent classifies the URL with AppUtil and picks a MIME type. For
 * images it first downloads a bitmap with Glide, writes it to a local JPEG and shares that file's
 * URI. Every other type passes the URL itself as the stream. share builds and launches the intent
 * and appends a fixed footer to any caption. Image sharing is asynchronous, so the intent starts
 * only once Glide delivers the bitmap.
 */
package in.welratro.parent.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppShareContent {
    private static final String TAG = AppShareContent.class.getSimpleName();

    /**
     * Chooses how share launches the intent: through a chooser, or limited to the WhatsApp
     * package.
     */
    public enum ShareType{
        NORMAL,
        WHATSAPP
    }

    /**
     * Compresses the bitmap as JPEG at quality 90 into a file from AppUtil. It returns a file URI
     * below Android N, and from N on a FileProvider content URI with read and write permission
     * granted to this app's own package. It returns null if writing fails, which shareContent
     * turns into a try-again toast.
     */
    private static Uri getLocalBitmapUri(Bitmap bitmap, Context context) {
        Uri bmpUri = null;
        try {
            File file = AppUtil.createImageFileWelraTro();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                bmpUri = Uri.fromFile(file);
            }else {
                bmpUri = FileProvider.getUriForFile(MainApplication.getAppContext(),
                        "in.welratro.parent.provider", file);
                context.grantUriPermission(context.getPackageName(), bmpUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } catch (IOException e) {
            Log.e("Uri", "Exception");
        }
        return bmpUri;
    }

    private static String getMineType(AttachmentType attachmentType) {
        String mineType;
        switch (attachmentType) {
            case IMAGE:
                mineType = "image/*";
                break;
            case VIDEO:
                mineType = "video/*";
                break;
            default:
                mineType = "*/*";
        }
        return mineType;
    }

    private static void share(final Context context, final String url, Uri uri, final String content,
                              final ShareType shareType, String mimeType) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // Grants receivers access to the shared content URI on API 23 and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // A null uri means a non-image share, so the raw URL is parsed and sent as the stream
        // instead.
        share.putExtra(Intent.EXTRA_STREAM, uri == null ? Uri.parse(url) : uri);
        // With a caption such as Sports day, the text becomes the caption, a blank line and the
        // footer, and the caption is also set as the subject.
        if (content == null || content.isEmpty()) {
            share.putExtra(Intent.EXTRA_TEXT, "Shared via Hello Parent App");
        } else {
            share.putExtra(Intent.EXTRA_SUBJECT, content);
            share.putExtra(Intent.EXTRA_TEXT, content + "\n\nShared via Hello Parent App");
        }
        share.setType(mimeType);
        try {
            switch (shareType) {
                case NORMAL:
                    context.startActivity(Intent.createChooser(share, "Share"));
                    break;
                // If WhatsApp is not installed, startActivity throws and the catch below only logs
                // it.
                case WHATSAPP:
                    share.setPackage("com.whatsapp");
                    context.startActivity(share);
            }
        } catch (Exception e) {
            Log.e(TAG, "getting exception on share");
        }
    }

    public static void shareContent(final Context context, String url, String title, ShareType shareType) {
        if(url == null) {
            return;
        }
        AttachmentType attachmentType = AppUtil.attachmentType(url);
        final String mineType = getMineType(attachmentType);
        if(attachmentType.equals(AttachmentType.IMAGE)) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(MainApplication.getAppContext()).asBitmap().load(url);
            requestBuilder.into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Uri bitmapUri = getLocalBitmapUri(resource, context);
                            if(bitmapUri != null) {
                                share(context, url, bitmapUri, title, shareType, mineType);
                            } else {
                                AppUtil.showToastWarning(context, context.getResources().getString(R.string.tryAgain));
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            Log.e("", "");
                        }
                    });
        } else {
            share(context, url, null, title, shareType, mineType);
        }
    }
}
