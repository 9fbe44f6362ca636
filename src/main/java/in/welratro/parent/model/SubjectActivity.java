/*
 * Groups one subject's activity: the subject id, a remark, two type labels and an attachment list
 * that starts empty rather than null.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

public class SubjectActivity extends GsonBuilderEntity  {
    public String SubjectId;
    public String Remark;
    public String TypeLabel;
    public String TeacherActivityTypeLabel;
    public ArrayList<Attachment> Attachments = new ArrayList<>();



}
