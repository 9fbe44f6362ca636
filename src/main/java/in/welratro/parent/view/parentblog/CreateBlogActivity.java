/*
 * Runs the screen where a user composes a blog post: a title, a tag, a rich-text body in a
 * RichEditor, up to three picked images, and a terms checkbox. Each attach button passes its own
 * request code (111, 222 or 333) through openGallery, the storage-permission request, the gallery
 * pick and onActivityResult into bindImages. bindImages compresses the image in a background task
 * and fills the matching slot's byte array and preview. The clear buttons empty a slot, the
 * checkbox flips isTermCondition, and the create button runs checkEditText and then checks the
 * editor body. The terms sentence carries a clickable span that opens PrivacyActivity.
 */
package in.welratro.parent.view.parentblog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.ImgCompressReturnByteAsyncTask;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.settings.PrivacyActivity;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Relies on the inherited initToolBar, showToastError and showToastWarning, none of which are
 * defined in this class.
 */
public class CreateBlogActivity extends BaseActivity {

    /**
     * Body editor; it is looked up with findViewById in onCreate rather than bound by ButterKnife,
     * so it is null before onCreate runs.
     */
    private RichEditor mEditor;
    @BindView(R.id.bold)
    public ImageView imgBold;
    @BindView(R.id.checkbox)
    public ImageView checkboxTerms;
    @BindView(R.id.italic)
    public ImageView imgItalic;
    @BindView(R.id.underLine)
    public ImageView imgUnderLine;
    @BindView(R.id.numbers)
    public ImageView imgNumber;
    @BindView(R.id.edt_tag)
    public EditText edtTag;
    @BindView(R.id.imageView1)
    public ImageView imageView1;
    @BindView(R.id.imageView2)
    public ImageView imageView2;
    @BindView(R.id.imageView3)
    public ImageView imageView3;
    @BindView(R.id.image_clear1)
    public ImageView imgClear1;
    @BindView(R.id.image_clear2)
    public ImageView imgClear2;
    @BindView(R.id.image_clear3)
    public ImageView imgClear3;
    @BindView(R.id.txt_create_blog)
    public TextView txtCreateBlog;
    @BindView(R.id.edt_blog_title)
    public EditText edtTitle;
    @BindView(R.id.layout_term_condition)
    public RelativeLayout layoutTermClick;
    @BindView(R.id.txt_term_condition)
    public TextView txtTermCondition;
    /**
     * Replaced on every openGallery call; onRequestPermissionsResult forwards results to whichever
     * helper is current.
     */
    public PermissionHelper permissionHelper;
    /**
     * Compressed bytes for the three image slots, where null means the slot is empty. bindImages
     * fills them and the matching clear button resets them to null.
     */
    private byte[] byteAttachment1;
    private byte[] byteAttachment2;
    private byte[] byteAttachment3;
    /**
     * Starts true, so the terms check in checkEditText passes until the checkbox is tapped; each
     * tap flips it.
     */
    private boolean isTermCondition = true;

    @Override
    public int getLayoutId() {
        // Read by onCreate for setContentView.
        return R.layout.activity_create_blog;
    }

