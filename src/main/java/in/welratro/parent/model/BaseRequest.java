/*
 * Base for outgoing request bodies, stamping each with the current student and school ids.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;

public class BaseRequest extends GsonBuilderEntity {
    private String student_id = AppUtil.getStudentId();
    private String selected_school_id = AppUtil.getSchoolId();
}
