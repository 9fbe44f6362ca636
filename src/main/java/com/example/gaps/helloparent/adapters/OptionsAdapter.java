/*
 * Shows a list of question options in a RecyclerView, with one button per option labelled with the
 * option's text. Rows are inflated in onCreateViewHolder and their button is wired in the holder's
 * constructor. onBindViewHolder only swaps the label, so a reused row simply takes the new
 * option's text.
 */
package com.example.gaps.helloparent.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.QuestionOption;

import java.util.ArrayList;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {


    /**
     * The constructor stores the caller's list itself, so later changes to it appear only after
     * the owner notifies the adapter.
     */
    private ArrayList<QuestionOption> _questionOptions;

    public OptionsAdapter(ArrayList<QuestionOption> questionOptions) {
        this._questionOptions = questionOptions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_options, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuestionOption questionOption = _questionOptions.get(position);
        holder.button.setText(questionOption.text);
    }

    @Override
    public int getItemCount() {
        return _questionOptions.size();
    }

    @Override
    public long getItemId(int position) {
        // The base implementation returns RecyclerView.NO_ID, so rows carry no stable ids.
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        Button button;


        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
