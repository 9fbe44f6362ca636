/*
 * Pairs an Id with a Name and a check flag, which starts false unless the three-argument
 * constructor sets it.
 */
package com.example.gaps.helloparent.domain;

import java.io.Serializable;

public class AutoCompleteModel extends BaseEntity implements Serializable{

    public String Id;
    public String Name;
    public  boolean isCheck = false;
    public AutoCompleteModel() {}
    public AutoCompleteModel(String pId, String pName) {
        this.Id = pId;
        this.Name = pName;
    }

    public AutoCompleteModel(String pId, String pName, boolean pIscheck) {
        super();
        this.Id = pId;
        this.Name = pName;
        this.isCheck = pIscheck;
    }

    /**
     * Returns the Name with surrounding whitespace trimmed. A null Name makes this throw a
     * NullPointerException.
     */
    @Override
    public String toString() {

        return Name.toString().trim();
    }
}
