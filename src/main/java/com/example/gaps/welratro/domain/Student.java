/*
 * A student record with parents' and emergency contacts, address lines, class, cabs, groups,
 * school modules, health details and authorized persons. The list fields start empty, while boxed
 * Booleans such as Gender or HasOnlineFee stay null until set, so checks on them must handle null.
 * HealthDetails may also be null, and its checkNull tells whether it holds any data.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class Student extends BaseEntity {

    public String Name;

    public String MotherName;

    public String MotherContactNo;

    public MyClass Class;

    public String BloodGroup;

    public Boolean IsOfActiveSession;

    public DateTime DateOfBirth;

    public DateTime DeactivateDate;

    public String FatherName;

    public String SchoolName;

    public String Line1;

    public String Line2;

    public String PinCode;

    public String State;

    public String FatherContactNo;

    public String EmergencyContactNo;

    public String EmergencyName;

    public Cab Cab;

    public String Image;

    public String FatherImage;

    public String MotherImage;

    public String Id;

    public String SchoolId;

    public Boolean HasDayCareModule;

    public Boolean CanParentReply;

    public Boolean HasOnlineFee;

    public Boolean Gender;

    public ArrayList<Group> Groups = new ArrayList<Group>();

    public SchoolModules SchoolModules;

    public String SchoolLogo;

    public String Email;

    public String Identifier;

    public HealthDetails HealthDetails;

    public ArrayList<AuthorizedPerson> AuthorizedPersons = new ArrayList<AuthorizedPerson>();

    public ArrayList<AuthorizedPerson> AuthorizedPersonRequests = new ArrayList<AuthorizedPerson>();

    public ArrayList<Cab> Cabs = new ArrayList<Cab>();

    /**
     * Starts false, unlike the boxed flags, so it is never null.
     */
    public boolean IsSchoolDeactivated = false;

    /**
     * Starts at 0 unless set.
     */
    public int ViewType = 0;
}
