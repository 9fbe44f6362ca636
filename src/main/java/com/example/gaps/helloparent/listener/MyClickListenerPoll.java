package com.example.gaps.helloparent.listener;

import android.view.View;

/**
 * Reports a tap on a poll option: the poll's post id, the option's id and the post's position in
 * the list.
 */
public interface MyClickListenerPoll {
    void onItemClick(View view, String id, String option, int position);
}