    /**
     * Compresses the picked image in the background, then fills the slot chosen by requestCode:
     * 111, 222 or 333. Any other code is ignored, and a null path does nothing.
     */
    private void bindImages(final int requestCode, final String path) {
        if (path != null) {
            // A new task runs for each pick, and its listener captures requestCode and path, so
            // each result lands in the slot it was picked for even when several picks are
            // compressing at once.
            ImgCompressReturnByteAsyncTask async = new ImgCompressReturnByteAsyncTask();
            async.listener = new ImgCompressReturnByteAsyncTask.MyListener() {
                @Override
                public void getResponse(byte[] compressBitmap) {
                    // A null or zero-length result leaves the slot, its preview and its clear
                    // button as they were.
                    if (compressBitmap != null && compressBitmap.length > 0) {
                        switch (requestCode) {
                            case 111:
                                byteAttachment1 = compressBitmap;
                                imgClear1.setVisibility(View.VISIBLE);
                                // The preview is loaded by Glide from the original path and
                                // resized to 200 by 200, not decoded from the compressed bytes;
                                // the request uses the application context.
                                Glide.with(MainApplication.getAppContext())
                                        .load(path)
                                        .override(200, 200).into(imageView1);
                                break;
                            case 222:
                                byteAttachment2 = compressBitmap;
                                imgClear2.setVisibility(View.VISIBLE);
                                Glide.with(MainApplication.getAppContext())
                                        .load(path)
                                        .override(200, 200).into(imageView2);
                                break;
                            case 333:
                                byteAttachment3 = compressBitmap;
                                imgClear3.setVisibility(View.VISIBLE);
                                Glide.with(MainApplication.getAppContext())
                                        .load(path)
                                        .override(200, 200).into(imageView3);
                                break;
                        }
                    }
                }
            };
            async.execute(path);
        }
    }

    /**
     * Slot 1 uses code 111, and slots 2 and 3 use 222 and 333; these numbers must match the cases
     * in onActivityResult and bindImages.
     */
    @OnClick(R.id.image_attach1)
    public void selectImage1() {
        openGallery(111);
    }

    @OnClick(R.id.image_attach2)
    public void selectImage2() {
        openGallery(222);
    }

    @OnClick(R.id.image_attach3)
    public void selectImage3() {
        openGallery(333);
    }

    /**
     * Checks the fields in order and stops at the first failure, so only one error shows at a
     * time. With a blank title and a blank tag, only the title gets an error and focus. Text made
     * only of spaces counts as blank because of trim.
     */
    private boolean checkEditText() {
        if (edtTitle.getText().toString().trim().isEmpty()) {
            edtTitle.setError("Please enter title.");
            edtTitle.requestFocus();
            return false;
        } else if (edtTag.getText().toString().trim().isEmpty()) {
            edtTag.setError("Please enter tag.");
            edtTag.requestFocus();
            return false;
        } else if (!isTermCondition) {
            showToastError(getResources().getString(R.string.txt_please_accept_terms_conditions));
            return false;
        } else return true;
    }

