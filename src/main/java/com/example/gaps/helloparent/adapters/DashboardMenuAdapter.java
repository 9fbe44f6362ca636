/*
 * Shows dashboard menu entries as icon-and-label tiles. A tap is forwarded to the hosting
 * DashboardActivity through menuClick with the entry's Type. Each bind sets the icon resource,
 * tints the icon's background shape with the entry's color string and replaces the click listener.
 * The adapter keeps no selection state; the activity decides what each Type does.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.DashboardActivity;
import com.example.gaps.helloparent.domain.MenuDashboard;

import java.text.MessageFormat;
import java.util.ArrayList;

public class DashboardMenuAdapter extends RecyclerView.Adapter<DashboardMenuAdapter.ViewHolder> {

    private ArrayList<MenuDashboard> mDataList;
    private Context context;

    public DashboardMenuAdapter(Context _context, ArrayList<MenuDashboard> mDataList) {
        this.context = _context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_dashboard_menu, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int integer) {
        // The entry is looked up by the holder's adapter position.
        final MenuDashboard menu = mDataList.get(holder.getAdapterPosition());

        if (menu == null) {
            return;
        }

        holder.txtMenuName.setText(MessageFormat.format("{0}", menu.Name));

        holder.iconMenu.setImageResource(menu.Icon);
        // The background must be a GradientDrawable or the cast throws. mutate gives this view its
        // own drawable state, so setting the color does not tint other tiles that share the same
        // background resource.
        GradientDrawable background = (GradientDrawable) holder.iconMenu.getBackground().mutate();
        // Color must be a string that parseColor accepts, such as #RRGGBB; otherwise parseColor
        // throws IllegalArgumentException.
        background.setColor(Color.parseColor(menu.Color));
        holder.iconMenu.setBackground(background);

        // The context passed to the constructor must be a DashboardActivity, because the click
        // handler casts it to call menuClick.
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DashboardActivity) context).menuClick(menu.Type);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView iconMenu;
        @BindView(R.id.txt_menu_name)
        TextView txtMenuName;
        @BindView(R.id.layout_click)
        LinearLayout layoutClick;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontRegular(txtMenuName);
        }
    }
}
