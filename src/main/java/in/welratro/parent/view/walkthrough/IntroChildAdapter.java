/*
 * Shows a list of Student records as rows, each with a name and a round photo. onCreateViewHolder
 * inflates each row and takes the parent's Context for later image loads. The ViewHolder binds its
 * views through ButterKnife, and onBindViewHolder fills them from the list entry at the holder's
 * position. The constructor keeps the list it is given rather than a copy, so that list's size
 * drives getItemCount.
 */
package in.welratro.parent.view.walkthrough;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.model.Student;

import java.text.MessageFormat;
import java.util.ArrayList;

public class IntroChildAdapter extends RecyclerView.Adapter<IntroChildAdapter.ViewHolder> {

    private ArrayList<Student> mDataList;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_name)
        public TextView txtStudentName;

        @BindView(R.id.txt_school_name)
        public TextView txtSchoolName;

        @BindView(R.id.img_student)
        public ImageView imgStudent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public IntroChildAdapter(Context context, ArrayList<Student> nameList) {
        this.context = context;
        mDataList = nameList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The entry is read at holder.getAdapterPosition() rather than the position argument. A
        // null entry returns early and leaves the row showing whatever it showed before.
        Student student = mDataList.get(holder.getAdapterPosition());
        if (student == null)
            return;
        holder.txtStudentName.setText(MessageFormat.format("{0}", (student.getName() != null ? student.getName() : "")));
        // With an image, Glide shows the user drawable while loading and crops the result to a
        // 200x200 circle. Without one the drawable is set directly, so a reused row does not keep
        // another student's photo.
        if (student.getImage() != null) {

            Glide.with(context)
                    .load(student.getImage())
                    .placeholder(R.drawable.user)
                    .override(200, 200)
                    .circleCrop()
                    .into(holder.imgStudent);
        } else {
            holder.imgStudent.setImageResource(R.drawable.user);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Replaces the constructor's Context with the parent view's, and the Glide calls in
        // onBindViewHolder then use that one.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro_child_adapter, parent, false);
        return new ViewHolder(view);
    }
}
