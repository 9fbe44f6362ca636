/*
 * Lets the user type text in a chosen colour, full screen over the image. The static show methods
 * put the starting text and colour into fragment arguments, and onViewCreated reads them back.
 * mColorCode holds the current colour: the shared colour row changes it and Done reads it. Done
 * hides the keyboard, dismisses, and only then hands non-empty text to the listener.
 */
package in.welratro.parent.imageeditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.R;

/**
 * Full-screen text entry over the image, with a colour row. Done hands the text and colour to the
 * TextEditor listener and closes.
 */
public class TextEditorDialogFragment extends DialogFragment {
    /**
     * Argument keys, written by show and read back in onViewCreated.
     */
    private static final String EXTRA_INPUT_TEXT = "extra_input_text";
    private static final String EXTRA_COLOR_CODE = "extra_color_code";

    public interface TextEditor {
        void onDone(String inputText, int colorCode);
    }

    private EditText mAddTextEditText;
    private InputMethodManager mInputMethodManager;
    /**
     * The current text colour: starts from the arguments and is replaced on each swatch tap.
     */
    private int mColorCode;
    /**
     * May be null; Done then only closes the dialog.
     */
    private TextEditor mTextEditor;

    /**
     * Shows the editor for new text, in white.
     */
    public static TextEditorDialogFragment show(AppCompatActivity appCompatActivity) {
        // Starts empty and white, the colour resolved from the platform resource for this
        // activity's context.
        return show(appCompatActivity, "", ContextCompat.getColor(appCompatActivity, android.R.color.white));
    }

    /**
     * Shows the editor filled with existing text and its colour.
     */
    public static TextEditorDialogFragment show(AppCompatActivity appCompatActivity, String inputText, int colorCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        // Shown under the class's simple name as its fragment tag.
        fragment.show(appCompatActivity.getSupportFragmentManager(), TextEditorDialogFragment.class.getSimpleName());
        return fragment;
    }

    public void setOnTextEditorListener(TextEditor textEditor) {
        mTextEditor = textEditor;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is only reachable once the dialog exists, so sizing happens in onStart and
        // not earlier.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A transparent background plus MATCH_PARENT lets the image behind stay visible around
            // the text field.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_text_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAddTextEditText = view.findViewById(R.id.add_text_edit_text);
        // requireActivity throws if the fragment is not attached.
        mInputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        TextView mAddTextDoneTextView = view.findViewById(R.id.add_text_done_tv);
        RecyclerView addTextColorPickerRecyclerView = view.findViewById(R.id.add_text_color_picker_recycler_view);

        addTextColorPickerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        addTextColorPickerRecyclerView.setHasFixedSize(true);
        addTextColorPickerRecyclerView.setAdapter(new PropertiesBSFragment.ColorPickerAdapter(new PropertiesBSFragment.ColorPickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int colorCode) {
                mColorCode = colorCode;
                mAddTextEditText.setTextColor(colorCode);
            }
        }));

        // requireArguments throws when the fragment was created without going through show.
        Bundle args = requireArguments();
        mAddTextEditText.setText(args.getString(EXTRA_INPUT_TEXT));
        // A missing key would read as 0; show always writes both keys.
        mColorCode = args.getInt(EXTRA_COLOR_CODE);
        mAddTextEditText.setTextColor(mColorCode);
        mAddTextEditText.requestFocus();
        // Focus comes first, so the keyboard opens for this field; Done hides it again.
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        mAddTextDoneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The dialog closes before the text is read; the EditText still holds its contents
                // at that point.
                dismiss();
                String inputText = mAddTextEditText.getText().toString();
                // Empty text adds nothing.
                if (!inputText.isEmpty() && mTextEditor != null) {
                    mTextEditor.onDone(inputText, mColorCode);
                }
            }
        });
    }
}
