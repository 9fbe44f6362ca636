/*
 * Models one student as read from JSON, with each field tied to a snake_case key by
 * @SerializedName. The fields cover identity, school, class and session, cab and address data,
 * parents' and emergency contacts, health details and groups. The accessors only read or replace
 * fields, with no checks, so any key missing from the source leaves its field null, false or 0.
 * Two fields without a key, isCheck and viewType, start at true and 1 instead of the type
 * defaults. toString gives the name for text displays.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class Student extends GsonBuilderEntity {

    /**
     * The dates are Joda DateTime objects. How JSON text becomes a DateTime depends on the Gson
     * instance that reads this class.
     */
    @SerializedName("created_at")
    private DateTime createdAt;
    @SerializedName("date_of_birth")
    private DateTime dateOfBirth;
    /**
     * Gender is a plain boolean, so a missing key reads as false. This class gives no meaning to
     * true or false.
     */
    @SerializedName("gender")
    private boolean gender;
    @SerializedName("id")
    private String id;
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("image")
    private String image;
    @SerializedName("joining_date")
    private DateTime joiningDate;


    /**
     * These three flags are primitives, so Gson leaves them false when the key is missing or holds
     * JSON null. For example, a reply without "deactivated" makes isDeactivated() return false.
     */
    @SerializedName("can_parent_reply")
    private boolean canParentReply;
    @SerializedName("school_deactivated")
    private boolean schoolDeactivated;
    @SerializedName("deactivated")
    private boolean deactivated;

    @SerializedName("name")
    private String name;
    @SerializedName("drop_address")
    private String dropAddress;
    /**
     * cabRequired is stored apart from the pick and drop address strings. Nothing here links the
     * flag to the addresses, so each can be set or empty on its own.
     */
    @SerializedName("cab_required")
    private boolean cabRequired;
    @SerializedName("pick_address")
    private String pickAddress;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("religion")
    private String religion;
    @SerializedName("blood_group")
    private String bloodGroup;
    @SerializedName("school_id")
    private String schoolId;
    @SerializedName("school_name")
    private String schoolName;
    @SerializedName("school_image")
    private String schoolImage;
    @SerializedName("class_id")
    private String classId;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("class_name")
    private String className;
    @SerializedName("session_name")
    private String sessionName;
    /**
     * Cab data comes in two lists: cab_list holds Entity objects and cab_ids holds plain id
     * strings. This class keeps no link between them, so neither their sizes nor their order are
     * matched here.
     */
    @SerializedName("cab_list")
    private ArrayList<Entity> cabList;

    @SerializedName("group_list")
    private ArrayList<Group> groupList;
    @SerializedName("cab_ids")
    private ArrayList<String> cabIds;
    /**
     * No initial list is set, so authorized_persons is null rather than empty when the key is
     * missing.
     */
    @SerializedName("authorized_persons")
    private ArrayList<AuthorizedPersons> authorizedPersons;
    @SerializedName("father_contact_number")
    private String fatherContactNumber;
    @SerializedName("father_country_code")
    private String fatherCountryCode;
    @SerializedName("father_image")
    private String fatherImage;
    @SerializedName("father_name")
    private String fatherName;
    @SerializedName("father_email")
    private String fatherEmail;
    @SerializedName("father_occupation")
    private String fatherOccupation;
    @SerializedName("mother_contact_number")
    private String motherContactNumber;
    @SerializedName("mother_country_code")
    private String motherCountryCode;
    @SerializedName("mother_image")
    private String motherImage;
    @SerializedName("mother_name")
    private String motherName;

    @SerializedName("mother_occupation")
    private String motherOccupation;
    @SerializedName("email")
    private String email;
    @SerializedName("caste")
    private String caste;
    /**
     * securityAmount is a boxed Float and can be null when the key is missing. Unboxing a null
     * into a float throws NullPointerException.
     */
    @SerializedName("security_amount")
    private Float securityAmount;
    @SerializedName("mother_email")
    private String motherEmail;

    @SerializedName("emergency_contact_no")
    private String emergencyContactNo;
    @SerializedName("emergency_country_code")
    private String emergencyCountryCode;
    @SerializedName("emergency_name")
    private String emergencyName;


    /**
     * Health details arrive as one nested HealthDetails object. The address is only line1 and
     * pincode, and pinCode is kept as a String so any leading zeros are kept.
     */
    @SerializedName("health_details")
    private HealthDetails healthDetails;

    @SerializedName("line1")
    private String line1;
    @SerializedName("pincode")
    private String pinCode;


    private boolean isCheck = true;
    private int viewType = 1;

    /**
     * Creates a Student with every keyed field unset. Only isCheck and viewType hold their initial
     * values.
     */
    public Student(){

    }


    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getDateOfBirth() {
        return dateOfBirth;
    }

    public String getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getImage() {
        return image;
    }

    public DateTime getJoiningDate() {
        return joiningDate;
    }

    public String getDropAddress() {
        return dropAddress;
    }

    public boolean isCabRequired() {
        return cabRequired;
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public String getName() {
        return name;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolImage() {
        return schoolImage;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassId() {
        return classId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getClassName() {
        return className;
    }

    public String getSessionName() {
        return sessionName;
    }

    /**
     * The list getters return the stored ArrayList itself, not a copy. A caller that adds or
     * removes items therefore changes this Student.
     */
    public ArrayList<Entity> getCabList() {
        return cabList;
    }

    public ArrayList<String> getCabIds() {
        return cabIds;
    }

    public String getNationality() {
        return nationality;
    }

    public String getReligion() {
        return religion;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public ArrayList<Group> getGroupList() {
        return groupList;
    }

    public ArrayList<AuthorizedPersons> getAuthorizedPersons() {
        return authorizedPersons;
    }

    public String getFatherContactNumber() {
        return fatherContactNumber;
    }

    public String getFatherCountryCode() {
        return fatherCountryCode;
    }

    public String getFatherImage() {
        return fatherImage;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFatherOccupation() {
        return fatherOccupation;
    }

    public String getMotherContactNumber() {
        return motherContactNumber;
    }

    public String getMotherCountryCode() {
        return motherCountryCode;
    }

    public String getMotherImage() {
        return motherImage;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getMotherOccupation() {
        return motherOccupation;
    }

    public boolean isGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public boolean isCanParentReply() {
        return canParentReply;
    }

    public String getCaste() {
        return caste;
    }

    /**
     * Returns null rather than 0 when security_amount was missing from the JSON.
     */
    public Float getSecurityAmount() {
        return securityAmount;
    }

    public String getMotherEmail() {
        return motherEmail;
    }

    public String getFatherEmail() {
        return fatherEmail;
    }

    /**
     * deactivated and schoolDeactivated are separate flags. Neither setter changes the other, so
     * each one reflects only its own key or the last value set.
     */
    public boolean isDeactivated() {
        return deactivated;
    }

    public boolean isSchoolDeactivated() {
        return schoolDeactivated;
    }

    public void setJoiningDate(DateTime joiningDate) {
        this.joiningDate = joiningDate;
    }

    public void setCanParentReply(boolean canParentReply) {
        this.canParentReply = canParentReply;
    }

    public void setDeactivated(boolean deactivated) {
        this.deactivated = deactivated;
    }

    /**
     * The setters store the list reference they are given. Passing null clears the field, and the
     * getter then returns null.
     */
    public void setAuthorizedPersons(ArrayList<AuthorizedPersons> authorizedPersons) {
        this.authorizedPersons = authorizedPersons;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }


    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setDateOfBirth(DateTime dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDropAddress(String dropAddress) {
        this.dropAddress = dropAddress;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFatherContactNumber(String fatherContactNumber) {
        this.fatherContactNumber = fatherContactNumber;
    }

    public void setFatherCountryCode(String fatherCountryCode) {
        this.fatherCountryCode = fatherCountryCode;
    }

    public void setFatherImage(String fatherImage) {
        this.fatherImage = fatherImage;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFatherOccupation(String fatherOccupation) {
        this.fatherOccupation = fatherOccupation;
    }


    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public void setGroupList(ArrayList<Group> groupList) {
        this.groupList = groupList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMotherContactNumber(String motherContactNumber) {
        this.motherContactNumber = motherContactNumber;
    }

    public void setMotherCountryCode(String motherCountryCode) {
        this.motherCountryCode = motherCountryCode;
    }


    public void setMotherImage(String motherImage) {
        this.motherImage = motherImage;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setMotherOccupation(String motherOccupation) {
        this.motherOccupation = motherOccupation;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setCabIds(ArrayList<String> cabIds) {
        this.cabIds = cabIds;
    }

    public void setCabList(ArrayList<Entity> cabList) {
        this.cabList = cabList;
    }


    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setMotherEmail(String motherEmail) {
        this.motherEmail = motherEmail;
    }

    public void setFatherEmail(String fatherEmail) {
        this.fatherEmail = fatherEmail;
    }

    public void setSchoolDeactivated(boolean schoolDeactivated) {
        this.schoolDeactivated = schoolDeactivated;
    }


    public String getEmergencyContactNo() {
        return emergencyContactNo;
    }

    public String getEmergencyCountryCode() {
        return emergencyCountryCode;
    }

    public String getEmergencyName() {
        return emergencyName;
    }

    /**
     * Returns null when health_details was missing, so reading its members needs a null check
     * first.
     */
    public HealthDetails getHealthDetails() {
        return healthDetails;
    }

    public String getLine1() {
        return line1;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setEmergencyContactNo(String emergencyContactNo) {
        this.emergencyContactNo = emergencyContactNo;
    }

    public void setEmergencyCountryCode(String emergencyCountryCode) {
        this.emergencyCountryCode = emergencyCountryCode;
    }

    public void setEmergencyName(String emergencyName) {
        this.emergencyName = emergencyName;
    }

    public void setHealthDetails(HealthDetails healthDetails) {
        this.healthDetails = healthDetails;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    /**
     * The field is already named isCheck, so its accessors are isCheck() and setCheck(). The value
     * is true for a newly built object.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * viewType starts at 1. Any other number comes only from setViewType or from JSON that carries
     * a "viewType" key.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    public void setCabRequired(boolean cabRequired) {
        this.cabRequired = cabRequired;
    }

    public void setPickAddress(String pickAddress) {
        this.pickAddress = pickAddress;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolImage(String schoolImage) {
        this.schoolImage = schoolImage;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSecurityAmount(Float securityAmount) {
        this.securityAmount = securityAmount;
    }

    /**
     * Gives the student's name for text displays. A null name gives an empty string: for example,
     * name "A" gives "A" and an unset name gives "".
     */
    @Override
    public String toString() {
        return this.name!=null?this.name:"";
    }
}
