/*
 * Runs an onboarding pager in which a profile image is picked, compressed and uploaded for each
 * student page and then, on two trailing pages, one image is sent for all students. onCreate
 * decodes the "students" extra, builds the pages and wires the Next, Skip and guidelines controls.
 * With no extra, an empty list or a parse failure, it goes straight to the dashboard. A picked
 * image comes back through onActivityResult, is compressed by bindImage, kept in imagePath and
 * previewed by setImage. Next uploads that image, and nextPageSlide clears it and either advances
 * one page or, on the last page, shows progress and forwards after a delay.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.fragment.IntroPageFragment;
import com.example.gaps.helloparent.listener.GalleryPickListener;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CustomDialogImagePick;
import com.example.gaps.helloparent.utility.DateTimeAdapter;
import com.example.gaps.helloparent.utility.ExtendedViewPager;
import com.example.gaps.helloparent.utility.FilePath;
import com.example.gaps.helloparent.utility.ImgCompressReturnPathAsyncTask;
import com.example.gaps.helloparent.utility.LocalDateTimeAdapter;
import com.example.gaps.helloparent.utility.PermissionHelper;
import com.example.gaps.helloparent.utility.StaticAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

public class IntroPagingActivity extends BaseActivity {

    /**
     * Pages in display order, shared by the adapter, the page listener and the click handlers: one
     * page per student, then the two trailing pages.
     */
    ArrayList<IntroPageFragment> fragmentArrayList = new ArrayList<>();
    /**
     * Decoded from the "students" extra; on the trailing pages, every Id in it is sent in a single
     * upload.
     */
    ArrayList<Student> students;
    @BindView(R.id.view_pager)
    ExtendedViewPager viewPager;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.txt_skip)
    TextView txtSkip;
    @BindView(R.id.layout_progress)
    RelativeLayout layoutProgress;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.txt_guidelines)
    TextView txtGuidelines;

    PermissionHelper permissionHelper;
    private static String TAG = IntroPagingActivity.class.getCanonicalName();
    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result.
     */
    private static int
            CAMERA_RESULT = 101
            , GALLERY_RESULT = 102;
    /**
     * Set only when the pager selects the final index and never reset. It turns Next into the
     * finish action and lets Next proceed without an image.
     */
    private boolean isLastPage = false;
    /**
     * Keeps the delayed forward from being scheduled more than once when the last page is tapped
     * repeatedly.
     */
    private boolean isForwarding = false;
    /**
     * Camera output file, kept so onActivityResult can read the photo the camera wrote, since that
     * result carries no data.
     */
    private File imageFile;
    /**
     * Compressed image for the current page. Null means nothing has been picked yet, and
     * nextPageSlide clears it on every move.
     */
    String imagePath;
    MyPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_pagging);
        ButterKnife.bind(this);

        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // The Joda adapters let Student's DateTime and LocalDateTime fields decode.
                Gson gson = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeAdapter()).registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter()).create();
                String studentStr = extras.getString("students");
                // The TypeToken keeps the generic ArrayList<Student> type for Gson.
                Type listType = new TypeToken<ArrayList<Student>>() {
                }.getType();
                students = gson.fromJson(studentStr, listType);
                if (students != null && students.size() > 0) {
                    for (Student student : students) {
                        IntroPageFragment introPageFragment = IntroPageFragment.newInstance(student.toJson());
                        fragmentArrayList.add(introPageFragment);
                    }
                    // Two extra pages reuse the first student with ViewType 1 and 2
                    Student student = students.get(0);
                    // toJson is taken right after each assignment, so each trailing page gets its
                    // own ViewType snapshot. The shared first element is left with ViewType 2. For
                    // example, two students give four pages: indexes 0 and 1 for the students and
                    // 2 and 3 for the trailing pages.
                    student.ViewType = 1;
                    IntroPageFragment introPageFragment = IntroPageFragment.newInstance(student.toJson());
                    fragmentArrayList.add(introPageFragment);


                    student.ViewType = 2;
                    IntroPageFragment introPageFragment2 = IntroPageFragment.newInstance(student.toJson());
                    fragmentArrayList.add(introPageFragment2);


                    pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentArrayList);
                    viewPager.setAdapter(pagerAdapter);
                    // Swiping is turned off, so pages change only through nextPageSlide.
                    viewPager.setPagingEnabled(false);

                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            try {
                                // With four pages, selecting index 3 switches Next to the finish
                                // text and hides Skip.
                                if (position == fragmentArrayList.size() - 1) {
                                    isLastPage = true;
                                    txtNext.setText(getResources().getString(R.string.txt_finish));
                                    txtSkip.setVisibility(View.GONE);
                                }
                                IntroPageFragment fragment = fragmentArrayList.get(position);
                                if (fragment != null && fragment.student != null) {

                                    // The top layout shows only on pages whose student has
                                    // ViewType 0 and is hidden on the trailing ViewType 1 and 2
                                    // pages.
                                    if (fragment.student.ViewType == 0) {
                                        layoutTop.setVisibility(View.VISIBLE);
                                    } else {
                                        layoutTop.setVisibility(View.GONE);

                                    }
                                }

                            } catch (Exception ex) {
                                Log.d(TAG, "Exception");
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    // The label is wrapped in HTML underline tags and rendered through
                    // Html.fromHtml.
                    String underlinedText = "<u>" + getResources().getString(R.string.txt_guidelines) + "</u>";
                    txtGuidelines.setText(Html.fromHtml(underlinedText));
                } else {
                    forwardToDashboard();
                }
            } catch (Exception ex) {
                Log.d(TAG, "Exception");
                forwardToDashboard();
            }

        } else {
            forwardToDashboard();
        }

        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no pages built, any tap just leaves for the dashboard.
                if (fragmentArrayList == null || fragmentArrayList.size() <= 0) {
                    forwardToDashboard();
                    return;
                }

                // Without an image, only the last page may advance. Every other page asks for a
                // pick first, and Skip is the only way past it.
                if (imagePath == null) {

                    if (isLastPage) {
                        nextPageSlide();
                        return;
                    } else {
                        showToastError("Please select image");
                        return;
                    }
                }
                IntroPageFragment currentlySelectedFragment = getSelectedFragment();
                if (currentlySelectedFragment == null || currentlySelectedFragment.student == null) {
                    nextPageSlide();
                    return;
                }
                // ViewType 0 uploads for the page's own student. The other pages send one image
                // with every student's Id, and the last argument is true only for ViewType 1. The
                // upload is started without waiting, and the pager advances at once.
                if (currentlySelectedFragment.student.ViewType == 0) {
                    StaticAPI.getInstance().uploadChildProfileImage(currentlySelectedFragment.student.Id, AppUtil.getMultiPartByPath("profileImage", imagePath));
                    nextPageSlide();
                } else {
                    ArrayList<String> studentIds = new ArrayList<>();
                    for (Student student : students) {
                        studentIds.add(student.Id);
                    }

                    StaticAPI.getInstance().updateParentImageForAllStudent(studentIds, AppUtil.getMultiPartByPath("profileImage", imagePath), currentlySelectedFragment.student.ViewType == 1);
                    nextPageSlide();
                }


            }
        });


        // Skip advances with no upload. Because nextPageSlide clears imagePath, an image that was
        // picked but not sent is dropped.
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fragmentArrayList == null || fragmentArrayList.size() <= 0) {
                    forwardToDashboard();
                    return;
                }

                nextPageSlide();
            }
        });


        txtGuidelines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogForProfile();
            }
        });
    }

    /**
     * Shows a dialog naming the current page's student, or an empty name when no page is found. OK
     * closes it and opens the image source picker; Cancel only closes it. Any exception is only
     * logged.
     */
    private void showDialogForProfile() {
        String child = getResources().getString(R.string.txt_child);
        try {
            String name = "";
            IntroPageFragment currentlySelectedFragment = getSelectedFragment();
            if (currentlySelectedFragment != null && currentlySelectedFragment.student != null) {
                name = currentlySelectedFragment.student.Name;
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IntroPagingActivity.this, R.style.AlertDialogCustom);
            View view = View.inflate(IntroPagingActivity.this, R.layout.dialog_rate, null);
            alertDialogBuilder.setView(view);
            AlertDialog dialog = alertDialogBuilder.create();
            TextView title = view.findViewById(R.id.title);
            TextView textView = view.findViewById(R.id.textView);
            Button btnOk = view.findViewById(R.id.btnOk);
            Button btnCancel = view.findViewById(R.id.btnCancel);

            MainApplication.getInstance().setFontRegular(title);
            MainApplication.getInstance().setFontRegular(textView);
            MainApplication.getInstance().setFontRegular(btnOk);
            MainApplication.getInstance().setFontRegular(btnCancel);

            title.setText(getResources().getString(R.string.txt_profile));
            // MessageFormat puts the student name in the first placeholder and the same child
            // label in the next four.
            String txtMessage = MessageFormat.format(getResources().getString(R.string.child_profile_dialog_text), name, child, child, child, child);

            textView.setText(txtMessage);
            btnOk.setText(getResources().getString(R.string.txt_ok_i_understand));
            btnCancel.setText(getResources().getString(R.string.text_cancel));

            btnOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showDialogPickImage();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception ex) {
            Log.d(TAG, "Exception");
        }


    }

    /**
     * Advances the flow one step and does nothing until the adapter exists.
     */
    private void nextPageSlide() {
        if (pagerAdapter == null) {
            return;
        }

        // Cleared so the next page starts with no image, which its Next button then requires.
        imagePath = null;
        if (isLastPage) {
            if (isForwarding) {
                return;
            }
            isForwarding = true;
            // Animates the progress overlay appearing inside the main layout.
            TransitionManager.beginDelayedTransition(layoutMain);
            layoutProgress.setVisibility(View.VISIBLE);
            // After 3000 ms the overlay is hidden and the dashboard opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TransitionManager.beginDelayedTransition(layoutMain);
                    layoutProgress.setVisibility(View.GONE);
                    forwardToDashboard();
                }
            }, 3000);
        } else {


            // Moving to the last index fires onPageSelected, which sets isLastPage.
            int current = viewPager.getCurrentItem();
            viewPager.setCurrentItem(current + 1);


        }
    }


    private void forwardToDashboard() {
        startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
        // finish removes this screen from the back stack, so going Back from the dashboard does
        // not return here.
        finish();
    }


    /**
     * Results go to the helper from the latest pick. Each pick replaces that helper, so only the
     * most recent request is answered.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Opens the camera or gallery chooser. Each choice runs its own permission flow before
     * launching.
     */
    public void showDialogPickImage() {


        CustomDialogImagePick customDialogImagePick = new CustomDialogImagePick(IntroPagingActivity.this);
        customDialogImagePick.setOnClickListener(new GalleryPickListener() {
            @Override
            public void onCameraClick(View view) {
                cameraPick();
            }

            @Override
            public void onGalleryClick(View view) {
                imagePick();
            }
        });
        customDialogImagePick.show();

        customDialogImagePick.show();
    }

    /**
     * Asks for storage read and write under code 444. Once granted, it opens a chooser to pick
     * from external images and returns with GALLERY_RESULT. A plain denial is only logged; a
     * system denial shows a toast.
     */
    private void imagePick() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainApplication.getInstance().trackEvent("Child Profile", "Click", "Image pick");
                permissionHelper = new PermissionHelper(IntroPagingActivity.this
                        , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 444);
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {

                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setDataAndTypeAndNormalize(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        // Above API 22, read access is granted on the returned Uri.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_RESULT);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d(TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        AppUtil.showToastError(IntroPagingActivity.this, getResources().getString(R.string.txt_allow_require_permission));
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {

                    }
                });

            }
        });


    }


    /**
     * Asks for camera and storage permissions under code 555. Once granted, it creates a file and
     * passes it to the camera as EXTRA_OUTPUT, so the photo lands where onActivityResult looks for
     * it.
     */
    private void cameraPick() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainApplication.getInstance().trackEvent("Child Profile", "Click", "Camera pick");
                permissionHelper = new PermissionHelper(IntroPagingActivity.this
                        , new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {

                        imageFile = AppUtil.createImageFileWelraTro();
                        Uri photoUri;
                        // Below API 24 a file Uri is used. From 24 on, a FileProvider content Uri
                        // is needed, because file Uris can no longer be shared with other apps.
                        if (Build.VERSION.SDK_INT < 24) {
                            photoUri = Uri.fromFile(imageFile);
                        } else {
                            photoUri = FileProvider.getUriForFile(IntroPagingActivity.this,
                                    "in.welratro.parent.provider", imageFile);
                        }

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        // Read and write grants let the camera app write into the provider Uri.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        startActivityForResult(intent, CAMERA_RESULT);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d(TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        AppUtil.showToastError(IntroPagingActivity.this, getResources().getString(R.string.txt_allow_require_permission));
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {

                    }
                });

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both sources end in bindImage. Other request codes and results that are not OK are
        // ignored.
        if (requestCode == GALLERY_RESULT && resultCode == RESULT_OK) {
            if (data != null) {
                if (!isFinishing()) {
                    // Turns the returned Uri into a file path. If the result is null, the current
                    // image stays as it was.
                    String fAlbPath = FilePath.getPath(this, data.getData());
                    if (fAlbPath != null) {
                        bindImage(fAlbPath);
                    }


                }
            }
        } else if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
            if (imageFile != null) {
                bindImage(imageFile.getAbsolutePath());
            }
        }
    }

    /**
     * Compresses the file in the background. Only a non-null result replaces imagePath and
     * refreshes the preview; a null result keeps the previous image.
     */
    private void bindImage(String fAlbPath) {
        if (fAlbPath == null) {
            return;
        }
        ImgCompressReturnPathAsyncTask task = new ImgCompressReturnPathAsyncTask();
        task.listener = new ImgCompressReturnPathAsyncTask.MyListener() {
            @Override
            public void getResponse(String Path) {
                if (Path != null) {
                    imagePath = Path;
                    setImage();
                }
            }
        };
        task.execute(fAlbPath);
    }

    /**
     * Serves pages straight from the activity's list by index, with the count equal to the list
     * size. getItem returns null only for an empty list, and in that case the count is 0.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        ArrayList<IntroPageFragment> pageFragments;

        private MyPagerAdapter(FragmentManager fm, ArrayList<IntroPageFragment> pageFragments) {
            super(fm);
            this.pageFragments = pageFragments;
        }

        @Override
        public Fragment getItem(int position) {
            if (pageFragments != null && pageFragments.size() > 0) {
                return pageFragments.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }
    }

    /**
     * Returns the list entry at the pager's current index, which gives the page's student and
     * image view. It returns null before the adapter is set.
     */
    private IntroPageFragment getSelectedFragment() {
        if (pagerAdapter != null) {
            return (IntroPageFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * Loads the compressed file into the page's student image, resized through override(300).
     */
    private void setImage() {
        IntroPageFragment currentlySelectedFragment = getSelectedFragment();
        if (currentlySelectedFragment != null) {
            if (imagePath != null) {
                GlideApp.with(MainApplication.getAppContext()).load(imagePath).override(300).into(currentlySelectedFragment.imgStudent);
            }
        }
    }
}
