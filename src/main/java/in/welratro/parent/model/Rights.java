/*
 * Holds one on/off permission flag per right. Each is a public Boolean that starts at false, so a
 * right that is never set reads as denied. It extends GsonBuilderEntity and is Serializable, so
 * the whole set of flags can be carried as one object.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.Serializable;

public class Rights extends GsonBuilderEntity implements Serializable {


    public Boolean CanEditApprovedFee = false;

    public Boolean CanViewStudent = false;

    public Boolean CanManageStudent = false;

    public Boolean CanManageClass = false;

    public Boolean CanManageGroup = false;

    public Boolean CanModifyUsers = false;

    public Boolean CanSeeUserMessage = false;
    public Boolean CanReceiveAdminMessages = false;
    public Boolean CanSendMessage = false;
    public Boolean CanCreateEvents = false;
    public Boolean CanViewReadReport = false;
    public Boolean CanManageFee = false;
    public Boolean CanManageCab = false;
    public Boolean CanManageLead = false;
    public Boolean CanManageAttendance = false;
    public Boolean CanManageSchoolPage = false;
    public Boolean CanManageAlbum = false;
}
