package in.welratro.parent.view.commonpage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import h.a.a.a;
import h.a.a.b_2;
import h.a.a.g_2;
import h.a.a.h_2;
import h.a.a.i_2;
import h.a.a.k_2;
import h.a.a.l_2;
import h.a.a.m_2;
import h.a.a.n_2;
import h.a.a.o_2;
import h.a.a.q_2;
import h.a.a.t;
import h.a.a.v;
import h.a.a.x;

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

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.util.List;

import static h.a.a.v.a.COLOR;

/**
 * Editor screen for the image whose address arrives in the AppConstants.URL extra. The user can
 * draw, add text, erase, filter, undo and redo. On save the result is either shown in place or its
 * path is handed to ComposeMessageActivity. The h_2 callbacks reach this class because onCreate
 * assigns it to mPhotoEditor.h_3.
 */
public class ImageAnnotationActivity extends BaseActivity implements h_2, View.OnClickListener, PropertiesBSFragment.Properties, EditingToolsAdapter.OnItemSelected, FilterListener {

    private final static String TAG = ImageAnnotationActivity.class.getSimpleName();
    public String Url;
    public Uri mSaveImageUri;
    public o_2 mPhotoEditor;
    @BindView
    public ImageView imgSave;
    @BindView
    public ImageView imgSend;
    @BindView
    public ImageView imgClose;
    @BindView
    public ConstraintLayout mRootView;
    @BindView
    public TextView mTxtCurrentTool;
    @BindView
    public RecyclerView mRvTools, mRvFilters;
    @BindView
    public PhotoEditorView mPhotoEditorView;
    private FilterViewAdapter mFilterViewAdapter = new FilterViewAdapter(this);
    private ConstraintSet mConstraintSet = new ConstraintSet();
    /**
     * onBackPressed checks this flag first, so back closes the filter strip before anything else.
     */
    private boolean mIsFilterVisible;
    private PropertiesBSFragment mPropertiesBSFragment;

