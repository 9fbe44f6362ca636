/*
 * Data holder for a fuller user profile read from JSON, each field bound to a key by
 * @SerializedName and exposed through plain getters and setters with no validation or conversion.
 * It nests a roles list of strings and a list of Children records, mixes Joda DateTime fields with
 * dates left as raw strings, and uses primitive booleans for the verification flags and gender. It
 * extends GsonBuilderEntity, and nothing here keeps related fields in agreement, such as dob and
 * dateOfBirth.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import org.joda.time.DateTime;

import java.util.ArrayList;

public class UserSummary extends GsonBuilderEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Both list getters return the stored list itself rather than a copy, so a caller adding or
     * removing entries changes this object; either list is null when its key is missing from the
     * JSON.
     */
    @SerializedName("roles")
    private ArrayList<String> roles;

    /**
     * The Java name type maps to the JSON key user_type_id, so getType and setType read and write
     * that id, held as a String.
     */
    @SerializedName("user_type_id")
    private String type;

    /**
     * Bound to the key dob, separate from dateOfBirth, which reads date_of_birth; the two are
     * filled independently, so they may differ or one may be null.
     */
    @SerializedName("dob")
    private DateTime dob;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Primitive boolean, so a missing or null key leaves it false and isMobileVerified cannot tell
     * unknown from unverified; emailIdVerified and gender behave the same.
     */
    @SerializedName("mobile_number_verified")
    private boolean mobileVerified;

    @SerializedName("email_id")
    private String emailId;

    @SerializedName("email_id_verified")
    private boolean emailIdVerified;

    @SerializedName("spouse_name")
    private String spouseName;

    @SerializedName("spouse_mobile")
    private String spouseMobile;

    @SerializedName("date_of_birth")
    private DateTime dateOfBirth;

    @SerializedName("about")
    private String about;

    @SerializedName("designation")
    private String designation;

    /**
     * Uses the lower-case key gender, whereas User binds its gender to Gender, so a payload shaped
     * for one class leaves the other's field at its default.
     */
    @SerializedName("gender")
    private boolean gender;

    @SerializedName("occupation")
    private String occupation;

    /**
     * Kept as a raw String with no date conversion, unlike the DateTime fields. The same applies to
     * deactivateDate.
     */
    @SerializedName("date_of_joining")
    private String dateOfJoining;

    @SerializedName("address")
    private String address;

    @SerializedName("country")
    private String country;

    @SerializedName("department")
    private String department;

    @SerializedName("anniversary")
    private DateTime anniversary;

    @SerializedName("image")
    private String image;

    @SerializedName("signature")
    private String signature;

    @SerializedName("emp_id")
    private String empId;

    @SerializedName("deactivate_date")
    private String deactivateDate;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("children")
    private ArrayList<Children> children;

    @SerializedName("security_stamp")
    private String securityStamp;

    public ArrayList<String> getRoles() {
        return roles;
    }

    public ArrayList<Children> getChildren() {
        return children;
    }

    public String getDepartment() {
        return department;
    }

    public String getAbout() {
        return about;
    }

    public String getAddress() {
        return address;
    }

    public DateTime getAnniversary() {
        return anniversary;
    }

    public String getCountry() {
        return country;
    }

    public DateTime getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Returns the joining date exactly as sent, with no parsing, so callers must parse it
     * themselves; getDeactivateDate works the same way.
     */
    public String getDateOfJoining() {
        return dateOfJoining;
    }

    public String getDeactivateDate() {
        return deactivateDate;
    }

    /**
     * Reads the value from the dob key, not date_of_birth; getDateOfBirth returns that one.
     */
    public DateTime getDob() {
        return dob;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEmpId() {
        return empId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getSecurityStamp() {
        return securityStamp;
    }

    public String getSignature() {
        return signature;
    }

    public String getSpouseMobile() {
        return spouseMobile;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The boolean getters use the is prefix on primitive fields; isGender returns the raw flag,
     * and nothing here defines which value stands for which gender.
     */
    public boolean isEmailIdVerified() {
        return emailIdVerified;
    }

    public boolean isGender() {
        return gender;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnniversary(DateTime anniversary) {
        this.anniversary = anniversary;
    }

    public void setChildren(ArrayList<Children> children) {
        this.children = children;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDateOfBirth(DateTime dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public void setDeactivateDate(String deactivateDate) {
        this.deactivateDate = deactivateDate;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDob(DateTime dob) {
        this.dob = dob;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmailIdVerified(boolean emailIdVerified) {
        this.emailIdVerified = emailIdVerified;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileVerified(boolean mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it show through
     * getRoles; setChildren does the same.
     */
    public void setRoles(ArrayList<String> roles) {
        this.roles = roles;
    }

    public void setSecurityStamp(String securityStamp) {
        this.securityStamp = securityStamp;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSpouseMobile(String spouseMobile) {
        this.spouseMobile = spouseMobile;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
