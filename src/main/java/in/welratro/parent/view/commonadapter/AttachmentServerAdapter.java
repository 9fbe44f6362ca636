/*
 * Shows attachments from the server as thumbnails loaded by URL and opens a zoom screen when one
 * is tapped. The whole list is serialized to JSON with Gson and sent along with the tapped index.
 * The zoom screen therefore gets every attachment and can start at the one pressed.
 */
package in.welratro.parent.view.commonadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.view.commonpage.ImageZoomActivity;

import java.util.ArrayList;

public class AttachmentServerAdapter extends RecyclerView.Adapter<AttachmentServerAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Attachment> mDataList;

    public AttachmentServerAdapter(Context context, ArrayList<Attachment> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads the item at the holder's adapter position rather than the position argument. The
        // two agree during a normal bind.
        Attachment item = mDataList.get(holder.getAdapterPosition());
        if (item == null) {
            return;
        }
        // The image is scaled to 200x200, and the placeholder shows until the URL has loaded.
        Glide.with(context).load(item.getUrl()).placeholder(R.drawable.placeholder).override(200, 200).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The list is serialized when the tap happens, so the extra holds its contents at
                // that moment, not at bind time.
                bundle.putString(AppConstants.ATTACHMENT_LIST, new Gson().toJson(mDataList));
                // The index is read at click time, so it stays correct if items have shifted since
                // the row was bound.
                bundle.putInt(AppConstants.POSITION, holder.getAdapterPosition());
                Intent intent = new Intent(context, ImageZoomActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attachments, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        public ImageView imageView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