    /**
     * Both callbacks hide the progress bar, so it never stays up whether the load succeeds or
     * fails. Returning false leaves Glide to deliver the result or error to the target as usual.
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
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable d, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    hideProgressBar();
                    mPhotoEditorView.getSource().setImageDrawable(d);
                    return false;
                }
            });
            thumbnailBuilder.into(mPhotoEditorView.getSource());
        }
    }

    private void initClickListener() {
        imgSend.setOnClickListener(this);
        imgSave.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }


    /**
     * Saves the edited image. When isSend is true the saved path opens the compose screen; when
     * false the file is shown back in the editor. The progress bar is hidden on every path:
     * listener success, listener failure, or the catch below.
     */
    private void saveImage(boolean isSend) {

        int sdkVersion = Build.VERSION.SDK_INT;

        // Up to API 28 the save writes to a file path, which needs storage permission already
        // granted. Without it the method only shows a message and returns; it does not ask for
        // permission.
        if (sdkVersion <= 28) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showToastSuccess("Please allow storage/gallery permission.");
                return;
            }
        }

        showProgressBar();

        try {
            // save settings: clear views, JPEG at quality 95
            t.b_2 ssb = new t.b_2();
            ssb.b = true;
            ssb.c = Bitmap.CompressFormat.JPEG;
            ssb.d = 95;
            // transparency is left off on API 24
            if (sdkVersion != Build.VERSION_CODES.N)
                ssb.a = true;

            // From Q on, the editor first produces a bitmap, and SaveBitmapTask stores it through
            // getContentResolver(). Below Q, the editor writes straight to the path from
            // Helper.getDownloadImagePathBeforeQ.
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                o_2 photoEditor = mPhotoEditor;
                t saveSettings = new t(ssb, null);
                i_2 saveBitmapListener = new i_2() {
                    @Override
                    public void onBitmapReady(Bitmap saveBitmap) {
                        // The bar is hidden once the bitmap exists, so it is already gone while
                        // SaveBitmapTask writes.
                        hideProgressBar();
                        new SaveBitmapTask(saveBitmap, getContentResolver(), new TaskCallback<String>() {
                            @Override
                            public void onTaskDone(String data) {
                                // A null result means the store failed, so only a non-null path
                                // reaches sendIntent.
                                if (data != null)
                                    sendIntent(isSend, data);
                                else
                                    showToastWarning("Failed to save Image");
                            }
                        }).execute();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        hideProgressBar();
                        showToastWarning("Failed to save Image");
                    }
                };
                photoEditor.c.a(new n_2(photoEditor, saveSettings, saveBitmapListener));
            } else {
                File file = Helper.getDownloadImagePathBeforeQ();

                o_2 photoEditor = mPhotoEditor;
                String filePath = file.getAbsolutePath();
                t saveSettings = new t(ssb, null);
                o_2.b_2 saveListener = new o_2.b_2() {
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
                photoEditor.c.a(new m_2(photoEditor, filePath, saveSettings, saveListener));
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to save Image");
            hideProgressBar();
            showToastError("Failed to save Image");
        }
    }

    /**
     * A null path is ignored. Sending finishes this screen, so back from the compose screen does
     * not return to the editor.
     */
    private void sendIntent(boolean isSend, String imagePath) {

        if (imagePath == null) return;

        if (isSend) {

            Intent intent = new Intent(getApplicationContext(), ComposeMessageActivity.class);
            intent.putExtra(AppConstants.URL, imagePath);
            startActivity(intent);

            finish();
        } else {
            Uri uri = Uri.fromFile(new File(imagePath));
            mPhotoEditorView.getSource().setImageURI(uri);

            showToastSuccess("Image Saved Successfully.");
        }
    }


    /**
     * Save keeps the screen open because it passes false. Discard closes the screen without
     * saving, and Cancel only closes the dialog.
     */
    private void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setMessage(getString(R.string.msg_save_image));
        builder.setPositiveButton("Save", (dialog, which) -> saveImage(false));
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.setNeutralButton("Discard", (dialog, which) -> ImageAnnotationActivity.this.finish());

        builder.create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_annotation;
    }

    @Override
    public void onAddViewListener(x viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onRemoveViewListener(x viewType, int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onStartViewChangeListener(x viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onStopViewChangeListener(x viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    /**
     * The order matters: the filter strip closes first, so pressing back with it open never
     * prompts to save. Only then do pending edits raise the dialog.
     */
    @Override
    public void onBackPressed() {
        if (mIsFilterVisible) {
            showFilter(false);
            mTxtCurrentTool.setText(R.string.app_name);
        } else if (!(mPhotoEditor.f.size() == 0 && mPhotoEditor.g.size() == 0)) {
            // there are added or undone views, so offer to save first
            showSaveDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imgSave:
                saveImage(false);
                break;

            case R.id.imgSend:
                saveImage(true);
                break;

            case R.id.imgClose:
                // Close goes through the back logic, so it gets the same filter and save-dialog
                // handling.
                onBackPressed();
                break;
        }
    }

    /**
     * Each brush callback skips the drawing view when mPhotoEditor.e is null, but still updates
     * the tool label.
     */
    @Override
    public void onBrushSizeChanged(int brushSize) {
        a brushDrawingView = mPhotoEditor.e;
        if (brushDrawingView != null) {
            brushDrawingView.setBrushSize(brushSize);
        }
        mTxtCurrentTool.setText(R.string.label_brush);
    }

    @Override
    public void onOpacityChanged(int opacity) {
        a brushDrawingView = mPhotoEditor.e;
        if (brushDrawingView != null) {
            // percent to an alpha value of 0..255
            brushDrawingView.setOpacity((int) (opacity / 100.0 * 255.0));
        }
        mTxtCurrentTool.setText(R.string.label_brush);
    }

    @Override
    public void onColorChanged(int colorCode) {
        a brushDrawingView = mPhotoEditor.e;
        if (brushDrawingView != null) {
            brushDrawingView.setBrushColor(colorCode);
        }
        mTxtCurrentTool.setText(R.string.label_brush);
    }

    /**
     * requestWindowFeature must run before any content is set, which is why onCreate calls this
     * before setContentView.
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

        // Binding after setContentView is what lets the @BindView fields resolve.
        ButterKnife.bind(this, getWindow().getDecorView());

        // With no extras at all, Url stays null and the screen stays open with no image. finish()
        // does not leave onCreate, so the setup below still runs.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            Url = extra.getString(AppConstants.URL);

            if (Url == null) {
                finish();
            }
        }

        initClickListener();

        if (mPropertiesBSFragment == null || !mPropertiesBSFragment.isAdded()) {
            mPropertiesBSFragment = new PropertiesBSFragment();
        }
        mPropertiesBSFragment.setPropertiesChangeListener(this);

        LinearLayoutManager llmTools = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvTools.setLayoutManager(llmTools);
        EditingToolsAdapter mEditingToolsAdapter = new EditingToolsAdapter(this, this);
        mRvTools.setAdapter(mEditingToolsAdapter);


        LinearLayoutManager llmFilters = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvFilters.setLayoutManager(llmFilters);
        mRvFilters.setAdapter(mFilterViewAdapter);

        Typeface mTextRobotoTf = ResourcesCompat.getFont(this, R.font.lato_bold);

        // editor with pinch-scalable text and the default text typeface
        o_2.a builder = new o_2.a(this, mPhotoEditorView);
        builder.f = true;
        builder.e = mTextRobotoTf;
        mPhotoEditor = new o_2(builder, null);

        mPhotoEditor.h_3 = this;

        Student st = AppUtil.getStudentById();
        // Send is hidden when there is no student, or when the student or school is deactivated.
        // Save stays available either way.
        imgSend.setVisibility(st == null || st.isSchoolDeactivated() || st.isDeactivated() ? View.GONE : View.VISIBLE);

        imageLoad();
    }

    @Override
    public void onFilterSelected(q_2 photoFilter) {
        mPhotoEditor.c.setFilterEffect(photoFilter);
    }

    @Override
    public void onToolSelected(ToolType toolType) {
        switch ((toolType)) {
            case BRUSH: {
                a brushDrawingView = mPhotoEditor.e;
                if (brushDrawingView != null) {
                    brushDrawingView.setBrushDrawingMode(true);
                }
                mTxtCurrentTool.setText(R.string.label_brush);
                mPropertiesBSFragment.show(getSupportFragmentManager(), mPropertiesBSFragment.getTag());
                break;
            }

            // viewType is always x.TEXT, so only the ordinal branch matching it inflates a view.
            // The tag set below is what UNDO and REDO read to report the type to the listener.
            case TEXT: {
                TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.show(this);
                textEditorDialogFragment.setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                    @Override
                    public void onDone(String inputText, int colorCode) {
                        v styleBuilder = new v();
                        styleBuilder.a.put(COLOR, colorCode);
                        o_2 photoEditor = mPhotoEditor;
                        // Adding text switches brush drawing mode off. The BRUSH tool turns it
                        // back on.
                        photoEditor.e.setBrushDrawingMode(false);
                        x viewType = x.TEXT;
                        int viewTypeOrdinal = viewType.ordinal();
                        View view = null;
                        // inflate the layout for the view type
                        if (viewTypeOrdinal == 1) {
                            view = photoEditor.a.inflate(R.layout.view_photo_editor_text, null);
                            TextView layoutText = view.findViewById(R.id.tvPhotoEditorText);
                            if (layoutText != null && photoEditor.j != null) {
                                layoutText.setGravity(Gravity.CENTER);
                            }
                        } else if (viewTypeOrdinal == 2) {
                            view = photoEditor.a.inflate(R.layout.view_photo_editor_image, null);
                        } else if (viewTypeOrdinal == 3) {
                            view = photoEditor.a.inflate(R.layout.view_photo_editor_text, null);
                            TextView layoutText = view.findViewById(R.id.tvPhotoEditorText);
                            if (layoutText != null) {
                                layoutText.setGravity(Gravity.CENTER);
                                layoutText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }
                        }
                        if (view != null) {
                            view.setTag(viewType);
                            ImageView deleteButton = view.findViewById(R.id.imgPhotoEditorClose);
                            if (deleteButton != null) {
                                deleteButton.setOnClickListener(new l_2(photoEditor, view, viewType));
                            }
                        }
                        TextView textView = view.findViewById(R.id.tvPhotoEditorText);
                        ImageView closeView = view.findViewById(R.id.imgPhotoEditorClose);
                        FrameLayout borderLayout = view.findViewById(R.id.frmBorder);
                        textView.setText(inputText);
                        styleBuilder.a(textView);
                        g_2 touchListener = new g_2(null, photoEditor.c, photoEditor.d, photoEditor.i, photoEditor.h_3);
                        touchListener.z = new k_2(photoEditor, borderLayout, closeView, textView, view);
                        view.setOnTouchListener(touchListener);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // New text starts centred in its parent, sized to its content.
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        photoEditor.c.addView(view, params);
                        // Appending last makes this the first view UNDO removes, and a non-empty f
                        // makes back offer the save dialog.
                        photoEditor.f.add(view);
                        h_2 editorListener = photoEditor.h_3;
                        if (editorListener != null) {
                            editorListener.onAddViewListener(viewType, photoEditor.f.size());
                        }
                        mTxtCurrentTool.setText(R.string.label_text);
                    }
                });
                break;
            }

            case ERASER: {
                a brushDrawingView = mPhotoEditor.e;
                if (brushDrawingView != null) {
                    // switch the brush paint to clearing mode
                    brushDrawingView.x_2 = true;
                    brushDrawingView.v.setStrokeWidth(brushDrawingView.r);
                    brushDrawingView.v.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                mTxtCurrentTool.setText(R.string.label_eraser_mode);
                break;
            }

            case FILTER:
                mTxtCurrentTool.setText(R.string.label_filter);
                showFilter(true);
                break;

            // f holds views in the order they were added, and g holds views that were undone. For
            // a plain view, undo removes the last entry of f from the container and appends it to
            // g. When that entry is an instance of a, it stays in the container. Instead its t
            // stack pops onto u, and the f-to-g move happens through B cast to o_2. Any other type
            // of B fails that cast.
            case UNDO: {
                o_2 photoEditor = mPhotoEditor;
                if (photoEditor.f.size() > 0) {
                    List<View> addedViews = photoEditor.f;
                    View lastView = addedViews.get(addedViews.size() - 1);
                    if (lastView instanceof a) {
                        // undo the last brush stroke
                        a brushDrawingView = photoEditor.e;
                        if (brushDrawingView != null) {
                            if (!brushDrawingView.t.empty()) {
                                brushDrawingView.u.push(brushDrawingView.t.pop());
                                brushDrawingView.invalidate();
                            }
                            b_2 changeListener = brushDrawingView.B;
                            if (changeListener != null) {
                                o_2 editor = (o_2) changeListener;
                                if (editor.f.size() > 0) {
                                    List<View> editorViews = editor.f;
                                    View removedView = editorViews.remove(editorViews.size() - 1);
                                    if (!(removedView instanceof a)) {
                                        editor.c.removeView(removedView);
                                    }
                                    editor.g.add(removedView);
                                }
                                h_2 editorListener = editor.h_3;
                                if (editorListener != null) {
                                    editorListener.onRemoveViewListener(x.BRUSH_DRAWING, editor.f.size());
                                }
                            }
                        }
                        // Leaving here keeps the generic path below from removing the same entry
                        // from f a second time.
                        break;
                    }
                    addedViews.remove(addedViews.size() - 1);
                    photoEditor.c.removeView(lastView);
                    photoEditor.g.add(lastView);
                    if (photoEditor.h_3 != null) {
                        Object tag = lastView.getTag();
                        // A view without an x tag is still moved to g, but no listener hears about
                        // it.
                        if (tag != null && tag instanceof x) {
                            photoEditor.h_3.onRemoveViewListener((x) tag, photoEditor.f.size());
                        }
                    }
                }
                break;
            }

            // This mirrors UNDO. An entry that is an instance of a stays in the container, and
            // only its u stack pops back onto t.
            case REDO: {
                o_2 photoEditor = mPhotoEditor;
                if (photoEditor.g.size() > 0) {
                    List<View> redoViews = photoEditor.g;
                    View lastView = redoViews.get(redoViews.size() - 1);
                    if (lastView instanceof a) {
                        // redo the last undone brush stroke
                        a brushDrawingView = photoEditor.e;
                        if (brushDrawingView != null) {
                            if (!brushDrawingView.u.empty()) {
                                brushDrawingView.t.push(brushDrawingView.u.pop());
                                brushDrawingView.invalidate();
                            }
                            b_2 changeListener = brushDrawingView.B;
                            if (changeListener != null) {
                                ((o_2) changeListener).c(brushDrawingView);
                            }
                        }
                        break;
                    }
                    redoViews.remove(redoViews.size() - 1);
                    // addView without params reuses the layout params the view already carries
                    // from when it was first added.
                    photoEditor.c.addView(lastView);
                    photoEditor.f.add(lastView);
                    Object tag = lastView.getTag();
                    h_2 editorListener = photoEditor.h_3;
                    if (editorListener != null && tag != null && tag instanceof x) {
                        editorListener.onAddViewListener((x) tag, photoEditor.f.size());
                    }
                }
                break;
            }
        }
    }

    /**
     * Reopens the text editor filled with the current text and colour. The edit applies only if
     * the view is still in f, meaning not undone in the meantime, and the new text is non-empty;
     * otherwise the old text stays. If showing the dialog throws IllegalStateException, it is only
     * logged and no editor opens.
     */
    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {

        try {
            TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.show(this, text, colorCode);
            textEditorDialogFragment.setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                @Override
                public void onDone(String inputText, int colorCode) {
                    v styleBuilder = new v();
                    styleBuilder.a.put(COLOR, colorCode);
                    o_2 photoEditor = mPhotoEditor;
                    View view = rootView;
                    TextView textView = view.findViewById(R.id.tvPhotoEditorText);
                    if (textView != null && photoEditor.f.contains(view) && !TextUtils.isEmpty(inputText)) {
                        textView.setText(inputText);
                        styleBuilder.a(textView);
                        photoEditor.c.updateViewLayout(view, view.getLayoutParams());
                        int index = photoEditor.f.indexOf(view);
                        if (index > -1) {
                            photoEditor.f.set(index, view);
                        }
                    }
                    mTxtCurrentTool.setText(R.string.label_text);
                }
            });
        } catch (IllegalStateException e) {
            Log.d(TAG, "IllegalStateException");
        }

    }

    /**
     * Slides the filter strip in or out. Cloning first keeps every other constraint of the root.
     * When visible, start and end are tied to the parent's edges, so the strip spans the width.
     * When hidden, start is tied to the parent's END and end is cleared, so the strip sits just
     * past the right edge. beginDelayedTransition must come before applyTo, or the change jumps
     * instead of animating over 350 ms.
     */
    public void showFilter(boolean isVisible) {
        mIsFilterVisible = isVisible;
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

        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(350);
        changeBounds.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        TransitionManager.beginDelayedTransition(mRootView, changeBounds);

        mConstraintSet.applyTo(mRootView);
    }
}
