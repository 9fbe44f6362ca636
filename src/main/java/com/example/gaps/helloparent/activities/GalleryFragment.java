/*
 * Loads the current student's photos from the server and shows every attachment in a three-column
 * grid, with a header showing the date of the last visible cell. onCreateView starts the request,
 * builds the formatter, adds a scroll listener and attaches the adapter. The Retrofit callback
 * runs later on the main thread, so the adapter and formatter exist by then. The response is
 * flattened into _allAttachments, a list the adapter also holds, and each attachment is stamped
 * with its group's date as text that is later parsed back with the same pattern.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.adapters.GalleryItemAdapter;
import com.example.gaps.welratro.domain.GalleryItem;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.UserService;
import in.welratro.parent.utils.AppUtil;

import java.util.ArrayList;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryFragment extends BaseFragment {

    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.textNoImages)
    TextView noImages;
    /**
     * Index of the last visible grid cell, used to pick the header date; it starts at 0, so a
     * header set before any scroll shows the first attachment's date.
     */
    int lastVisibleItem;
    /**
     * Becomes true when the flattening loop reaches its last group and is never set back to false.
     */
    private Boolean loopEnds = false;
    LinearLayoutManager layoutManager;
    GalleryItemAdapter galleryAdapter;
    private ArrayList<GalleryItem> _galleryItems = new ArrayList<GalleryItem>();
    /**
     * Flat list of every attachment from every group, in group order; the adapter renders directly
     * from this instance.
     */
    private ArrayList<Attachment> _allAttachments = new ArrayList<Attachment>();
    /**
     * Built once per fragment instance from the REST client returned by BaseService.
     */
    private UserService _userService = new BaseService().getRestClient().create(UserService.class);
    DateTimeFormatter formatter;
    public GalleryFragment() {

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, rootView);
        MainApplication.getInstance().trackScreenView("Gallery");
        // On Android, Retrofit delivers this callback on the main thread after onCreateView
        // returns, so formatter and galleryAdapter, which are set below, are ready when it runs.
        getImages();
        formatter = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if(_allAttachments.size()!=0) {

                    // onScrolled also fires with dx and dy both zero after a layout change, and
                    // those calls are skipped; an empty list skips the parse because get would
                    // throw.
                    if(dx != 0 || dy != 0) {
                        txtTime.setText(AppUtil.getGalleryHeaders((AppUtil.convertToCurrentTimeZone(formatter.parseDateTime(_allAttachments.get(lastVisibleItem).getDate())))));
                    }
                }
            }
        });

        bindGallery();
        return rootView;
    }
    public void getImages() {
        _userService.getImages(AppUtil.getStudentId()).enqueue(new Callback<ArrayList<GalleryItem>>() {
            @Override
            public void onResponse(Call<ArrayList<GalleryItem>> call, Response<ArrayList<GalleryItem>> response) {
                // A null activity means the fragment was detached before the reply arrived, so the
                // views are left untouched.
                if (getActivity() != null) {
                    if (response.isSuccessful()) {
                        ArrayList<GalleryItem> _gallery = response.body();
                        if (_gallery != null) {
                            // _allAttachments is cleared and refilled here; the adapter keeps the same instance.
                            _allAttachments.clear();
                            // The grid is emptied right away, before the new attachments are
                            // added.
                            galleryAdapter.notifyDataSetChanged();
                            _galleryItems = _gallery;
                            // A successful but empty reply shows the no-images text and leaves the
                            // grid empty.
                            if(_galleryItems.size()==0)
                                noImages.setVisibility(View.VISIBLE);
                            else {
                                noImages.setVisibility(View.GONE);
                                for (int i = 0; i < _galleryItems.size(); i++) {
                                    GalleryItem groupObj = _galleryItems.get(i);
                                    for (Attachment attachmentItem : groupObj.Url) {
                                        // Each attachment gets its group's date as text. For
                                        // example, groups of 2 and 3 attachments give 5 cells, and
                                        // the first 2 carry the first group's date.
                                        attachmentItem.setDate(groupObj.Date.toString("dd/MM/yyyy HH:mm:ss"));
                                        _allAttachments.add(attachmentItem);
                                    }
                                    if (i + 1 == _galleryItems.size()) {
                                        loopEnds = true;
                                    }
                                }
                                if (loopEnds) {
                                    if (_allAttachments.size() != 0) {
                                        galleryAdapter.notifyDataSetChanged();
                                        // The header starts from the attachment at
                                        // lastVisibleItem, which is index 0 if the grid has never
                                        // been scrolled.
                                        txtTime.setText(AppUtil.getGalleryHeaders((AppUtil.convertToCurrentTimeZone(formatter.parseDateTime(_allAttachments.get(lastVisibleItem).getDate())))));
                                    }
                                }
                            }
                        }

                    } else {
                        showError(response);

                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GalleryItem>> call, Throwable t) {
                if (getActivity() != null) {
                    // Network errors go to the inherited onFailureHandle, again only while the
                    // fragment is attached.
                    onFailureHandle(t);
                }
            }
        });

    }
    public void bindGallery(){
        // GridLayoutManager extends LinearLayoutManager, which is why it fits the field type and
        // supports findLastVisibleItemPosition in the scroll listener.
        layoutManager = new GridLayoutManager(getActivity(),3);
        galleryAdapter = new GalleryItemAdapter(getActivity(),_allAttachments);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(galleryAdapter);
        galleryAdapter.notifyDataSetChanged();
    }
}
