/*
 * Holds a health record of lists of past and current conditions plus allergy, medication and
 * doctor or hospital contact strings. checkNull reports whether any of it has been filled in.
 */
package com.example.gaps.welratro.domain;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class HealthDetails extends BaseEntity implements Serializable {

    public ArrayList<String> ChildHad = new ArrayList<String>();
    public ArrayList<String> SuffersFrom = new ArrayList<String>();

    public String FoodAllergies;
    public String MedicineAllergies;
    public String OtherAllergies;
    public String SpecialCondition;
    public String RegularMedication;
    public String Physician;
    public String Hospital;
    public String Dentist;
    public String PhysicianContactNo;
    public String HospitalContactNo;
    public String DentistContactNo;
    public String PhysicianEmail;
    public String HospitalEmail;
    public String DentistEmail;

    /**
     * Reads the fields declared on the runtime class by reflection, so inherited BaseEntity fields
     * are not checked. It returns false at the first non-empty String or non-empty ArrayList,
     * otherwise true. For example, FoodAllergies "" with ChildHad empty gives true, but ChildHad
     * ["x"] gives false.
     */
    public boolean checkNull() throws IllegalAccessException {

        Field[] fields = getClass().getDeclaredFields();
        for(int i = 0;i<fields.length;i++)
        {
            // A null field passes, like an empty one.
            if(fields[i].get(this) == null)
            {
                continue;
            }
            // An empty string counts as unfilled, the same as null.
            if (fields[i].get(this) instanceof String && !((String) fields[i].get(this)).isEmpty())
            {
                return false;
            }
            // A list counts as filled only when it has at least one element.
            if(fields[i].get(this) instanceof ArrayList) {

                ArrayList<String> array = (ArrayList<String>)fields[i].get(this);
                if(array.size() > 0){
                    return false;
                }
            }
        }
        return true;
    }
}
