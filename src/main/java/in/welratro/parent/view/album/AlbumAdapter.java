/*
 * Adapts the shared Album list into a vertical list in which each row shows a title, a horizontal
 * strip of the album's images, and share and open actions. Row count and view type come straight
 * from the list that the activity fills. A placeholder Album with the LOADING view type is the
 * bottom spinner: addLoadingView appends it and removeLoadingView drops the last row. Tapping an
 * image or the row opens AlbumImagesActivity with the album passed as JSON, and the share icon
 * sends a text message with the album's public link.
 */
package in.welratro.parent.view.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Album;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.TimelineType;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.base.RecycleViewPagingAdapter;
import in.welratro.parent.view.commonpage.ViewHolderProgress;

import java.text.MessageFormat;
import java.util.List;

/* Adapter for the album list */
public class AlbumAdapter extends RecycleViewPagingAdapter {
    private Context context;
    /**
     * The caller's list instance itself, so changes made by the activity show up here.
     */
    private List<Album> mDataList;
    private static String TAG = "AlbumAdapter";

    public AlbumAdapter(Context context, List<Album> dataList) {
        this.context=context;
        mDataList=dataList;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each Album carries its own view type; onCreateViewHolder builds holders only for LOADING
        // and POST.
        return mDataList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Album album = mDataList.get(position);
        // Null entries are left unbound.
        if (album == null) return;
        // The progress row has no data, so it is bound with null.
        if (viewHolder instanceof ViewHolderProgress) {
            ((ViewHolderProgress) viewHolder).bind(null);
        } else {
            ((ViewHolderItem)viewHolder).bind(album);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TimelineType.LOADING:
                return new ViewHolderProgress(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_load_more, viewGroup, false));
            case TimelineType.POST:
                return new ViewHolderItem(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_album, viewGroup, false));
        }
        // Any view type other than LOADING or POST yields null.
        return null;
    }

    @Override
    public void addLoadingView() {
        //add loading item
        try {
            // The loading row is appended only to a non-empty list, so an empty list never gets a
            // spinner.
            if(mDataList!=null && mDataList.size()>0) {
                Album album =new Album();
                album.setViewType(TimelineType.LOADING);
                mDataList.add(album);
                notifyItemInserted(mDataList.size() - 1);
            }
        } catch (Exception e) {
            Log.d(TAG,"Exception");
        }
    }

    @Override
    public void removeLoadingView() {
        try {
            if(mDataList!=null && mDataList.size()>0) {
                // Removes the last row whatever its type, so it must follow a matching
                // addLoadingView.
                mDataList.remove(mDataList.size() - 1);
                //get last item position
                int position = mDataList.size();
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            Log.d(TAG,"Exception");
        }
    }

    /* Album View Holder */
    public class ViewHolderItem extends BaseViewHolder<Album> {
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.recycler_album_item)
        public RecyclerView recyclerView;
        @BindView(R.id.img_share_album)
        public ImageView imgShareAlbum;
        @BindView(R.id.layout_click)
        public LinearLayout linearClick;

        public ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Album album) {
            // A null title is shown as an empty string.
            txtTitle.setText(MessageFormat.format("{0}",(album.getTitle()!=null ? album.getTitle(): "")));

            // Set Album List adapter
            AlbumItemAdapter itemAdapter = new AlbumItemAdapter(album.getImages());
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(itemAdapter);

            // The tapped index is not used; any image opens the whole album, as the row click
            // does.
            itemAdapter.setOnClickListener(new TaskCallback<Integer>() {
                @Override
                public void onTaskDone(Integer object) {
                    Bundle bundle=new Bundle();
                    bundle.putString(AppConstants.DATA, album.toJson());
                    Intent intent=new Intent(context, AlbumImagesActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            imgShareAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(outerAdapter().context,album);
                }
            });

            linearClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString(AppConstants.DATA, album.toJson());
                    Intent intent=new Intent(context, AlbumImagesActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        }

        /* Share Public Link */
        public void share(Context context, Album album) {
            // Sharing does nothing without a context, an album and a public album URL.
            if(context!=null && album!=null && album.getPublicAlbumUrl()!=null) {
                String studentId=AppUtil.getStudentId();
                String studentName="";
                if(studentId!=null) {
                    // Uses the first space-separated word of the first student whose id matches;
                    // with no match or no selected student the name stays empty.
                    for (Student student : AppUtil.getStudentList())
                        if(student.getId().equals(AppUtil.getStudentId()) && student.getName()!=null) {
                            String[] strData=student.getName().split(" ");
                            if(strData.length>0)
                                studentName=strData[0];
                            break;
                        }
                }
                String shareMessage= new StringBuilder().append("Hey, I am sharing ").append(studentName).append("'s pictures of ").append(album.getTitle()).append(". " +
                        "See more pictures here ").append(album.getPublicAlbumUrl()).append("\n\nShared via Classnest.").toString();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // The message is sent as text through a chooser titled Share.
                sendIntent.setType("text/html");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Classnest");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                context.startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        }

        /**
         * Gives the inner holder access to the enclosing adapter instance, whose context the share
         * action uses.
         */
        final AlbumAdapter outerAdapter() {
            return AlbumAdapter.this;
        }
    }
}
