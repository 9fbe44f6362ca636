/*
 * Shows a list of albums in a RecyclerView, each row with its title, like and comment counts, and
 * a nested horizontal list of its images built by AlbumItemAdapter. Rows are inflated in
 * onCreateViewHolder, whose ViewHolder binds views and sets fonts once, and are filled in
 * onBindViewHolder. That method also wires three click paths: an image tap or a row tap stores a
 * position in AppConstants.ALBUM_REFRESH_POSITION and asks the AlbumsFragment to load the album by
 * id, while the share area builds a text message and opens the system share chooser. The album
 * list is held by reference, so changes to it appear only after the adapter is notified.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.AlbumsFragment;
import com.example.gaps.helloparent.domain.Album;
import com.example.gaps.helloparent.domain.AlbumImage;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.listener.AlbumItemClickListener;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list read by position; getItemCount returns its size, so it must not be null.
     */
    private List<Album> _albums;
    /**
     * Fragment that loads a tapped album; when it is null, row and image taps do nothing, while
     * sharing still works.
     */
    private AlbumsFragment albumsFragment;

    public AlbumAdapter(Context context, AlbumsFragment albumsFragment, List<Album> notes) {
        this.context = context;
        this._albums = notes;
        this.albumsFragment = albumsFragment;
    }

    @NonNull
    @Override
    public AlbumAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_album, parent, false);
        return new AlbumAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumAdapter.ViewHolder holder, final int position) {
        final Album album = _albums.get(position);

        // A missing title shows as empty text and a missing count shows as "0". If a count is a
        // number, MessageFormat also applies locale grouping, so 1234 shows as "1,234" in an
        // English locale.
        holder.txtName.setText(MessageFormat.format("{0}", album.Title != null ? album.Title : ""));
        holder.txtLike.setText(MessageFormat.format("{0}", album.LikesCount != null ? album.LikesCount : "0"));
        holder.txtComment.setText(MessageFormat.format("{0}", album.CommentCount != null ? album.CommentCount : "0"));

        // A new inner adapter and layout manager are set on every bind, so a recycled row never
        // keeps the images of the album it showed before.
        AlbumItemAdapter albumItemAdapter = new AlbumItemAdapter(context, album.Images, album.Id, position);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setAdapter(albumItemAdapter);

        albumItemAdapter.setOnClickListener(new AlbumItemClickListener() {
            @Override
            public void onItemClick(View view, String albumId, int position) {
                if (albumsFragment != null && albumId != null) {
                    // The position stored here is the one the inner adapter passes back, not read
                    // from the outer holder, and it is written to the shared static before the
                    // album fetch is requested.
                    AppConstants.ALBUM_REFRESH_POSITION = position;
                    albumsFragment.getAlbumById(albumId);
                }
            }
        });

        holder.layoutShareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(context, album.Title, album.Id);
            }
        });

        holder.linearClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (albumsFragment != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it stays correct if rows have moved since binding.
                    AppConstants.ALBUM_REFRESH_POSITION = holder.getAdapterPosition();
                    albumsFragment.getAlbumById(album.Id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return _albums.size();
    }

    @Override
    public long getItemId(int position) {
        // The base implementation returns RecyclerView.NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    /**
     * Returns the first image flagged as cover, or the first image when none is flagged; an empty
     * list makes images.get(0) throw IndexOutOfBoundsException.
     */
    public AlbumImage getCoverImage(List<AlbumImage> images) {
        for (AlbumImage image : images) {
            if (image.IsCoverImage) {
                return image;
            }
        }
        return images.get(0);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView txtName;

        @BindView(R.id.recycler_album_item)
        RecyclerView recyclerView;

        @BindView(R.id.icon_like)
        TextViewAwesomeWebFont iconLike;

        @BindView(R.id.icon_comment)
        TextView icon_comment;

        @BindView(R.id.icon_share)
        TextView icon_share;

        @BindView(R.id.txt_like)
        TextView txtLike;

        @BindView(R.id.txt_comment)
        TextView txtComment;

        @BindView(R.id.txt_share)
        TextView txtShare;

        @BindView(R.id.layout_share_click)
        LinearLayout layoutShareClick;

        @BindView(R.id.albumLayout)
        LinearLayout linearClick;

        /**
         * Fonts are applied once here when the row is created, not on every bind, because a
         * recycled holder keeps its typefaces.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            MainApplication.getInstance().setFontSemiBold(txtName);
            MainApplication.getInstance().setFontRegular(txtLike);
            MainApplication.getInstance().setFontRegular(txtComment);
            MainApplication.getInstance().setFontRegular(txtShare);

            MainApplication.getInstance().setFontIconMoon(icon_comment);
            MainApplication.getInstance().setFontIconMoon(icon_share);
        }
    }

    private void share(Context context, String blogTitle, String blogId) {
        if (context != null) {

            // The link is the webUrl string resource followed by "gallery/" and the album id, so
            // an album id of 42 gives webUrl + "gallery/42".
            String shareBody = context.getResources().getString(R.string.webUrl)
                    + "gallery/" + blogId;

            AppUtil.getUser();
            String studentId = AppUtil.getStudentId();
            String studentFirstName = "";

            // With no selected student, the name part stays empty. For each student whose Id
            // equals the selected id, the first space-separated word of the name is kept, so "Sam
            // Lee" gives "Sam". A name made only of spaces splits to an empty array and yields "".
            if (studentId != null) {
                for (Student student : AppUtil.getUser().Students) {
                    if (student.Id.equals(AppUtil.getStudentId())) {
                        String studentName = student.Name;
                        String[] studentNameArray = studentName.split(" ");

                        if (studentNameArray.length > 0) {
                            studentFirstName = studentNameArray[0];
                        } else {
                            studentFirstName = "";
                        }
                    }
                }
            }

            String shareMessage = "Hey, I am sharing " + studentFirstName + " pictures of " + blogTitle
                    + ". See more pictures here " + shareBody + "\n Shared via Hello Parent.";

            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hello Parent");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
            // The chooser lets the user pick any app that accepts plain text; nothing is shared
            // when context is null.
            context.startActivity(Intent.createChooser(sharingIntent, "Share"));
        }
    }
}
