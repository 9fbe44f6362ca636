/*
 * A subject activity with type labels, a subject id, a remark and attachments, which start empty.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class SubjectActivity extends BaseEntity {

    public String TypeLabel;

    public String SubjectId;

    public String Remark;

    public String TeacherActivityTypeLabel;

    public ArrayList<Attachment> Attachments = new ArrayList<Attachment>();
}
