/*
 * Loads the image named by the AppConstants.URL extra into a photo editor view with Glide, lets
 * the user annotate it, and saves the edited result. onCreate binds the views, wires the buttons,
 * the tool and filter strips and the brush properties sheet, then builds mPhotoEditor. Each strip,
 * sheet and dialog calls back into this activity, which forwards the choice to mPhotoEditor. Save
 * and send both go through saveImage, which renders through one of two paths depending on the API
 * level; sendIntent then either shows the saved image in place or opens the compose screen.
 * mIsFilterVisible and mPhotoEditor's cache state decide what back does.
 */
package in.welratro.parent.view.commonpage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import in.welratro.parent.R;
import in.welratro.parent.backgroundtask.SaveBitmapTask;
import in.welratro.parent.imageeditor.PropertiesBSFragment;
import in.welratro.parent.imageeditor.TextEditorDialogFragment;
import in.welratro.parent.imageeditor.filters.FilterListener;
import in.welratro.parent.imageeditor.filters.FilterViewAdapter;
import in.welratro.parent.imageeditor.tools.EditingToolsAdapter;
import in.welratro.parent.imageeditor.tools.ToolType;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.Helper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.message.ComposeMessageActivity;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;

/**
 * Editor screen for the image whose address arrives in the AppConstants.URL extra. The user can
 * draw, add text, erase, filter, undo and redo. On save the result is either shown in place or its
 * path is handed to ComposeMessageActivity. The OnPhotoEditorListener callbacks reach this class
 * because onCreate registers it with mPhotoEditor.setOnPhotoEditorListener.
 */
public class ImageAnnotationActivity extends BaseActivity implements OnPhotoEditorListener, View.OnClickListener, PropertiesBSFragment.Properties, EditingToolsAdapter.OnItemSelected, FilterListener {

