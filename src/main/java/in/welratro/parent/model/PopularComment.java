/*
 * Public comment record. Level and Score are kept as strings, and id alone is lowercase among
 * PascalCase fields.
 */
package in.welratro.parent.model;

import org.joda.time.DateTime;

public class PopularComment
{
    public String id;
    public String UserId;
    public String Level;
    public String LevelDescriptive;
    public String Score;
    public String Body;
    public String AuthorName;
    public String AuthorImage;
    public DateTime Date;

}
