package in.welratro.parent.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;

/**
 * Blocking progress dialog with a spinner and a title line. Back and outside taps do not close it;
 * the owner dismisses it.
 */
public class AppProgressDialog extends Dialog {

    @BindView(R.id.txt_title)
    public TextView txtTitle;

    public AppProgressDialog(Context context, String title) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_progress);
        // The content view must be set first, because the binding searches the decor view.
        ButterKnife.bind(this);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        txtTitle.setText(title);
    }
}
