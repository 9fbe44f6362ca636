/*
 * Lists Blog objects in a RecyclerView using the item_blog_common row layout. onCreateViewHolder
 * inflates a row and ViewHolder binds its four views, while getItemCount follows the size of the
 * list given to the constructor.
 */
package in.welratro.parent.view.parentblog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.Blog;

import java.util.ArrayList;

public class BlogCommonDataAdapter extends RecyclerView.Adapter<BlogCommonDataAdapter.ViewHolder> {

    private Context context;
    private String openedFrom;
    /**
     * The caller's list, held by reference. Its size sets the row count, so the adapter must be
     * notified when the list changes.
     */
    private ArrayList<Blog> _blogs;

    public BlogCommonDataAdapter(Context context, ArrayList<Blog> _blogs, String openedFrom) {
        this.context = context;
        this._blogs = _blogs;
        this.openedFrom = openedFrom;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coverImage)
        public ImageView coverImage;
        @BindView(R.id.blogTitle)
        public TextView blogTitle;
        @BindView(R.id.createdBy)
        public TextView createdBy;
        @BindView(R.id.publishedAt)
        public TextView publishedAt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return _blogs.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the RecyclerView.Adapter default, NO_ID.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Fetches the Blog at this position; get throws IndexOutOfBoundsException when position is
        // at or past the list size.
        final Blog blog = _blogs.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; passing parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_common, parent, false);
        return new ViewHolder(view);
    }
}
