/*
 * Wraps a single Specialty_Id String and implements Serializable, so instances can pass through
 * Java object serialization.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;

public class SpecialtyBean implements Serializable{

    private String Specialty_Id;

    public String getSpecialty_Id() {
        return Specialty_Id;
    }

    public void setSpecialty_Id(String Specialty_Id) {
        this.Specialty_Id = Specialty_Id;
    }


}
