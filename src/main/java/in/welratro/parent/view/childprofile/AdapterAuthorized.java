/*
 * Shows authorized persons as RecyclerView rows, one row per entry of a list the caller owns. The
 * list is held by reference, so the activity that passes it in edits it directly and then calls
 * notify methods; the adapter itself only reads it. Each view holder fills name, relation and
 * photo, asks the hosting AuthorizedPersonActivity whether edits are allowed, and routes delete
 * taps back to it. For that reason context must be that activity, or the casts in bind fail.
 */
package in.welratro.parent.view.childprofile;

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
import in.welratro.parent.model.AuthorizedPersons;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseViewHolder;

import java.util.ArrayList;

public class AdapterAuthorized extends RecyclerView.Adapter<AdapterAuthorized.ViewHolder> {

    private Context context;
    /**
     * This is the same list object as the activity's mDataList. getItemCount and onBindViewHolder
     * read it on every layout pass.
     */
    private ArrayList<AuthorizedPersons> mDataList;

    public AdapterAuthorized(Context context, ArrayList<AuthorizedPersons> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public AdapterAuthorized.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_authorized_person, parent, false);
        return new AdapterAuthorized.ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(AdapterAuthorized.ViewHolder holder, final int position) {
        // Reads the entry at holder.getAdapterPosition() rather than the position argument. A null
        // entry returns early and leaves the row showing whatever it last displayed.
        final AuthorizedPersons authorizedPersons = mDataList.get(holder.getAdapterPosition());
        if (authorizedPersons == null) return;
        holder.bind(authorizedPersons);
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * ViewHolder class
     */
    public class ViewHolder extends BaseViewHolder<AuthorizedPersons> {

        @BindView(R.id.user_image)
        public ImageView imgUser;

        @BindView(R.id.txt_name)
        public TextView txtName;

        @BindView(R.id.txt_relation)
        public TextView txtRelation;

        @BindView(R.id.img_delete)
        public ImageView imgDelete;

        @BindView(R.id.txt_pending)
        public TextView txtPending;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the @BindView fields below through the matching ViewBinding class in this
            // package.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final AuthorizedPersons person) {

            // A missing or empty name or relation shows as blank text, so a recycled row never
            // keeps the previous person's text.
            txtName.setText(AppUtil.isObjectNotNullOrEmpty(person.getName())
                    ? person.getName() : "");

            txtRelation.setText(AppUtil.isObjectNotNullOrEmpty(person.getRelation())
                    ? person.getRelation() : "");


            // Loads the person's image when present and the default user drawable otherwise. The
            // same drawable shows while loading, and the result is sized to 200 by 200 and cropped
            // to a circle.
            Glide.with(context)
                    .load(AppUtil.isObjectNotNullOrEmpty(person.getImage()) ? person.getImage() : R.drawable.user)
                    .placeholder(R.drawable.user)
                    .override(200, 200)
                    .circleCrop()
                    .into(imgUser);


            // Delete shows only when the activity allows edits and the entry is not pending. The
            // pending label shows exactly when the entry is pending, so a row never shows both.
            imgDelete.setVisibility(((AuthorizedPersonActivity) context).IsModify && !person.isPending()
                    ? View.VISIBLE : View.GONE);
            txtPending.setVisibility(person.isPending() ? View.VISIBLE : View.GONE);

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // IsModify is checked again at tap time. The holder's current adapter position
                    // is passed so the activity removes the matching list index.
                    if (((AuthorizedPersonActivity) context).IsModify) {
                        ((AuthorizedPersonActivity) context).askDeleteDialog(person, getAdapterPosition());
                    }

                }
            });
        }
    }
}
