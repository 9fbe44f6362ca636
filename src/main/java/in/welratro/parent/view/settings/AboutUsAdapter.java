/*
 * Lists AboutUsItem entries as rows with a title and a description, both passed through
 * AppUtil.fromHtml. onCreateViewHolder inflates the row layout, onBindViewHolder passes each
 * non-null model to ViewHolder.bind, and bind fills the two text views. The item list is shared
 * with the caller and read on every count and bind.
 */
package in.welratro.parent.view.settings;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.AboutUsItem;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseViewHolder;

import java.util.ArrayList;

public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.ViewHolder> {
    private ArrayList<AboutUsItem> mDataList;
    private Context context;

    public AboutUsAdapter(Context context, ArrayList<AboutUsItem> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly; an empty list shows no rows.
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull AboutUsAdapter.ViewHolder holder, int position) {
        AboutUsItem model = mDataList.get(holder.getAdapterPosition());
        // A null entry skips binding, so its row keeps whatever text it held for an earlier item.
        if (model == null) return;
        holder.bind(model);
    }

    @NonNull
    @Override
    public AboutUsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_about_us, parent, false);
        return new AboutUsAdapter.ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<AboutUsItem> {

        @BindView(R.id.txt_title)
        public TextView txtTitle;

        @BindView(R.id.txt_description)
        public TextView txtDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(AboutUsItem item) {
            // A null title or description becomes empty text and never reaches AppUtil.fromHtml.
            txtTitle.setText(item.getTitle() != null ? AppUtil.fromHtml(item.getTitle()) : "");
            txtDescription.setText(item.getDescription() != null ? AppUtil.fromHtml(item.getDescription()) : "");
            // Inter-word justification exists only from API 26. On older devices the description
            // keeps the layout's own alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                txtDescription.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        }
    }
}
