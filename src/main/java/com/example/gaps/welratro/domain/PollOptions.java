/*
 * One poll option with its voters, a vote percentage and whether the current user voted for it.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class PollOptions {
    public String Body;

    public String Id;

    public ArrayList<String> VotedBy;

    public int VotePercent;

    public boolean IsVotedByMe;
}
