/*
 * Shows album items, both photos and videos, as cards in a RecyclerView, each with like, comment
 * and share controls. onBindViewHolder fills a card from the AlbumImage at the holder's position
 * and sets click listeners. These listeners change that same AlbumImage in place and call back
 * into the AlbumImagesActivity given to the constructor to open comments or send a like. Share
 * clicks build one of three things: a plain-text intent with the video link, a PNG drawn from the
 * card's current image, or a PNG from a bitmap that Picasso downloads. The last two hand a file
 * Uri to a send chooser.
 */
package com.example.gaps.helloparent.adapters;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.AlbumImagesActivity;
import com.example.gaps.helloparent.activities.ImageZoomGalleryActivity;
import com.example.gaps.helloparent.activities.VideoPlayerActivity;
import com.example.gaps.helloparent.domain.Album;
import com.example.gaps.helloparent.domain.AlbumImage;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.MDToast;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

public class AlbumImageAdapter extends RecyclerView.Adapter<AlbumImageAdapter.ViewHolder> {

    /**
     * Always the AlbumImagesActivity passed to the constructor. The listeners cast it back to that
     * class to call redirectToCommentActivity and likeImage.
     */
    private Context context;
    /**
     * The caller's list, stored without copying. getItemCount reads its size on every call, so
     * whoever adds or removes entries must also tell the adapter.
     */
    private ArrayList<AlbumImage> _albumImages;
    /**
     * Its JSON form goes to the zoom gallery, and its Title goes into the video share text.
     */
    private Album _album;
    /**
     * Holds the Picasso target from the latest shareImage call, so the callback stays reachable
     * until the bitmap arrives. Each new share call replaces it.
     */
    private Target shareTarget;

