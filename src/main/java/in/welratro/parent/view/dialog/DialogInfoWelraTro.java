/*
 * The dialog reports its closing through one place: its own OnDismissListener, which forwards to
 * the TaskCallback stored by onDismissL. OK calls dismiss, and back or a tap outside cancel the
 * dialog, which also dismisses it, so every path reaches that listener. The listener may be set at
 * any time before the dialog closes, because it is read only when the dismiss happens.
 */
package in.welratro.parent.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;

/**
 * Information dialog with a single OK button. OK closes it, and the listener set with onDismissL
 * is told whenever the dialog is dismissed, whichever way.
 */
public class DialogInfoWelraTro extends Dialog {

    @BindView(R.id.txt_ok_click)
    public TextView txtOk;

    private TaskCallback<Void> dismissListener;

    public DialogInfoWelraTro(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view must be set before ButterKnife.bind, or txtOk stays null and the click
        // setup below fails.
        setContentView(R.layout.dialog_info_welratro);
        ButterKnife.bind(this);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is forced to match the screen, because the default dialog window is narrower
            // than the layout.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // With no listener set, the dismiss does nothing further. The callback always
                // receives null as its Void result.
                if (dismissListener != null) {
                    dismissListener.onTaskDone(null);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns the notification off.
     */
    public void onDismissL(TaskCallback<Void> listener) {
        this.dismissListener = listener;
    }
}
