/*
 * Lists authorized-person approval requests with name, relation, status and request type, and
 * colors the status label green, red or blue. Photos load through Glide with a listener. On
 * failure, handle schedules one reload 10 seconds later through a Handler, using the application
 * context rather than the adapter's. The runnable field is shared by all rows and holds whichever
 * retry was scheduled last.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.AuthorizedPerson;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AdapterAuthorizedWithout extends RecyclerView.Adapter<AdapterAuthorizedWithout.ViewHolder> {
    private Context context;
    private ArrayList<AuthorizedPerson> mDataList;
    /**
     * Each call to handle replaces this with the newest retry.
     */
    private Runnable runnable;

    public AdapterAuthorizedWithout(Context context, ArrayList<AuthorizedPerson> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_without_authorized_person;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Read at the holder's adapter position; the holder and person are captured by the Glide
        // listener below.
        final AuthorizedPerson person = mDataList.get(holder.getAdapterPosition());

        holder.txtName.setText(MessageFormat.format("{0}", person.Name));
        holder.txtRalation.setText(MessageFormat.format("{0}", person.Relation));
        holder.txtStatus.setText(MessageFormat.format("{0}", person.StatusLabel));
        // A fixed label is prefixed, e.g. ApprovalRequestTypeLabel "Pickup" shows "Request Type :
        // Pickup".
        holder.txtRequestFor.setText(MessageFormat.format("Request Type : {0}", person.ApprovalRequestTypeLabel));

        // StatusLabel is dereferenced here, so it must be non-null. Matching ignores case, so
        // "APPROVED" and "approved" both turn green, and every other label falls through to blue.
        // All three branches set a background because rows are recycled.
        if (person.StatusLabel.equalsIgnoreCase("Approved")) {
            holder.txtStatus.setBackground(context.getResources().getDrawable(R.drawable.roundbutton_big_green));
        } else if (person.StatusLabel.equalsIgnoreCase("Rejected")) {
            holder.txtStatus.setBackground(context.getResources().getDrawable(R.drawable.roundbutton_big_red));
        } else {
            holder.txtStatus.setBackground(context.getResources().getDrawable(R.drawable.roundbutton_big_blue));
        }

        if (person.Image != null) {
            // override(200) sets both width and height to 200. DiskCacheStrategy.RESOURCE stores
            // the decoded, transformed image on disk, so a later load of the same URL can reuse
            // the round crop without decoding the source again.
            GlideApp.with(context)
                    .load(person.Image)
                    .placeholder(R.drawable.user)
                    .override(200)
                    .centerCrop()
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            //Fail
                            handle(holder.imgUser,person.Image);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            //Success
                            holder.imgUser.setImageDrawable(resource);
                            return false;
                        }
                    }).into(holder.imgUser);

        } else {
            holder.imgUser.setImageResource(R.drawable.user);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    // Retries loading the image once after a 10 second delay
    private void handle(final ImageView imageView, final String url) {
        // new Handler() binds to the calling thread's Looper, and Glide calls listeners on the
        // main thread, so the retry runs there.
        final Handler handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                handler.removeCallbacks(runnable);
                // Both captured values are checked before the retry starts the new request.
                if (url != null && imageView != null) {
                    // An IllegalArgumentException raised while starting the request is logged and
                    // dropped, so the delayed retry cannot crash the app.
                    try {
                        // This request has no listener, so a second failure is not retried; each
                        // failed bind gets at most one retry.
                        GlideApp.with(MainApplication.getAppContext()).load(url)
                                .placeholder(R.drawable.user)
                                .override(200)
                                .centerCrop()
                                .circleCrop()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(imageView);
                    } catch (IllegalArgumentException ex) {
                        Log.e("Error", "IllegalArgumentException");
                    }
                }
            }
        };
        // 10000 ms means the reload starts 10 seconds after the failure was reported.
        handler.postDelayed(runnable, 10000);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_click)
        RelativeLayout layoutEdit;
        @BindView(R.id.user_image)
        ImageView imgUser;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_relation)
        TextView txtRalation;
        @BindView(R.id.txt_status)
        TextView txtStatus;
        @BindView(R.id.txt_request_for)
        TextView txtRequestFor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fonts are set once per holder, since the four TextViews are reused across binds.
            MainApplication.getInstance().setFontRegular(txtName);
            MainApplication.getInstance().setFontRegular(txtRalation);
            MainApplication.getInstance().setFontRegular(txtStatus);
            MainApplication.getInstance().setFontRegular(txtRequestFor);
        }
    }
}