    /**
     * ButterKnife binds against the decor view, so setContentView must come first; bound fields
     * such as imgBold are null until bind returns, which is why the listeners are set after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initToolBar();
        ButterKnife.bind(this, getWindow().getDecorView());
        mEditor = findViewById(R.id.editor);
        mEditor.setEditorFontSize(15);
        mEditor.setEditorFontColor(getResources().getColor(R.color.blackLight));
        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setPlaceholder(getResources().getString(R.string.txt_insert_text_here));
        // Each format button calls the matching RichEditor command; this activity keeps no
        // formatting state of its own.
        imgBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBold();
            }
        });
        imgItalic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setItalic();
            }
        });
        imgUnderLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setUnderline();
            }
        });
        imgNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setNumbers();
            }
        });
        // Each clear button reverses bindImages for its slot: the bytes go to null, the attach
        // placeholder returns to the preview, and the clear button is hidden again.
        imgClear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byteAttachment1 = null;
                imageView1.setImageResource(R.drawable.attach);
                imgClear1.setVisibility(View.GONE);
            }
        });
        imgClear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byteAttachment2 = null;
                imageView2.setImageResource(R.drawable.attach);
                imgClear2.setVisibility(View.GONE);
            }
        });
        imgClear3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byteAttachment3 = null;
                imageView3.setImageResource(R.drawable.attach);
                imgClear3.setVisibility(View.GONE);
            }
        });

        // Keeps the flag and the checkbox drawable in step; checkEditText reads the flag, not the
        // image.
        checkboxTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTermCondition) {
                    isTermCondition = false;
                    checkboxTerms.setImageResource(R.drawable.checkbox_empty);
                } else {
                    isTermCondition = true;
                    checkboxTerms.setImageResource(R.drawable.checkbox_select);
                }
            }
        });
        // Runs checkEditText first, then rejects a body whose HTML is null or only whitespace; on
        // success the only effect here is hiding the create button.
        txtCreateBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkEditText()) {
                    if (mEditor.getHtml() == null || mEditor.getHtml().trim().equalsIgnoreCase("")) {
                        showToastError(getResources().getString(R.string.txt_enter_text_body));
                    } else {
                        txtCreateBlog.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Guards the building of the terms sentence; on ArrayIndexOutOfBoundsException it logs and
        // leaves txtTermCondition with the text it already had.
        try {
            String acceptTerms = getResources().getString(R.string.txt_accept_terms_conditions);
            String termCondition = getResources().getString(R.string.txt_terms_conditions);
            SpannableString spannableString = new SpannableString(acceptTerms);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(CreateBlogActivity.this.getApplicationContext(), PrivacyActivity.class);
                    intent.putExtra(AppConstants.ID, "Terms and Conditions");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link drawing from super but turns off the underline.
                    ds.setUnderlineText(false);
                }
            };
            // All three spans cover the same range, from the first occurrence of the terms phrase
            // to the end of the sentence. If the phrase starts at index 13 of a 30-character
            // sentence, characters 13 to 29 become clickable, accent-coloured and italic.
            spannableString.setSpan(clickableSpan, acceptTerms.indexOf(termCondition), acceptTerms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
            spannableString.setSpan(foregroundColorSpan, acceptTerms.indexOf(termCondition), acceptTerms.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.ITALIC), acceptTerms.indexOf(termCondition), acceptTerms.length(), 0);
            txtTermCondition.setText(spannableString);
            // LinkMovementMethod is what lets taps reach the ClickableSpan, and the transparent
            // highlight stops the tapped text from showing a coloured press background.
            txtTermCondition.setMovementMethod(LinkMovementMethod.getInstance());
            txtTermCondition.setHighlightColor(Color.TRANSPARENT);
        } catch (ArrayIndexOutOfBoundsException ex) {
            Log.e("Error", "ArrayIndexOutOfBoundsException");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen, and super is still called for every item.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    private void openGallery(int code) {
        // Request code 444 belongs to the permission request and is separate from the slot code,
        // which is used only when the pick activity starts.
        permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermission(), 444);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning(getResources().getString(R.string.txt_allow_require_permission));
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }

            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onPermissionGranted() {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The read-URI grant flag is added only above API 22.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(pickPhoto, code);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and unresolvable paths leave the slot unchanged.
        // Exceptions are logged and the user is told; a failed pick never reaches bindImages.
        switch (requestCode) {
            // The three cases differ only in the code they pass on; in bindImages it is the code,
            // not the branch taken here, that chooses the slot.
            case 111:
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        Uri selectedImage = data.getData();
                        // FilePath.getPath turns the returned Uri into a path string, which is the
                        // form both the compress task and Glide take.
                        String path = FilePath.getPath(this, selectedImage);
                        if (path != null) {
                            bindImages(requestCode, path);
                        }
                    } catch (Exception e) {
                        Log.d("Error", "Exception");
                        showToastError(getResources().getString(R.string.tryAgain));
                    }
                }
                break;
            case 222:
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        Uri selectedImage = data.getData();
                        String path = FilePath.getPath(this, selectedImage);
                        if (path != null) {
                            bindImages(requestCode, path);
                        }
                    } catch (Exception e) {
                        Log.d("Error", "Exception");
                        showToastError(getResources().getString(R.string.tryAgain));
                    }
                }
                break;
            case 333:
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        Uri selectedImage = data.getData();
                        String path = FilePath.getPath(this, selectedImage);
                        if (path != null) {
                            bindImages(requestCode, path);
                        }
                    } catch (Exception e) {
                        Log.d("Error", "Exception");
                        showToastError(getResources().getString(R.string.tryAgain));
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to the helper created by the latest openGallery call; before any such call
        // the field is null and only super handles the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
