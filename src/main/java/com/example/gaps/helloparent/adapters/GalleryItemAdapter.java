/*
 * Shows attachments as square thumbnails, each a third of the screen width, and opens a zoom
 * screen when one is tapped. onBindViewHolder sizes the image, loads a thumbnail URL with Glide,
 * and sets a click handler. That handler sends the whole attachment list as JSON, plus the tapped
 * item's index, to ImageZoomActivity.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.commonpage.ImageZoomActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryItemAdapter extends RecyclerView.Adapter<GalleryItemAdapter.ViewHolder> {

    /**
     * Held by reference as passed in. The tap handler serializes the list's contents at tap time,
     * so changes made after binding are sent too.
     */
    private ArrayList<Attachment> _attachments;
    /**
     * The activity given to the constructor, used for resources, for Glide and to start the zoom
     * screen.
     */
    private Context context;

    public GalleryItemAdapter(FragmentActivity activity,
                              ArrayList<Attachment> _attachments) {
        this.context = activity;
        this._attachments = _attachments;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gallery_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Attachment attachment = _attachments.get(position);

        // set the layout params with a third of the device's screen width
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Integer division rounds down. A 1080-pixel-wide screen gives 360, so each image is 360
        // by 360 pixels, and a 1081-pixel screen also gives 360.
        int width = metrics.widthPixels / 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        // Fresh LinearLayout params are set on each bind, replacing any size, margins or weight
        // the image had from the layout file.
        holder.galleryImage.setLayoutParams(layoutParams);

        // Loads the URL AppUtil derives from the attachment URL, not the attachment URL itself.
        Glide.with(context).load(AppUtil.getThumbnailUrl(attachment.getUrl())).into(holder.galleryImage);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The index of the first element equal to the tapped attachment, or -1 if there is
                // none.
                int index = _attachments.indexOf(attachment);

                Intent i = new Intent(context, ImageZoomActivity.class);
                Bundle b = new Bundle();

                // The full list is serialized with Gson and goes as a JSON array under the extra
                // ImageZoomActivity reads.
                Gson gson = new Gson();
                String json = gson.toJson(_attachments);

                JSONArray jsonAttachments = null;
                try {
                    // The Gson output is parsed into a JSONArray and written back with toString,
                    // so the extra holds JSONArray's text rather than Gson's own string.
                    jsonAttachments = new JSONArray(json);

                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("jsonAttachments", jsonAttachments);
                    b.putString(AppConstants.ATTACHMENT_LIST, jsonAttachments.toString());

                } catch (JSONException e) {
                    // If parsing fails, the list is left out, but "position" is still sent
                    // and the activity still starts.
                    Log.d("Error", "JSONException");
                }

                // The key "position" is a literal while the list key comes from AppConstants. The
                // zoom screen must read both under these exact keys.
                b.putInt("position", index);

                i.putExtras(b);
                // Started from the adapter's context, which is the activity given to the
                // constructor, so the new screen joins that activity's task.
                context.startActivity(i);
            }
        });
    }


    @Override
    public int getItemCount() {
        return _attachments.size();
    }

    @Override
    public long getItemId(int position) {
        // Base behaviour returns RecyclerView.NO_ID for every row, so rows have no stable ids.
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.galleryImage)
        ImageView galleryImage;

        @BindView(R.id.layout)
        LinearLayout layout;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills galleryImage and layout from the cell view. Both stay null until this returns.
            ButterKnife.bind(this, itemView);
        }
    }

}
