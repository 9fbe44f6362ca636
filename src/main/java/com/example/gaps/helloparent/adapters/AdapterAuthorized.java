/*
 * Lists authorized persons with name, relation and a round photo, and lets the user edit or delete
 * each one while the hosting AuthorizedPersonActivity is in modify mode. IsModify is read at bind
 * time to show or hide the edit and delete icons, so a rebind (for example notifyDataSetChanged)
 * is needed before the icons reflect a change. The flag is read again at click time. Clicks pass
 * the bound AuthorizedPerson back to the activity's dialog methods, so the context must be that
 * activity or the casts fail.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.AuthorizedPersonActivity;
import com.example.gaps.helloparent.domain.AuthorizedPerson;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AdapterAuthorized extends RecyclerView.Adapter<AdapterAuthorized.ViewHolder> {
    private Context context;
    private ArrayList<AuthorizedPerson> mDataList;

    public AdapterAuthorized(Context context, ArrayList<AuthorizedPerson> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_authorized_person;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // This one person object is captured by both click listeners below, so they act on the
        // item this row was bound to.
        final AuthorizedPerson person = mDataList.get(holder.getAdapterPosition());

        // MessageFormat with "{0}" shows a null Name or Relation as the text "null" rather than
        // throwing.
        holder.txtName.setText(MessageFormat.format("{0}", person.Name));
        holder.txtRelation.setText(MessageFormat.format("{0}", person.Relation));
        // Without an image the default user drawable is set explicitly, so a recycled row does not
        // keep the previous person's photo.
        if (person.Image != null) {
            // Decodes at 200x200, then centerCrop and circleCrop give a round avatar, with the
            // user drawable shown while loading.
            GlideApp.with(context)
                    .load(person.Image)
                    .placeholder(R.drawable.user)
                    .override(200, 200)
                    .centerCrop()
                    .circleCrop()
                    .into(holder.imgUser);
        } else {
            holder.imgUser.setImageResource(R.drawable.user);
        }
        // Both icons are set in each branch because rows are recycled.
        if (((AuthorizedPersonActivity) context).IsModify) {
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgEdit.setVisibility(View.VISIBLE);
        } else {
            holder.imgDelete.setVisibility(View.GONE);
            holder.imgEdit.setVisibility(View.GONE);
        }


        holder.layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole row stays clickable in every mode, so this check alone limits editing
                // to modify mode. The analytics event is logged before the dialog opens.
                if (((AuthorizedPersonActivity) context).IsModify) {
                    MainApplication.getInstance().trackEvent("Authorized Person","Edit","Click edit to authorized person");
                    ((AuthorizedPersonActivity) context).showDialogAddEditAuthorizePerson(true, person);
                }
            }
        });


        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is checked again here, so a delete icon still visible on a row that has
                // not been rebound does nothing once modify mode is off.
                if (((AuthorizedPersonActivity) context).IsModify) {

                    ((AuthorizedPersonActivity) context).askDeleteDialog(person);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns RecyclerView's default NO_ID, so rows have no stable ids from this adapter.
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        ImageView imgUser;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_relation)
        TextView txtRelation;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.img_edit)
        ImageView imgEdit;
        @BindView(R.id.layout_click)
        RelativeLayout layoutEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fonts are applied once per holder, not per bind, since the same TextViews are
            // reused.
            MainApplication.getInstance().setFontRegular(txtName);
            MainApplication.getInstance().setFontRegular(txtRelation);
        }
    }
}
