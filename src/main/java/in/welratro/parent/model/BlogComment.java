package in.welratro.parent.model;

import p.a.a.b_2;

public class BlogComment {
    /**
     * UserId is stored apart from CreatedBy, and nothing here keeps the two in step.
     */
    public String Id, Body, UserId;

    public UserSummary CreatedBy;

    public b_2 CreatedAt;
}