    private final static String TAG = ImageAnnotationActivity.class.getSimpleName();
    /**
     * Image address read from the intent extras in onCreate; imageLoad skips loading while it is
     * null.
     */
    public String Url;
    public Uri mSaveImageUri;
    /**
     * Built in onCreate. Every tool, filter, undo and save call goes through it, so none of those
     * handlers may run before onCreate.
     */
    public PhotoEditor mPhotoEditor;
    @BindView(R.id.imgSave)
    public ImageView imgSave;
    @BindView(R.id.imgSend)
    public ImageView imgSend;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.rootView)
    public ConstraintLayout mRootView;
    @BindView(R.id.txtCurrentTool)
    public TextView mTxtCurrentTool;
    @BindView(R.id.rvConstraintTools)
    public RecyclerView mRvTools;
    @BindView(R.id.rvFilterView)
    public RecyclerView mRvFilters;
    @BindView(R.id.photoEditorView)
    public PhotoEditorView mPhotoEditorView;
    /**
     * Created at field initialisation with this activity as its FilterListener, so taps on a
     * filter arrive in onFilterSelected.
     */
    private FilterViewAdapter mFilterViewAdapter = new FilterViewAdapter(this);
    /**
     * Reused by showFilter, which re-clones it from the root layout on every call so each change
     * starts from the current constraints.
     */
    private ConstraintSet mConstraintSet = new ConstraintSet();
    /**
     * Written only by showFilter; onBackPressed reads it so that back closes an open filter strip
     * before anything else.
     */
    private boolean mIsFilterVisible;
    /**
     * Brush properties sheet; its size, opacity and colour callbacks come back to this activity
     * once onCreate registers the listener.
     */
    private PropertiesBSFragment mPropertiesBSFragment;

    /**
     * Shows progress, then loads Url through Glide with a placeholder into the editor's source
     * image. Both listener callbacks hide the progress bar.
     */
    private void imageLoad() {

        if (Url != null) {
            showProgressBar();
            final RequestBuilder<Drawable> thumbnailBuilder = Glide.with(this)
                    .load(Url)
                    .placeholder(R.drawable.placeholder);
            thumbnailBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    hideProgressBar();
                    // Returning false leaves Glide to carry on with its normal failure handling on
                    // the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable d, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    hideProgressBar();
                    // The drawable is set here by hand, and returning false also lets Glide put it
                    // into the same target.
                    mPhotoEditorView.getSource().setImageDrawable(d);
                    return false;
                }
            });
            thumbnailBuilder.into(mPhotoEditorView.getSource());
        }
    }

    /**
     * All three buttons share onClick, which picks the action by view id.
     */
    private void initClickListener() {
        imgSend.setOnClickListener(this);
        imgSave.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }


    /**
     * isSend chooses what happens after a successful save: true opens the compose screen with the
     * saved path, false keeps the editor open showing the saved image.
     */
    private void saveImage(boolean isSend) {

        int sdkVersion = Build.VERSION.SDK_INT;

        // Up to Android P the save writes to a file path, which needs storage permission already
        // granted. Without it the method only shows a message and returns; it does not ask for
        // permission.
        if (sdkVersion <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showToastSuccess("Please allow storage/gallery permission.");
                return;
            }
        }

        // From here, each outcome hides the bar again: the bitmap callback, either failure
        // callback, the file success callback, or the catch block.
        showProgressBar();

        try {
            // save settings: clear views, JPEG at quality 95
            SaveSettings.Builder ssb = new SaveSettings.Builder();
            ssb.setClearViewsEnabled(true);
            ssb.setCompressFormat(Bitmap.CompressFormat.JPEG);
            ssb.setCompressQuality(95);
            // transparency is set on every API but 24, which keeps the builder's default (on)
            if (sdkVersion != Build.VERSION_CODES.N)
                ssb.setTransparencyEnabled(true);

            // On Q and later the editor renders a Bitmap, and SaveBitmapTask writes it through the
            // content resolver, reporting the saved path, or null, to onTaskDone.
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                SaveSettings saveSettings = ssb.build();
                OnSaveBitmap saveBitmapListener = new OnSaveBitmap() {
                    @Override
                    public void onBitmapReady(Bitmap saveBitmap) {
                        // The progress bar is hidden as soon as the bitmap is ready, before
                        // SaveBitmapTask runs.
                        hideProgressBar();
                        new SaveBitmapTask(saveBitmap, getContentResolver(), new TaskCallback<String>() {
                            @Override
                            public void onTaskDone(String data) {
                                // A null path from the task means the write failed, so only a
                                // warning is shown and no navigation happens.
                                if (data != null)
                                    sendIntent(isSend, data);
                                else
                                    showToastWarning("Failed to save Image");
                            }
                        }).execute();
                    }

                    public void onFailure(Exception e) {
                        hideProgressBar();
                        showToastWarning("Failed to save Image");
                    }
                };
                mPhotoEditor.saveAsBitmap(saveSettings, saveBitmapListener);
            } else {
                // Before Q the editor writes straight to the file path supplied by Helper, and
                // onSuccess receives the written path.
                File file = Helper.getDownloadImagePathBeforeQ();

                String filePath = file.getAbsolutePath();
                SaveSettings saveSettings = ssb.build();
                PhotoEditor.OnSaveListener saveListener = new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(String imagePath) {
                        hideProgressBar();
                        sendIntent(isSend, imagePath);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        hideProgressBar();
                        showToastWarning("Failed to save Image");
                    }
                };
                Log.d("PhotoEditor", "Image Path: " + filePath);
                mPhotoEditor.saveAsFile(filePath, saveSettings, saveListener);
            }
        } catch (Exception e) {
            // Only exceptions thrown while setting up the save land here; failures reported later
            // arrive through the listeners' onFailure methods instead.
            Log.e(TAG, "Failed to save Image");
            hideProgressBar();
            showToastError("Failed to save Image");
        }
    }

    /**
     * With a null path nothing happens. When sending, the path is passed under AppConstants.URL,
     * the same key this activity reads its input from, and this screen finishes. Otherwise the
     * source view reloads from the saved file and a success toast is shown.
     */
    private void sendIntent(boolean isSend, String imagePath) {

        if (imagePath == null) return;

        if (isSend) {

            Intent intent = new Intent(getApplicationContext(), ComposeMessageActivity.class);
            intent.putExtra(AppConstants.URL, imagePath);
            startActivity(intent);

            finish();
        } else {
            // Builds a file-scheme Uri from the plain path so the image view can load the saved
            // file directly.
            Uri uri = Uri.fromFile(new File(imagePath));
            mPhotoEditorView.getSource().setImageURI(uri);

            showToastSuccess("Image Saved Successfully.");
        }
    }


    /**
     * Save calls saveImage(false), so the screen stays open with the saved image. Discard finishes
     * without saving, and Cancel only closes the dialog.
     */
    private void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setMessage(getString(R.string.msg_save_image));
        builder.setPositiveButton("Save", (dialog, which) -> saveImage(false));
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.setNeutralButton("Discard", (dialog, which) -> ImageAnnotationActivity.this.finish());

        builder.create().show();
    }

    /**
     * Used by onCreate in setContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_image_annotation;
    }

    /**
     * The add, remove and view-change callbacks only log; nothing in this activity depends on
     * them.
     */
    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    /**
     * Touches on the source image are ignored.
     */
    @Override
    public void onTouchSourceImage(MotionEvent event) {
    }

    /**
     * Checks run in a fixed order. For example, with the filter strip open and a stroke drawn, the
     * first back press hides the strip and resets the label to the app name. A second press shows
     * the save dialog, and only with an empty cache does the default back behaviour run.
     */
    @Override
    public void onBackPressed() {
        if (mIsFilterVisible) {
            showFilter(false);
            mTxtCurrentTool.setText(R.string.app_name);
        } else if (!mPhotoEditor.isCacheEmpty()) {
            // there are added or undone views, so offer to save first
            showSaveDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {

        // Ids other than the three buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.imgSave:
                saveImage(false);
                break;

            case R.id.imgSend:
                saveImage(true);
                break;

            case R.id.imgClose:
                // Close goes through onBackPressed, so it gets the same filter-strip and
                // unsaved-changes handling as the back key.
                onBackPressed();
                break;
        }
    }

    /**
     * Each brush callback also updates the tool label.
     */
    @Override
    public void onBrushSizeChanged(int brushSize) {
        // The size from the sheet goes straight to the editor without any range check here.
        mPhotoEditor.setBrushSize(brushSize);
        mTxtCurrentTool.setText(R.string.label_brush);
    }

    @Override
    public void onOpacityChanged(int opacity) {
        // setOpacity takes a percent and turns it into an alpha value of 0..255
        mPhotoEditor.setOpacity(opacity);
        mTxtCurrentTool.setText(R.string.label_brush);
    }

    @Override
    public void onColorChanged(int colorCode) {
        // The colour is applied to the brush only; text colour is set separately through
        // TextStyleBuilder in the text dialogs.
        mPhotoEditor.setBrushColor(colorCode);
        mTxtCurrentTool.setText(R.string.label_brush);
    }

    /**
     * requestWindowFeature must be called before content is added, which is why onCreate calls
     * this before setContentView.
     */
    public void makeFullScreen() {
        // Remove notification bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setContentView(getLayoutId());

        // Fills the @BindView fields from the decor view. This must follow setContentView and
        // precede any use of those fields below.
        ButterKnife.bind(this, getWindow().getDecorView());

        // When there are no extras at all, Url stays null and imageLoad loads nothing.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            Url = extra.getString(AppConstants.URL);

            if (Url == null) {
                finish();
            }
        }

        initClickListener();

        // A new sheet is created unless an existing one is already attached; the listener is set
        // in both cases.
        if (mPropertiesBSFragment == null || !mPropertiesBSFragment.isAdded()) {
            mPropertiesBSFragment = new PropertiesBSFragment();
        }
        mPropertiesBSFragment.setPropertiesChangeListener(this);

        // Horizontal tool strip whose adapter reports selections to onToolSelected.
        LinearLayoutManager llmTools = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvTools.setLayoutManager(llmTools);
        EditingToolsAdapter mEditingToolsAdapter = new EditingToolsAdapter(this, this);
        mRvTools.setAdapter(mEditingToolsAdapter);


        // Horizontal filter strip whose position showFilter changes to slide it in and out.
        LinearLayoutManager llmFilters = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvFilters.setLayoutManager(llmFilters);
        mRvFilters.setAdapter(mFilterViewAdapter);

        // Loaded once and handed to the editor as the typeface for new text.
        Typeface latoBoldTypeface = ResourcesCompat.getFont(this, R.font.lato_bold);

        // editor with pinch-scalable text and the default text typeface
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true)
                .setDefaultTextTypeface(latoBoldTypeface)
                .build();

        mPhotoEditor.setOnPhotoEditorListener(this);

        Student st = AppUtil.getStudentById();
        // The send button is hidden when no student is found or the student or the school is
        // deactivated, which leaves only save available.
        imgSend.setVisibility(st == null || st.isSchoolDeactivated() || st.isDeactivated() ? View.GONE : View.VISIBLE);

        // Called last, after the editor view is bound and the editor is built.
        imageLoad();
    }

    @Override
    public void onFilterSelected(PhotoFilter photoFilter) {
        // The chosen filter is passed through unchanged.
        mPhotoEditor.setFilterEffect(photoFilter);
    }

    @Override
    public void onToolSelected(ToolType toolType) {
        // Each case updates the label except UNDO and REDO, which leave the current label as it
        // is.
        switch ((toolType)) {
            case BRUSH: {
                // Turns drawing on and opens the properties sheet; the sheet's changes come back
                // through onBrushSizeChanged, onOpacityChanged and onColorChanged.
                mPhotoEditor.setBrushDrawingMode(true);
                mTxtCurrentTool.setText(R.string.label_brush);
                mPropertiesBSFragment.show(getSupportFragmentManager(), mPropertiesBSFragment.getTag());
                break;
            }

            case TEXT: {
                // The dialog is shown first and the listener attached afterwards; onDone adds the
                // typed text in the chosen colour.
                TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.show(this);
                textEditorDialogFragment.setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                    @Override
                    public void onDone(String inputText, int colorCode) {
                        TextStyleBuilder styleBuilder = new TextStyleBuilder();
                        styleBuilder.withTextColor(colorCode);
                        // Adding text switches brush drawing mode off. The BRUSH tool turns it
                        // back on. New text starts centred in its parent, sized to its content,
                        // and is added last, so it is the first view UNDO removes.
                        mPhotoEditor.addText(inputText, styleBuilder);
                        mTxtCurrentTool.setText(R.string.label_text);
                    }
                });
                break;
            }

            case ERASER: {
                // switch the brush to eraser mode
                mPhotoEditor.brushEraser();
                mTxtCurrentTool.setText(R.string.label_eraser_mode);
                break;
            }

            case FILTER:
                // Slides the filter strip in. Back or close slides it out again through
                // onBackPressed.
                mTxtCurrentTool.setText(R.string.label_filter);
                showFilter(true);
                break;

            // Undo and redo step back and forth through added views and brush strokes alike.
            case UNDO: {
                mPhotoEditor.undo();
                break;
            }

            case REDO: {
                mPhotoEditor.redo();
                break;
            }
        }
    }

    /**
     * Reopens the text editor filled with the current text and colour. The edit applies only if
     * the view is still among the editor's added views, meaning not undone in the meantime, and
     * the new text is non-empty;
     * otherwise the old text stays. If showing the dialog throws IllegalStateException, it is only
     * logged and no editor opens.
     */
    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {

        // Opens the text dialog pre-filled with the current text and colour, and applies the
        // result to the same rootView.
        try {
            TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.show(this, text, colorCode);
            textEditorDialogFragment.setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                @Override
                public void onDone(String inputText, int colorCode) {
                    TextStyleBuilder styleBuilder = new TextStyleBuilder();
                    styleBuilder.withTextColor(colorCode);
                    mPhotoEditor.editText(rootView, inputText, styleBuilder);
                    mTxtCurrentTool.setText(R.string.label_text);
                }
            });
        } catch (IllegalStateException e) {
            Log.d(TAG, "IllegalStateException");
        }

    }

    /**
     * Slides the filter strip by rewiring its horizontal constraints. When visible, both edges are
     * pinned to the parent, so it spans the width. When hidden, its start is pinned to the
     * parent's end and its end is cleared, so it sits just past the right edge.
     */
    public void showFilter(boolean isVisible) {
        mIsFilterVisible = isVisible;
        // Cloning first keeps all other constraints of the root layout unchanged when applyTo
        // runs.
        mConstraintSet.clone(mRootView);

        if (isVisible) {
            mConstraintSet.clear(mRvFilters.getId(), ConstraintSet.START);
            mConstraintSet.connect(mRvFilters.getId(), ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            mConstraintSet.connect(mRvFilters.getId(), ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else {
            mConstraintSet.connect(mRvFilters.getId(), ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            mConstraintSet.clear(mRvFilters.getId(), ConstraintSet.END);
        }

        // A 350 ms bounds animation with a slight overshoot. beginDelayedTransition must come
        // before applyTo so that the constraint change is captured and animated.
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(350);
        changeBounds.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        TransitionManager.beginDelayedTransition(mRootView, changeBounds);

        mConstraintSet.applyTo(mRootView);
    }
}
