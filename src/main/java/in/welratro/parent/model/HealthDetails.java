/*
 * Holds health contact and condition details that Gson maps from JSON, mostly Strings plus two
 * String lists. checkNull inspects the fields by reflection to report whether any of them holds
 * content, and it looks only at String and ArrayList values, so a field of another type added
 * later would never count as content. Implementing Serializable lets an instance go where Java
 * serialization is used.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class HealthDetails extends GsonBuilderEntity implements Serializable {
    /**
     * Returns false at the first declared field that holds a non-empty String or a non-empty
     * ArrayList. It returns true when every field is null or empty.
     */
    public boolean checkNull() throws IllegalAccessException {
        // getDeclaredFields covers only fields declared on the runtime class, not those inherited
        // from GsonBuilderEntity, and returns them in no guaranteed order; the result does not
        // depend on that order, because any field with content returns at once. The call runs
        // inside this class, so reading its own private fields passes the access check without
        // setAccessible.
        for (Field field : this.getClass().getDeclaredFields()) {
            // Null fields count as empty; for example, a fresh instance has every String null and
            // both lists empty, so the loop runs to the end and returns true.
            if (field.get(this) == null)
                continue;
            else if (field.get(this) instanceof String && !((String) field.get(this)).isEmpty())
                return false;
            else if (field.get(this) instanceof ArrayList) {
                // One list entry is enough: ChildHad holding a single item makes the object
                // non-empty even if every String is null.
                if (((ArrayList) field.get(this)).size() > 0)
                    return false;
            }

        }
        // Reached only when no field had content; isEmpty treats a String of spaces as content, so
        // a Hospital of " " would have returned false earlier.
        return true;
    }

    /**
     * The capitalised field names never reach the JSON, because Gson uses the lowercase snake_case
     * keys in the annotations.
     */
    @SerializedName("hospital")
    private String Hospital;

    @SerializedName("hospital_contact_no")
    private String HospitalContactNo;

    @SerializedName("hospital_email")
    private String HospitalEmail;

    @SerializedName("physician")
    private String Physician;

    @SerializedName("physician_contact_no")
    private String PhysicianContactNo;

    @SerializedName("physician_email")
    private String PhysicianEmail;

    @SerializedName("dentist")
    private String Dentist;
    @SerializedName("dentist_contact_no")
    private String DentistContactNo;

    @SerializedName("dentist_email")
    private String DentistEmail;
    /**
     * Starts as an empty list rather than null, so a new instance's getChildHad result can be
     * iterated at once; setChildHad can still replace it with null.
     */
    @SerializedName("child_had")
    private ArrayList<String> ChildHad = new ArrayList<>();

    @SerializedName("food_allergies")
    private String FoodAllergies;

    @SerializedName("medicine_allergies")
    private String MedicineAllergies;

    @SerializedName("other_allergies")
    private String OtherAllergies;

    @SerializedName("regular_medication")
    private String RegularMedication;

    /**
     * Initialised the same way as ChildHad; checkNull treats it as empty until it has at least one
     * element.
     */
    @SerializedName("suffers_from")
    private ArrayList<String> SuffersFrom = new ArrayList<>();

    @SerializedName("special_condition")
    private String SpecialCondition;

    /**
     * Returns the stored list itself, so adding to it changes this object and therefore its
     * checkNull result.
     */
    public ArrayList<String> getChildHad() {
        return ChildHad;
    }

    public String getDentist() {
        return Dentist;
    }

    public String getDentistContactNo() {
        return DentistContactNo;
    }

    public String getDentistEmail() {
        return DentistEmail;
    }

    public String getFoodAllergies() {
        return FoodAllergies;
    }

    public String getHospital() {
        return Hospital;
    }

    public String getHospitalContactNo() {
        return HospitalContactNo;
    }

    public String getHospitalEmail() {
        return HospitalEmail;
    }

    public String getMedicineAllergies() {
        return MedicineAllergies;
    }

    public String getOtherAllergies() {
        return OtherAllergies;
    }

    public String getPhysician() {
        return Physician;
    }

    public String getPhysicianContactNo() {
        return PhysicianContactNo;
    }

    public String getPhysicianEmail() {
        return PhysicianEmail;
    }

    public String getRegularMedication() {
        return RegularMedication;
    }

    public String getSpecialCondition() {
        return SpecialCondition;
    }

    public ArrayList<String> getSuffersFrom() {
        return SuffersFrom;
    }

    public void setChildHad(ArrayList<String> childHad) {
        ChildHad = childHad;
    }

    public void setDentist(String dentist) {
        Dentist = dentist;
    }

    public void setDentistContactNo(String dentistContactNo) {
        DentistContactNo = dentistContactNo;
    }

    public void setDentistEmail(String dentistEmail) {
        DentistEmail = dentistEmail;
    }

    public void setFoodAllergies(String foodAllergies) {
        FoodAllergies = foodAllergies;
    }

    public void setHospital(String hospital) {
        Hospital = hospital;
    }

    public void setHospitalContactNo(String hospitalContactNo) {
        HospitalContactNo = hospitalContactNo;
    }

    public void setHospitalEmail(String hospitalEmail) {
        HospitalEmail = hospitalEmail;
    }

    public void setMedicineAllergies(String medicineAllergies) {
        MedicineAllergies = medicineAllergies;
    }

    public void setOtherAllergies(String otherAllergies) {
        OtherAllergies = otherAllergies;
    }

    public void setPhysician(String physician) {
        Physician = physician;
    }

    public void setPhysicianContactNo(String physicianContactNo) {
        PhysicianContactNo = physicianContactNo;
    }

    public void setPhysicianEmail(String physicianEmail) {
        PhysicianEmail = physicianEmail;
    }

    public void setRegularMedication(String regularMedication) {
        RegularMedication = regularMedication;
    }

    public void setSpecialCondition(String specialCondition) {
        SpecialCondition = specialCondition;
    }

    public void setSuffersFrom(ArrayList<String> suffersFrom) {
        SuffersFrom = suffersFrom;
    }
}