    public AlbumImageAdapter(AlbumImagesActivity context, ArrayList<AlbumImage> albumImages, Album album) {
        this.context = context;
        _albumImages = albumImages;
        _album = album;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The item is taken at holder.getAdapterPosition(), not the position argument. The
        // listeners below read getAdapterPosition again when clicked, so they report the holder's
        // position at click time.
        final AlbumImage albumImage = _albumImages.get(holder.getAdapterPosition());


        // Set on every bind, because a recycled holder still shows the heart from the item it
        // showed before.
        if (albumImage.IsLikeByMe)
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
        else
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));

        // The comment preview and the add-comment row are shown only when the item has a latest
        // comment; with no comment, both are hidden.
        if(_albumImages.get(holder.getAdapterPosition()).LatestComment != null) {
            // Latest Comments
            if(_albumImages.get(holder.getAdapterPosition()).LatestComment.CreatedBy != null) {
                // override(300) sizes the decode to 300 px, centerCrop fills that square, and
                // circleCrop then cuts the round avatar.
                GlideApp.with(context)
                        .load(_albumImages.get(holder.getAdapterPosition()).LatestComment.CreatedBy.Image)
                        .override(300)
                        .centerCrop()
                        .circleCrop()
                        .into(holder.userImage);
                holder.createdBy.setText(_albumImages.get(holder.getAdapterPosition()).LatestComment.CreatedBy.Name);
            } else {
                // clear cancels any Glide load still pending on this recycled view, so a late
                // avatar from an earlier item can't replace the default drawable set below.
                GlideApp.with(context).clear(holder.userImage);
                holder.createdBy.setText("");
                holder.userImage.setImageDrawable(context.getResources().getDrawable(R.drawable.user));
            }
            holder.latestComment.setText(_albumImages.get(holder.getAdapterPosition()).LatestComment.Body);
            holder.latestCommentLayout.setVisibility(View.VISIBLE);
            holder.addCommentLayout.setVisibility(View.VISIBLE);
        } else {
            holder.latestCommentLayout.setVisibility(View.GONE);
            holder.addCommentLayout.setVisibility(View.GONE);
        }

        // Current user's avatar next to the comment box
        if (AppUtil.getUser() != null && AppUtil.getUser().Image != null) {
            GlideApp.with(context)
                    .load(AppUtil.getUser().Image)
                    .override(300)
                    .centerCrop()
                    .circleCrop()
                    .into(holder.img_my_image);
        } else {
            holder.img_my_image.setImageDrawable(context.getResources().getDrawable(R.drawable.user));
        }

        holder.txt_give_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the clicked row's current position in the static
                // AppConstants.ALBUM_POSITION before opening comments. The same position is also
                // passed to the activity directly.
                AppConstants.ALBUM_POSITION = -1;
                AppConstants.ALBUM_POSITION = holder.getAdapterPosition();
                ((AlbumImagesActivity) context).redirectToCommentActivity(albumImage, holder.getAdapterPosition());
            }
        });

        // A URL ending in one of these video extensions, compared in lower case, counts as a
        // video; for example "clip.MOV" becomes "clip.mov" and matches. Such rows show the play
        // icon and no thumbnail. This test is separate from the Type == 1 check the click handlers
        // use.
        if (albumImage.Url.toLowerCase().endsWith(".mp4".toLowerCase())
                || albumImage.Url.toLowerCase().endsWith(".3gp".toLowerCase())
                || albumImage.Url.toLowerCase().endsWith(".flv".toLowerCase())
                || albumImage.Url.toLowerCase().endsWith(".avi".toLowerCase())
                || albumImage.Url.toLowerCase().endsWith(".mkv".toLowerCase())
                || albumImage.Url.toLowerCase().endsWith(".mov".toLowerCase())
                || albumImage.Url.toLowerCase().endsWith(".mpeg".toLowerCase())) {
            holder.iconVideo.setVisibility(View.VISIBLE);
            // Cancels a pending image load from the recycled row before nulling the drawable, so
            // an old photo can't appear on a video card.
            GlideApp.with(context).clear(holder.galleryImage);
            holder.galleryImage.setImageDrawable(null);
        } else {
            holder.iconVideo.setVisibility(View.GONE);
            GlideApp.with(context)
                    .load(albumImage.Url)
                    .into(holder.galleryImage);
        }

        // Width matches the parent and height comes from the item's imageHeight in pixels. An item
        // with imageHeight 600 gets a 600 px tall view before its image has loaded.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.height = albumImage.imageHeight;
        holder.galleryImage.setLayoutParams(params);

        // MessageFormat puts the count in place of {0}; CommentCount 3 with a "Comments" string
        // gives "3 Comments". Number formatting follows the locale, so 1200 becomes "1,200" in
        // English.
        holder.commentCount.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.text_comments), _albumImages.get(holder.getAdapterPosition()).CommentCount));
        // Despite its name, btnDisLike shows the like count.
        holder.btnDisLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.text_likes), _albumImages.get(holder.getAdapterPosition()).LikeCount));

        holder.galleryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Albums Image", "Click", "open zoomable Image by Id - " + albumImage.Id);
                // Type 1 opens the video player with the URL and title. Any other type opens the
                // zoom gallery, which gets the whole album as JSON plus this row's current
                // position.
                if (albumImage.Type == 1) {
                    startVideoPlayer(albumImage.Url, albumImage.Title);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("album", _album.toJson());
                    bundle.putInt("position", holder.getAdapterPosition());
                    Intent intent = new Intent(context, ImageZoomGalleryActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change is shown locally first, and the server call comes after. From
                // LikeCount 5 and not liked, a click gives 6 and a filled heart; a second click
                // gives 5 and an empty heart.
                if (albumImage.IsLikeByMe) {
                    albumImage.LikeCount--;
                    holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                } else {
                    albumImage.LikeCount++;
                    holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                }

                // Flipped after the branch, because the branch has to read the old state to choose
                // between up and down.
                albumImage.IsLikeByMe = !albumImage.IsLikeByMe;
                holder.btnDisLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.text_likes), albumImage.LikeCount));

                // The animation plays before likeImage asks the activity to send the like, so the
                // visible change doesn't wait on that call.
                AppUtil.bounceAnimation(context, holder.likeLayout);
                ((AlbumImagesActivity) context).likeImage(albumImage.Id);
                MainApplication.getInstance().trackEvent("Albums Image", "Like", "like Album image by ID - " + albumImage.Id);
            }
        });

        holder.commentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same position handoff as the comment text field above.
                AppConstants.ALBUM_POSITION = -1;
                AppConstants.ALBUM_POSITION = holder.getAdapterPosition();
                MainApplication.getInstance().trackEvent("Albums Image", "Comment", "click comment album " + albumImage.Id);
                ((AlbumImagesActivity) context).redirectToCommentActivity(albumImage, holder.getAdapterPosition());
            }
        });

        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Albums Image", "Share", "click share " + albumImage.Id);
                // Routing: Type 1 shares the video link as text. An item with Dimensions shares
                // the bitmap the card already shows. Otherwise the image is downloaded again
                // through shareImage.
                if (albumImage.Type == 1)
                    shareVideo(context, _album.Title, albumImage.Url);
                else
                    if (albumImage.Dimensions != null)
                        share(holder.galleryImage, context, false);
                    else
                        shareImage(albumImage.Url, context, false);
            }
        });

        holder.imgWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Albums Image", "Share", "click share " + albumImage.Id);
                // Same routing as the share button, with the WhatsApp flag set. The video case
                // makes the same call, so it opens the general chooser.
                if (albumImage.Type == 1)
                    shareVideo(context, _album.Title, albumImage.Url);
                else if (albumImage.Dimensions != null)
                    share(holder.galleryImage, context, true);
                else
                    shareImage(albumImage.Url, context, true);
            }
        });
    }

    /**
     * Builds a text share naming the selected student by the first word of their name. "Asha Rao"
     * gives "Asha". A name of only spaces splits into an empty array and leaves an empty name.
     * With no matching student, childName stays empty. If several students match, the last one
     * wins.
     */
    private void shareVideo(Context context, String title, String downloadLink) {
        if (context != null) {
            AppUtil.getUser();
            String childName = "";
            if (AppUtil.getStudentId() != null){
                for (Student student : AppUtil.getUser().Students) {
                    if (student.Id.equals(AppUtil.getStudentId())) {
                        String[] nameArr = student.Name.split(" ");
                        if(nameArr.length > 0)
                            childName = nameArr[0];
                        else
                            childName = "";
                    }
                }
            }

            final String shareBody =
                    "Hey, I am sharing " + childName + " video of album name - " + title +
                            "\n" + downloadLink +
                            "\n Shared via Hello Parent." ;

            // ACTION_SEND with text/plain, wrapped in a chooser so the user picks the target app.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hello Parent");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            context.startActivity(Intent.createChooser(sharingIntent, "Share"));
        }
    }

    /**
     * Passes the video URL and the item title under the extra keys "url" and "filename".
     */
    private void startVideoPlayer(String videoUrl, String filename) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("filename", filename);
        context.startActivity(intent);
    }

    /**
     * Writes the drawable the card currently shows to a PNG and sends its Uri. The early return
     * with a toast happens only when both the write and the read storage permissions are denied.
     */
    public void share(ImageView galleryImage, Context context, boolean isWhatsApp) {
         if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                 ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            MDToast.makeText(context, context.getResources().getString(R.string.txt_allow_require_permission), MDToast.LENGTH_SHORT, 3).show();
            return;
        }

        // This is null when the view has no drawable, has zero size, or the file write fails; each
        // of these ends in the retry toast below.
        Uri bmpUri = getLocalBitmapUri(galleryImage);
        if (bmpUri != null) {
            if (isWhatsApp) {
                if (isPackageInstalled("com.whatsapp", context)) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The read grant is added above API 22 so the receiving app can open the
                    // content Uri.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Hello Parent App");
                    shareIntent.setType("image/*");
                    // setPackage limits the intent to the package "com.whatsapp";
                    // isPackageInstalled is checked first so a missing app gives a toast instead.
                    shareIntent.setPackage("com.whatsapp");
                    context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                } else {
                    MDToast.makeText(context, "WhatsApp not install", MDToast.LENGTH_SHORT, 3).show();
                }
            } else {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Hello Parent App");
                shareIntent.setType("image/*");
                context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
        } else {
            MDToast.makeText(context, "Please try again later", MDToast.LENGTH_SHORT, 3).show();
        }
    }

    /**
     * Asynchronous share: it passes the same permission gate as share, then has Picasso download
     * imageURL into a bitmap. The work happens later in onBitmapLoaded. The failure and prepare
     * callbacks are empty, so a failed download shows nothing to the user.
     */
    public void shareImage(String imageURL, Context context, boolean isWhatsApp) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            MDToast.makeText(context, context.getResources().getString(R.string.txt_allow_require_permission), MDToast.LENGTH_SHORT, 3).show();
            return;
        }


        shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Uses the method's context and isWhatsApp parameters, which the anonymous class
                // captures.
                Uri bmpUri = getLocalBitmapUri1(bitmap, context);
                if (bmpUri != null) {
                    // Construct a ShareIntent with link to image
                    if (isWhatsApp) {
                        if (isPackageInstalled("com.whatsapp", context)) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Hello Parent App");
                            shareIntent.setType("image/*");
                            shareIntent.setPackage("com.whatsapp");
                            context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                        } else {
                            MDToast.makeText(context, "WhatsApp not install", MDToast.LENGTH_SHORT, 3).show();
                        }
                    } else {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Hello Parent App");
                        shareIntent.setType("image/*");
                        context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    }
                } else {
                    MDToast.makeText(context, "Please try again later.", MDToast.LENGTH_SHORT, 3).show();
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // This call returns at once; the share happens only when the load finishes and calls
        // shareTarget.
        Picasso.get().load(imageURL).into(shareTarget);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package manager doesn't report the
     * package, and that is turned into false.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A BitmapDrawable gives its bitmap directly. Any other drawable is drawn into a new ARGB_8888
     * bitmap the size of the view, which is why a view with zero width or height returns null. The
     * PNG then goes to the public Downloads directory.
     */
    public Uri getLocalBitmapUri(ImageView imageView) {
        // Extract Bitmap from ImageView drawable
        Drawable drawable = imageView.getDrawable();
        if (drawable == null)
            return null;
        Bitmap bmp;
        if (drawable instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            if (imageView.getWidth() <= 0 || imageView.getHeight() <= 0)
                return null;
            bmp = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
            drawable.draw(new Canvas(bmp));
        }
        // Store image to the public Downloads directory
        Uri bmpUri = null;
        try {
            // The current time in milliseconds makes each name new, so every share writes a new
            // file, and nothing here deletes them.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 90.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            if (Build.VERSION.SDK_INT < 24) {
                bmpUri = Uri.fromFile(file);
            } else {
                bmpUri =
                        FileProvider.getUriForFile(MainApplication.getAppContext(), "in.welratro.parent.provider", file);
            }
        } catch (IOException e) {
            // An IOException is only logged, and the method returns null; callers turn that into a
            // "try again" toast.
            Log.e("Uri", "Exception");
        }
        return bmpUri;
    }

    /**
     * Same save-and-Uri steps as getLocalBitmapUri, but for a bitmap already downloaded. The file
     * goes to the app's own external Pictures directory, and no mkdirs call is made here.
     */
    public Uri getLocalBitmapUri1(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            if (Build.VERSION.SDK_INT < 24) {
                bmpUri = Uri.fromFile(file);
            } else {
                bmpUri =
                        FileProvider.getUriForFile(MainApplication.getAppContext(), "in.welratro.parent.provider", file);
            }
        } catch (IOException e) {
            Log.e("Uri", "Exception");
        }
        return bmpUri;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return _albumImages.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.galleryImage)
        ImageView galleryImage;
        @BindView(R.id.btnComment)
        TextView btnComment;
        @BindView(R.id.btnLike)
        TextViewAwesomeWebFont btnLike;
        @BindView(R.id.likeLayout)
        LinearLayout likeLayout;
        @BindView(R.id.commentsLayout)
        LinearLayout commentsLayout;
        @BindView(R.id.btndisLike)
        TextView btnDisLike;
        @BindView(R.id.commentCount)
        TextView commentCount;
        @BindView(R.id.latestCommentLayout)
        LinearLayout latestCommentLayout;
        @BindView(R.id.latestComment)
        TextView latestComment;
        @BindView(R.id.createdBy)
        TextView createdBy;
        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.img_my_image)
        ImageView img_my_image;
        @BindView(R.id.txt_give_comment)
        TextView txt_give_comment;
        @BindView(R.id.addCommentLayout)
        RelativeLayout addCommentLayout;
        @BindView(R.id.img_share)
        ImageView imgShare;
        @BindView(R.id.img_whatsapp)
        ImageView imgWhatsApp;
        @BindView(R.id.icon_video)
        ImageView iconVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before setFontIconMoon, because btnComment stays null until
            // ButterKnife.bind has filled it.
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontIconMoon(btnComment);
        }
    }
}
