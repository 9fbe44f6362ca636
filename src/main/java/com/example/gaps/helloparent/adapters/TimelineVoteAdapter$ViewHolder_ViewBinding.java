/*
 * Connects the views of one poll-option row to the fields of a TimelineVoteAdapter.ViewHolder, and
 * disconnects them again. ButterKnife.bind is called from the holder's constructor. It finds this
 * class by the holder's class name and runs the constructor below. That constructor looks up
 * eleven views by resource id in the row and stores each one in the matching holder field. unbind
 * reverses this by nulling the same fields, and it may run only once per binding.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class TimelineVoteAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled in. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private TimelineVoteAdapter.ViewHolder target;

    @UiThread
    public TimelineVoteAdapter$ViewHolder_ViewBinding(TimelineVoteAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated type under that id, or Butter Knife throws
        // and names the field from the quoted string. So a layout change that drops or retypes one
        // of these ids fails as soon as the row is created.
        target.layoutVoted = Utils.findRequiredViewAsType(source, R.id.layout_voted, "field 'layoutVoted'", LinearLayout.class);
        target.layoutVoting = Utils.findRequiredViewAsType(source, R.id.layout_voting, "field 'layoutVoting'", LinearLayout.class);
        target.layoutVotingClick = Utils.findRequiredViewAsType(source, R.id.layout_voting_click, "field 'layoutVotingClick'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.txtPercentageVote = Utils.findRequiredViewAsType(source, R.id.txt_percentage_voted, "field 'txtPercentageVote'", TextView.class);
        target.txtOptionVoted = Utils.findRequiredViewAsType(source, R.id.txt_option_voted, "field 'txtOptionVoted'", TextView.class);
        target.iconVoted = Utils.findRequiredViewAsType(source, R.id.icon_voted, "field 'iconVoted'", TextView.class);
        target.iconVoting = Utils.findRequiredViewAsType(source, R.id.icon_voting, "field 'iconVoting'", TextView.class);
        target.txtOptionVoting = Utils.findRequiredViewAsType(source, R.id.txt_option_voting, "field 'txtOptionVoting'", TextView.class);
        target.txtVotingPercentage = Utils.findRequiredViewAsType(source, R.id.txt_voting_percentage, "field 'txtVotingPercentage'", TextView.class);
        target.progressBarVoting = Utils.findRequiredViewAsType(source, R.id.progressbar_voting, "field 'progressBarVoting'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimelineVoteAdapter.ViewHolder target = this.target;
        // The holder reference is cleared before its fields, so any repeated call to unbind stops
        // at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutVoted = null;
        target.layoutVoting = null;
        target.layoutVotingClick = null;
        target.progressBar = null;
        target.txtPercentageVote = null;
        target.txtOptionVoted = null;
        target.iconVoted = null;
        target.iconVoting = null;
        target.txtOptionVoting = null;
        target.txtVotingPercentage = null;
        target.progressBarVoting = null;
    }
}
