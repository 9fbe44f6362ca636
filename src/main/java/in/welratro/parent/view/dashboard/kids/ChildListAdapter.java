/*
 * RecyclerView adapter that shows a list of students, each with a name and a photo, and reports a
 * tapped student's id through a TaskCallback. The constructor reads the selected student from
 * AppUtil, and that student gets a different ring behind the photo. Later changes to the selection
 * show only after a new adapter is made. The list is kept as passed in, so changes to it show only
 * after the owner notifies the adapter.
 */
package in.welratro.parent.view.dashboard.kids;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseViewHolder;

import java.util.ArrayList;

public class ChildListAdapter extends RecyclerView.Adapter<ChildListAdapter.ViewHolder> {
    private ArrayList<Student> mDataList;
    private TaskCallback<String> taskCallback;
    private Context context;
    /**
     * Set once in the constructor and compared against each row's student id in bind.
     */
    private String selectedStudentId;


    public ChildListAdapter(Context context, ArrayList<Student> dataList, TaskCallback<String> taskCallback) {
        this.context = context;
        this.mDataList = dataList;
        this.taskCallback = taskCallback;
        this.selectedStudentId = AppUtil.getStudentId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_not_listed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Student model = mDataList.get(position);
        // A null entry is skipped rather than bound.
        if (model == null) {
            return;
        }
        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the RecyclerView default, NO_ID, so rows carry no stable ids.
        return super.getItemId(position);
    }

    public class ViewHolder extends BaseViewHolder<Student> {
        @BindView(R.id.img_student)
        public ImageView imgStudent;
        @BindView(R.id.txt_student_name)
        public TextView txtStudentName;
        @BindView(R.id.layout_click)
        public View layoutClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final Student student) {
            // A null name shows as an empty string.
            txtStudentName.setText(student.getName() == null ? "" : student.getName());
            // Purple ring for the selected student, white circle for the rest; a null
            // selectedStudentId matches no row.
            imgStudent.setBackground(context.getResources().getDrawable(selectedStudentId != null && selectedStudentId.equals(student.getId()) ? R.drawable.circle_border_purple : R.drawable.circular_white, null));
            // With a null or empty image, a boy or girl drawable is chosen by isGender (true gives
            // boy). Otherwise the image value is loaded, cropped to a circle and sized to 300 by
            // 250.
            Glide.with(context).load(!AppUtil.isObjectNotNullOrEmpty(student.getImage()) ? (student.isGender() ? R.drawable.boy : R.drawable.girl) : student.getImage())
                    .placeholder(R.drawable.user)
                    .circleCrop()
                    .override(300, 250)
                    .into(imgStudent);
            layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (taskCallback != null) {
                        taskCallback.onTaskDone(student.getId());
                    }
                }
            });
        }
    }
}
