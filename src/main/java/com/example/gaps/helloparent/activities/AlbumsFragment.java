/*
 * Lists the current student's albums in a vertical RecyclerView, keeping only albums that have at
 * least one image and showing a "no images" text when none remain. getAlbums loads the list each
 * time the view is created. onResume re-fetches one album's like and comment counts when
 * AppConstants.ALBUM_REFRESH is set, as AlbumImagesActivity.likeImage does. getAlbumById fetches
 * an album and opens AlbumImagesActivity with it as JSON. Progress is shown through the host,
 * which must be a GalleryActivity for the casts to succeed.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.AlbumAdapter;
import com.example.gaps.helloparent.domain.Album;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumsFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.textNoImages)
    TextView noImages;

    /*data*/
    private AlbumAdapter albumAdapter;
    private List<Album> _albums = new ArrayList<>();

    private UserService _userService = new UserService();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contactView = inflater.inflate(R.layout.activity_albums, container, false);
        ButterKnife.bind(this, contactView);

        albumAdapter = new AlbumAdapter(getActivity(), this, _albums);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(albumAdapter);
        // Runs on every view creation, so returning to a recreated view reloads the list.
        getAlbums();
        return contactView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ALBUM_REFRESH_POSITION indexes _albums and must be in range; the flags are cleared as
        // soon as the request is sent, and while the list is empty they stay set for the next
        // resume.
        if(AppConstants.ALBUM_REFRESH && AppConstants.ALBUM_REFRESH_POSITION != -1){
            if(_albums !=null && _albums.size() > 0){
                notifySingleAlbum(_albums.get(AppConstants.ALBUM_REFRESH_POSITION).Id,AppConstants.ALBUM_REFRESH_POSITION);
                AppConstants.ALBUM_REFRESH = false;
                AppConstants.ALBUM_REFRESH_POSITION = -1;
            }

        }

    }

    /**
     * Updates only LikesCount and CommentCount of the album at position and redraws that single
     * row; failures are ignored and the other fields keep their old values.
     */
    public void notifySingleAlbum(String albumId,final  int position){
        _userService.getAlbumById(AppUtil.getStudentId(), albumId).enqueue(new Callback<Album>() {
            @Override
            public void onResponse(@NonNull Call<Album> call, @NonNull Response<Album> response) {
                // Skips the update once the host activity is gone or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if(position != -1) {
                        if (response.isSuccessful()) {
                            Album album = response.body();
                            if (album != null) {
                                _albums.get(position).LikesCount = album.LikesCount;
                                _albums.get(position).CommentCount = album.CommentCount;
                                if (albumAdapter != null) {
                                    albumAdapter.notifyItemChanged(position);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Album> call, @NonNull Throwable t) {
            }
        });
    }

    public void getAlbums() {

        // Progress is shown only while the host is alive.
        if (getActivity() != null && !getActivity().isFinishing())
            ((GalleryActivity) getActivity()).showProgress();
        _userService.getAlbums(AppUtil.getStudentId()).enqueue(new Callback<ArrayList<Album>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<Album>> call, @NonNull Response<ArrayList<Album>> response) {

                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((GalleryActivity) getActivity()).hideProgress();
                    if (response.isSuccessful()) {
                        ArrayList<Album> albums = response.body();
                        // A null body leaves the current list and the no-images text as they were.
                        if(albums!=null) {
                            _albums.clear();
                            for (Album album : albums) {
                                // Example: albums with 3, 0 and null images yield a list of one.
                                if(album.Images != null && album.Images.size() > 0 )
                                    _albums.add(album);
                            }
                            // _albums is cleared first, so it holds only the latest results.
                            albumAdapter.notifyDataSetChanged();
                            // The "no images" text follows the size of the list after
                            // filtering.
                            if (_albums.size() > 0) {
                                noImages.setVisibility(View.GONE);
                            } else {
                                noImages.setVisibility(View.VISIBLE);
                            }
                        }
                    } else
                        showToastError("Please try again later.");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<Album>> call, @NonNull Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((GalleryActivity) getActivity()).hideProgress();
                    showToastError("Please try again later.");
                }
            }
        });
    }

    /**
     * Logs an analytics event carrying the id, then fetches the album and opens it in
     * AlbumImagesActivity, which reads the "album" extra in onCreate.
     */
    public void getAlbumById(String Id) {
        //track album open event
        MainApplication.getInstance().trackEvent("Albums", "Click Item", "open Album by ID - " + Id);
        if (getActivity() != null)
            ((GalleryActivity) getActivity()).showProgress();
        _userService.getAlbumById(AppUtil.getStudentId(), Id).enqueue(new Callback<Album>() {
            @Override
            public void onResponse(@NonNull Call<Album> call, @NonNull Response<Album> response) {
                // Unlike getAlbums, this checks only for a missing activity, not a finishing one.
                if (getActivity() != null) {
                    ((GalleryActivity) getActivity()).hideProgress();
                    if (response.isSuccessful()) {
                        Album album = response.body();
                        if(album!=null) {
                            Intent i = new Intent(getActivity(), AlbumImagesActivity.class);
                            i.putExtra("album", album.toJson());
                            startActivity(i);
                        }
                    } else
                        showToastError("Please try again later.");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Album> call, @NonNull Throwable t) {
                // The progress bar is hidden only while the host is alive, but the error toast is
                // shown on every failure.
                if (getActivity() != null && !getActivity().isFinishing())
                    ((GalleryActivity) getActivity()).hideProgress();
                showToastError("Please try again later.");
            }
        });
    }


}
