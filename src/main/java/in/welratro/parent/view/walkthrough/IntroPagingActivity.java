/*
 * Runs a paged walkthrough over a list of students received as JSON in the Intent's "students"
 * extra, ending in DashboardActivity. onCreate builds one IntroPageFragment per student plus a
 * mother page and a father page from the first student, then wires the Next, Skip and page-change
 * listeners. When a page's image is tapped, the calls run in order: permissionCheck, the image
 * dialog, onActivityResult, bindImage, then setImage, which draws the chosen picture on the
 * current page. Absent extras, an empty list or any exception during setup send the user straight
 * to the dashboard.
 */
package in.welratro.parent.view.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.DateTimeAdapter;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.ImgCompressReturnPathAsyncTask;
import in.welratro.parent.utils.LocalDateTimeAdapter;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.customview.ExtendedViewPager;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.dialog.DialogImagePick;

import java.io.File;
import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class IntroPagingActivity extends BaseActivity {

    private static final String TAG = IntroPagingActivity.class.getName();

    @BindView(R.id.view_pager)
    public ExtendedViewPager viewPager;

    @BindView(R.id.txt_next)
    public TextView txtNext;

    @BindView(R.id.txt_skip)
    public TextView txtSkip;

    @BindView(R.id.layout_progress)
    public RelativeLayout layoutProgress;

    @BindView(R.id.layout_main)
    public RelativeLayout layoutMain;

    @BindView(R.id.layout_top)
    public LinearLayout layoutTop;

    @BindView(R.id.txt_guidelines)
    public TextView txtGuidelines;

    public PermissionHelper permissionHelper;
    /**
     * Becomes true once the final page is selected and is never reset, since this code only moves
     * forward. While true, Next opens the dashboard instead of advancing.
     */
    private boolean isLastPage = false;
    public MyPagerAdapter pagerAdapter;
    public DialogImagePick dialogImagePick;
    /**
     * Pages in display order. The same list instance backs MyPagerAdapter, so onPageSelected can
     * index it with the pager position.
     */
    public ArrayList<IntroPageFragment> fragmentArrayList = new ArrayList<>();
    public ArrayList<Student> students;
    /**
     * Latest path reported back by the image task; setImage draws it on the current page.
     */
    public String imagePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro_paging;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding against the decor view fills the @BindView fields before onCreate uses them
        // below.
        ButterKnife.bind(this, getWindow().getDecorView());
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            try {
                // The registered adapters let Gson read any Joda DateTime and LocalDateTime values
                // while parsing the extra into an ArrayList<Student>.
                final GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeAdapter());
                gsonBuilder.registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter());
                students = gsonBuilder.create().fromJson(bundle.getString("students"),
                        new TypeToken<ArrayList<Student>>() {
                        }.getType());

                if (students != null && students.size() > 0) {
                    for (Student student : students) {
                        // Each page gets its own JSON string, so later changes to a Student object
                        // do not reach pages already added. A child's page is view type 0 (a
                        // Student starts at 1, the mother's page).
                        student.setViewType(0);
                        fragmentArrayList.add(IntroPageFragment.newInstance(student.toJson()));
                    }
                    // Two extra pages built from the first student: mother (1) and father (2)
                    Student student = students.get(0);
                    student.setViewType(1);
                    fragmentArrayList.add(IntroPageFragment.newInstance(student.toJson()));
                    student.setViewType(2);
                    fragmentArrayList.add(IntroPageFragment.newInstance(student.toJson()));
                    // For example, two students give child, child, mother and father pages at
                    // positions 0 to 3, and position 3 is the last page.
                    pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentArrayList);
                    viewPager.setAdapter(pagerAdapter);
                    // Paging is turned off on the custom pager, so in this code the page only
                    // advances through setCurrentItem in the Next/Skip listener.
                    viewPager.setPagingEnabled(false);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            try {
                                // At the last position (size - 1), Next turns into Finish and Skip
                                // is hidden, so only Next can leave the walkthrough.
                                if (position == fragmentArrayList.size() - 1) {
                                    isLastPage = true;
                                    txtNext.setText(getResources().getString(R.string.txt_finish));
                                    txtSkip.setVisibility(View.GONE);
                                }

                                // The top layout is shown only on child pages (view type 0) and
                                // hidden on the mother and father pages. A null fragment or
                                // Student leaves it unchanged.
                                IntroPageFragment fragment = fragmentArrayList.get(position);
                                if (fragment != null) {
                                    if (fragment.student != null) {
                                        if (fragment.student.getViewType() == 0) {
                                            layoutTop.setVisibility(View.VISIBLE);
                                        } else {
                                            layoutTop.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Log.d(TAG, "Exception");
                            }
                        }
                    });
                    // Next and Skip move one page on; on the last page Next reads Finish and
                    // opens the dashboard.
                    View.OnClickListener nextPage = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isLastPage) {
                                forwardToDashboard();
                            } else {
                                // Moves one page past the current one. isLastPage sends the last
                                // page to the dashboard instead, so this never runs past the end.
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            }
                        }
                    };
                    txtNext.setOnClickListener(nextPage);
                    txtSkip.setOnClickListener(nextPage);
                    // Wrapping the guidelines text in an underline tag makes Html.fromHtml render
                    // it underlined.
                    String linkText = "<u>" + getResources().getString(R.string.txt_guidelines) + "</u>";
                    txtGuidelines.setText(Html.fromHtml(linkText));
                } else {
                    forwardToDashboard();
                }
            } catch (Exception e) {
                Log.d(TAG, "Exception");
                forwardToDashboard();
            }
        } else {
            forwardToDashboard();
        }
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<IntroPageFragment> pageFragments;

        /**
         * Keeps the activity's list rather than a copy, so getCount and getItem follow its current
         * contents.
         */
        private MyPagerAdapter(FragmentManager manager, ArrayList<IntroPageFragment> fragmentArrayList) {
            super(manager);
            this.pageFragments = fragmentArrayList;
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for the position, or null for an empty or null list.
            // onCreate only builds this adapter for a non-empty list, which yields at least three
            // pages.
            if (pageFragments != null && pageFragments.size() > 0) {
                return pageFragments.get(position);
            }
            return null;
        }
    }


    /**
     * Called by IntroPageFragment when its image area is tapped.
     */
    public void permissionCheck() {
        if (permissionHelper == null) {
            // The helper is created once with request code 555 and kept, because
            // onRequestPermissionsResult forwards the system's results to this same instance.
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermissionWithCamera(), 555);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (dialogImagePick == null) {
                    // The dialog is also kept across calls, because onActivityResult asks this
                    // same instance for its camera file.
                    dialogImagePick = new DialogImagePick(IntroPagingActivity.this);
                }
                dialogImagePick.show();
            }

            @Override
            public void onPermissionDenied() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results reach the helper only once it exists, that is, after permissionCheck has run at
        // least once.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GALLERY: image picked from the gallery, CAMERA: photo taken with the camera
        if (requestCode == DialogImagePick.GALLERY && resultCode == RESULT_OK && data != null) {
            // Nothing is done while the activity is finishing. FilePath.getPath turns the returned
            // content Uri into a file path, and a null path is ignored.
            if (!isFinishing()) {
                String selectedFilePath = FilePath.getPath(this, data.getData());
                if (selectedFilePath != null) {
                    bindImage(selectedFilePath);
                }
            }
        } else {
            // Unlike the gallery branch, this one does not read the result Intent. The photo path
            // comes from the dialog, and nothing happens if the dialog or its file is null.
            if (requestCode == DialogImagePick.CAMERA && resultCode == RESULT_OK && dialogImagePick != null) {
                File file = dialogImagePick.getCameraFile();
                if (file != null) {
                    bindImage(file.getAbsolutePath());
                }
            }
        }
    }

    private void bindImage(String imagePath) {
        if (imagePath != null) {
            // A new task is made for each pick and executed with the chosen path. Only a non-null
            // path it returns through the listener is stored in imagePath and shown.
            ImgCompressReturnPathAsyncTask asyncTask = new ImgCompressReturnPathAsyncTask();
            asyncTask.listener = new ImgCompressReturnPathAsyncTask.MyListener() {
                @Override
                public void getResponse(String imgPath) {
                    if (imgPath != null) {
                        IntroPagingActivity.this.imagePath = imgPath;
                        setImage();
                    }
                }
            };
            asyncTask.execute(imagePath);
        }
    }

    private void setImage() {
        // The picture goes to whichever page is current when the task finishes, and only into that
        // page's image view. The page's Student is left unchanged.
        IntroPageFragment introPageFragment = getSelectedFragment();
        if (introPageFragment != null) {
            if (introPageFragment.imgStudent != null && imagePath != null) {
                // Loads through the application context at 300x300, a larger size than the 200x200
                // used when the page first draws.
                Glide.with(MainApplication.getAppContext())
                        .load(imagePath)
                        .override(300, 300)
                        .into(introPageFragment.imgStudent);
            }
        }
    }

    private IntroPageFragment getSelectedFragment() {
        if (pagerAdapter != null) {
            // Takes the fragment from the activity's own list at the pager's current index,
            // through MyPagerAdapter.getItem.
            return (IntroPageFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        }
        return null;
    }

    private void forwardToDashboard() {
        // Starts DashboardActivity and finishes this one, so Back does not return to the
        // walkthrough.
        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(intent);
        finish();
    }
}
