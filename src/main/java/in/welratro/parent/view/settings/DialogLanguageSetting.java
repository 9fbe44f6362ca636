/*
 * Shows a full-screen, title-less dialog offering English, Hindi and Kannada, and reports the
 * chosen LocaleHelper code through a TaskCallback. The callback is stored by onClickListener and
 * read only when a language is tapped, so it can be set before or after show. A tap on layoutClick
 * closes the dialog without reporting anything.
 */
package in.welratro.parent.view.settings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.LocaleHelper;

public class DialogLanguageSetting extends Dialog {

    /**
     * Receiver of the chosen language. If it is left null, a tap still closes the dialog but
     * reports nothing.
     */
    public TaskCallback<String> callback;

    @BindView(R.id.txt_english)
    public TextView txtEnglish;

    @BindView(R.id.txt_hindi)
    public TextView txtHindi;

    @BindView(R.id.txt_kannada)
    public TextView txtKannada;

    @BindView(R.id.layoutClick)
    public View layoutClick;

    public DialogLanguageSetting(Context context) {
        super(context);
    }

    public void onClickListener(TaskCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.item_set_language);
        ButterKnife.bind(this, getWindow().getDecorView());
        if (getWindow() != null) {
            // The transparent background and MATCH_PARENT size let the inflated layout, rather
            // than the default dialog frame, fill the whole screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        txtEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so any work the callback
                // starts happens while the dialog is already closing.
                dismiss();
                if(callback != null) {
                    callback.onTaskDone(LocaleHelper.ENGLISH);
                }
            }
        });

        txtHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(callback != null) {
                    callback.onTaskDone(LocaleHelper.HINDI);
                }
            }
        });

        txtKannada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(callback != null) {
                    callback.onTaskDone(LocaleHelper.KANNADA);
                }
            }
        });
        // Dismisses without calling the callback, so the caller gets no value when the user leaves
        // this way.
        layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
