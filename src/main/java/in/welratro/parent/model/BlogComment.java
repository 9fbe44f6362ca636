/*
 * One blog comment: id, text, author id and summary, and creation time.
 */
package in.welratro.parent.model;

import org.joda.time.DateTime;

public class BlogComment {
    public String Id, Body, UserId;

    public UserSummary CreatedBy;

    public DateTime CreatedAt;
}
