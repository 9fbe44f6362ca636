/*
 * Shows one album's images as a vertical list and grows it in pages of 20 while the user scrolls
 * down. The album arrives either as JSON in the "album" extra or, given only "albumId", from a
 * server fetch. Either way bindImages resets the paging state and shows the first page, and the
 * scroll listener then calls getAlbumImages for each further page. Both methods size every image
 * to the screen width before adding it to albumImagesCollection. likeImage and
 * redirectToCommentActivity are public entry points for per-image actions, and onResume pulls back
 * an updated comment list saved in preferences.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.AlbumImageAdapter;
import com.example.gaps.helloparent.domain.Album;
import com.example.gaps.helloparent.domain.AlbumImage;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.CommentList;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumImagesActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.description)
    TextView description;

    /*data*/
    AlbumImageAdapter albumImageAdapter;
    LinearLayoutManager layoutManager;
    /**
     * This is the one list the adapter shows. Pages are appended to it, and it is emptied only
     * when an album is bound.
     */
    ArrayList<AlbumImage> albumImagesCollection = new ArrayList<>();
    /**
     * Bounds of the slice of _album.Images last added, used with subList, so startIndex is
     * inclusive and endIndex exclusive; endIndex equal to the image count means every image is
     * shown.
     */
    int startIndex, endIndex;

    /*Load more image*/
    private int visibleItemCount, totalItemCount, firstVisibleItem, visibleThreshold = 0;
    private int previousTotal = 0;
    /**
     * Starts true, so the first downward scroll only records the item count instead of loading; it
     * is set back to true after each page and to false once the count grows past previousTotal.
     */
    private Boolean isLoading = true;
    private int page = 1;

    private Album _album = new Album();
    /**
     * Set only in onCreate; when present, pressing home opens GalleryActivity before finishing.
     */
    private String albumId;
    private UserService _userService = new UserService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_images);
        ButterKnife.bind(this);
        initToolbar();

        // bindImages builds a new adapter and the layout manager and attaches both to the
        // RecyclerView, so the listener below can read layoutManager only after a bind.
        albumImageAdapter = new AlbumImageAdapter(this,albumImagesCollection,_album);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) { //check for scroll down

                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();


                        // While a page is pending, wait until the adapter holds more items than at
                        // the last load; once the album is exhausted the count stops growing, so
                        // isLoading stays true and no further calls are made.
                        if (isLoading) {
                            if (totalItemCount > previousTotal) {
                                isLoading = false;
                                previousTotal = totalItemCount;
                            }
                        }
                        // Example: 20 items, 3 on screen and the first visible at position 17 give
                        // 20 - 3 <= 17 + 0, so the next page is added.
                        if (!isLoading && (totalItemCount - visibleItemCount)
                                <= (firstVisibleItem + visibleThreshold)) {

                            getAlbumImages();

                            // Set after the call because getAlbumImages adds its items at once;
                            // the next scroll must see the count grow before another page can
                            // load.
                            isLoading = true;
                        }
                    }
                }

        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String albumJson = bundle.getString("album");
            albumId = bundle.getString("albumId");
            if (albumJson != null) {
                _album = BaseEntity.fromJson(albumJson,Album.class);
                // bindImages runs before the size check, so an album with no images still gets its
                // title and description shown.
                bindImages();
                if(_album.Images.size() == 0)
                    showToastWarning("No images");
            }
            else if(albumId != null){
                // Without JSON the album is fetched, and bindImages then runs from the callback.
                getAlbumById(albumId);
            }
        }
    }

    /**
     * Rebinds from the same extras as onCreate, but leaves the albumId field, which drives home
     * navigation, as onCreate set it and shows no empty-album warning.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String albumJson = bundle.getString("album");
            String newAlbumId = bundle.getString("albumId");
            if (albumJson != null) {
                _album = BaseEntity.fromJson(albumJson,Album.class);
                bindImages();
            }
            else if(newAlbumId != null){
                getAlbumById(newAlbumId);
            }
        }

    }

    //Get images in chunks of 20
    public void getAlbumImages() {
         // Paging for 45 images: bindImages shows 0-20, the first call moves to 20-40, the second
         // to 40-45, and the third returns here because endIndex equals the size.
         if (endIndex == _album.Images.size())
            return;
        if (_album.Images.size() > startIndex + 20) {
            startIndex += 20;

            if (_album.Images.size() > endIndex + 20) {
                endIndex += 20;
            } else {
                endIndex = _album.Images.size();

            }
        }
        //for calculating image view dimensions
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Fallback height for images without dimensions: screen width minus 30dp in pixels, e.g.
        // 1080 - 90 = 990 at density 3.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());

        for (AlbumImage image : _album.Images.subList(startIndex, endIndex)) {
            int height;
            if (image.Dimensions == null)
                height = screenWidth-margin;
            else {
                // Keeps the aspect ratio at full screen width, e.g. an image 800 wide and 600 high
                // on a 1080-pixel screen gets 600 * 1080 / 800 = 810.
                height = (int) ((image.Dimensions.Height * screenWidth) / image.Dimensions.Width);
            }
            image.imageWidth = screenWidth;
            image.imageHeight = height;
            albumImagesCollection.add(image);
        }
        albumImageAdapter.notifyDataSetChanged();
    }

    //Redirect to comment section of particular image
    public void redirectToCommentActivity(AlbumImage albumImage, int position) {
        Intent intent = new Intent(getApplicationContext(), AlbumCommentsActivity.class);
        intent.putExtra("imageId", albumImage.Id);
        intent.putExtra("albumId", _album.Id);
        intent.putExtra("pos", position);
        intent.putExtra("albumImage",  albumImage.toJson());
        startActivity(intent);
    }

    //Toggle like on an image
    public void likeImage(String imageId) {
        // Raised before the request and whatever its result; AlbumsFragment.onResume reads it to
        // re-fetch that album's like and comment counts.
        AppConstants.ALBUM_REFRESH = true;
        // Both callbacks are empty, so neither success nor failure changes the screen.
        _userService.toggleLike(AppUtil.getUserId(), _album.Id, imageId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    //This method is used for refreshing comments list if any comment is added
    @Override
    public void onResume() {
        super.onResume();
        // Runs only when another screen has set PFNeedsUpdate; the flag is cleared afterwards
        // whether or not a comment list was stored.
        if (preferenceService.getBoolean("PFNeedsUpdate")) {
            if (preferenceService.getString("PFCommentsList") != null) {
                CommentList commentsList = BaseEntity.fromJson(preferenceService.getString("PFCommentsList"),CommentList.class);
                if (AppConstants.ALBUM_POSITION != -1) {
                    // ALBUM_POSITION indexes albumImagesCollection, so it must point at a row
                    // already loaded; it is reset to -1 after one use.
                    AlbumImage image = albumImagesCollection.get(AppConstants.ALBUM_POSITION);
                    image.CommentCount = commentsList.commentsList.size();
                    // Takes the last stored comment as the latest, so the stored list must hold at
                    // least one comment.
                    image.LatestComment = commentsList.commentsList.get(commentsList.commentsList.size() - 1);
                    image.Comments = commentsList.commentsList;
                    albumImagesCollection.set(AppConstants.ALBUM_POSITION, image);
                    albumImageAdapter.notifyDataSetChanged();
                    AppConstants.ALBUM_POSITION = -1;
                }

            }
            preferenceService.setBoolean("PFNeedsUpdate",false);

        }
    }

    private void getAlbumById(String Id) {

        showProgressBar();
        // Fetched for the current student; a successful response with an empty body leaves the
        // screen as it was.
        _userService.getAlbumById(AppUtil.getStudentId(), Id).enqueue(new Callback<Album>() {
            @Override
            public void onResponse(Call<Album> call, Response<Album> response) {
                hideProgressBar();
                if (response.isSuccessful()) {
                    Album album = response.body();
                    if(album!=null) {
                        _album = album;
                        bindImages();
                    }
                } else
                    showError(response);
            }
            @Override
            public void onFailure(Call<Album> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }


    public void bindImages() {


        //show toolbar
        if (getSupportActionBar() != null)
        {
            // toolbar comes from BaseActivity, and the title view is looked up inside it.
            TextView toolTitle = (TextView)toolbar.findViewById(R.id.title);
            toolTitle.setText(_album.Title);
            MainApplication.getInstance().setFontRegular(toolTitle);

        }

        description.setText(_album.Description);
        MainApplication.getInstance().setFontRegular(description);
        // Resets paging for the new album: the list is emptied and previousTotal is zeroed so the
        // scroll listener starts counting again.
        startIndex = 0;
        albumImagesCollection.clear();
        previousTotal = 0;
        // The first page holds up to 20 images, e.g. 12 images give endIndex 12.
        if (_album.Images.size() < 20){
            endIndex = _album.Images.size();

        }
        else {
            endIndex = 20;
        }

        //for calculating image view dimensions
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());

        for (AlbumImage image : _album.Images.subList(startIndex, endIndex)) {
            int height;

            if (image.Dimensions == null)
                height = screenWidth-margin;
            else
                height = (int) ((image.Dimensions.Height * screenWidth) / image.Dimensions.Width);

            image.imageWidth = screenWidth;
            image.imageHeight = height;
            albumImagesCollection.add(image);
        }

        // A new adapter is made on every bind with the current _album.
        albumImageAdapter = new AlbumImageAdapter(this,albumImagesCollection,_album);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(albumImageAdapter);
        albumImageAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // When the screen was opened with an albumId, GalleryActivity is started before
                // finishing; otherwise the activity just finishes.
                if (albumId != null) {
                    Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
