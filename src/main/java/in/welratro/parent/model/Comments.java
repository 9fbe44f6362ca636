/*
 * Comment record with author, text and creation fields, plus a static getComments that lazily
 * builds one shared list of fourteen fixed entries and returns that same list on every later call.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

public class Comments extends GsonBuilderEntity {

    /**
     * Shared by every caller; it is null until getComments runs for the first time.
     */
    public static ArrayList<Comments> comments;

    public CreatedBy CreatedBy;
    public String Id;
    public String Body;
    public String CreatedAt;
    public String Created;
    public String UserId;

    /**
     * Arguments run id, userId, body, created, createdAt, so the fourth value lands in Created and
     * the fifth in CreatedAt; CreatedBy is left null.
     */
    public Comments(String id, String userId, String body, String created, String createdAt) {
        Id = id;
        UserId = userId;
        Body = body;
        Created = created;
        CreatedAt = createdAt;
    }

    /**
     * synchronized keeps two threads from both seeing null and building separate lists; the list
     * returned is the live one, so edits by any caller show for all.
     */
    public static synchronized ArrayList<Comments> getComments() {
        if (comments == null) {
            comments = new ArrayList<>();

            // Entries alternate between two bodies, seven of each, all with the same ids.
            comments.add(new Comments("123444", "1234564", "there will be diwali celebrations in our school", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "diwali pics are beautiful", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "there will be diwali celebrations in our school", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "diwali pics are beautiful", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "there will be diwali celebrations in our school", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "diwali pics are beautiful", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "there will be diwali celebrations in our school", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "diwali pics are beautiful", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "there will be diwali celebrations in our school", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "diwali pics are beautiful", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "there will be diwali celebrations in our school", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "diwali pics are beautiful", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "there will be diwali celebrations in our school", "Riya", "20 Sep 2019"));
            comments.add(new Comments("123444", "1234564", "diwali pics are beautiful", "Riya", "20 Sep 2019"));
        }
        return comments;
    }

}
