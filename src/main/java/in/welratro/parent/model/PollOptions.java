/*
 * One poll option: its text, an integer vote percent, the viewer's own-vote flag, and voter ids.
 */
package in.welratro.parent.model;

import java.util.ArrayList;

public class PollOptions {
    public String Id;
    public String Body;
    public int VotePercent;
    public boolean IsVotedByMe;
    public ArrayList<String> VotedBy;
}
