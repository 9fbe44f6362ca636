/*
 * Bottom sheet telling the user the fee feature is unavailable and offering to send a request. The
 * text depends on hasFee: true shows a string resource, false shows a fixed message. Send request
 * closes the sheet and then calls the callback set through setOnClickListener with null; the
 * cancel icon only closes it.
 */
package in.welratro.parent.view.fee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;

public class FeeNoRightBottomSheet extends BottomSheetDialogFragment {


    public TaskCallback<Void> taskCallback;
    public boolean hasFee;


    public FeeNoRightBottomSheet() {
        // Required empty public constructor
    }

    /**
     * When the system re-creates the fragment it uses the empty constructor, so after such a
     * restore hasFee is false.
     */
    public FeeNoRightBottomSheet(boolean hasFee) {
        this.hasFee=hasFee;
    }
        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fee_no_right_bottom_sheet, container, false);
        TextView txtSchoolSubscribe = (TextView) view.findViewById(R.id.txt_school_subscribe);
        Button buttonSendRequest = (Button) view.findViewById(R.id.btn_send_request);
        TextView iconCancel = (TextView) view.findViewById(R.id.icon_cancel);
        // The text is chosen when the view is created, so changing hasFee afterwards has no effect
        // on a sheet already shown.
        String fees_not_subscribed = hasFee?getResources().getString(R.string.text_school_subscribe):"Oops! Your school is not subscribed to this awesome feature.";
        txtSchoolSubscribe.setText(fees_not_subscribed);
        buttonSendRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no callback set, send request only dismisses the sheet.
                if(taskCallback != null) {
                    taskCallback.onTaskDone(null);
                }
            }
        });
        iconCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



        return view;
    }

    public void setOnClickListener(TaskCallback<Void> taskCallback) {
        this.taskCallback = taskCallback;
    }
}
