/*
 * Builds the whole dialog in its constructor: it inflates the layout, binds the views, makes the
 * window black and full-screen, has Glide load the URL with a placeholder until it arrives, and
 * makes the cancel icon dismiss.
 */
package in.welratro.parent.view.assessment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;

/**
 * Full-screen dialog showing the image at the given URL, closed by its cancel icon or back.
 */
public class DialogAssessmentImageZoom extends Dialog {

    @BindView(R.id.txt_cancel_click)
    public ImageView txtCancelClick;

    @BindView(R.id.imageView)
    public ImageView imageView;

    public DialogAssessmentImageZoom(Context context, String url) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_assessment_image_zoom);
        // Binding follows setContentView, since the views exist only after inflation.
        ButterKnife.bind(this);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            // Set after the content, so the dialog fills the screen instead of wrapping its image.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder)
                .into(imageView);
        txtCancelClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
