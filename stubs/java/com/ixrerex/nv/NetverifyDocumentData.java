// Stand-in for the ixrerex document-scanning SDK NetverifyDocumentData (not served): the fields read from a scanned document.
package com.ixrerex.nv;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrerex.nv.data.NVGender;

import java.util.Date;

public class NetverifyDocumentData implements Parcelable {
    public static final Creator<NetverifyDocumentData> CREATOR = new Creator<NetverifyDocumentData>() {
        @Override
        public NetverifyDocumentData createFromParcel(Parcel in) {
            return new NetverifyDocumentData(in.readString(), in.readString(), in.readString(), (Date) in.readSerializable(),
                    in.readString(), in.readString(), in.readString(), (Date) in.readSerializable(),
                    (NVGender) in.readSerializable(), in.readString(), in.readString());
        }

        @Override
        public NetverifyDocumentData[] newArray(int size) {
            return new NetverifyDocumentData[size];
        }
    };
    private final String selectedCountry, idNumber, personalNumber, issuingCountry, lastName, firstName, originatingCountry, mrzData;
    private final Date expiryDate, dob;
    private final NVGender gender;

    public NetverifyDocumentData(String selectedCountry, String idNumber, String personalNumber, Date expiryDate,
                                 String issuingCountry, String lastName, String firstName, Date dob, NVGender gender,
                                 String originatingCountry, String mrzData) {
        this.selectedCountry = selectedCountry;
        this.idNumber = idNumber;
        this.personalNumber = personalNumber;
        this.expiryDate = expiryDate;
        this.issuingCountry = issuingCountry;
        this.lastName = lastName;
        this.firstName = firstName;
        this.dob = dob;
        this.gender = gender;
        this.originatingCountry = originatingCountry;
        this.mrzData = mrzData;
    }

    public String getSelectedCountry() {
        return selectedCountry;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public Date getDob() {
        return dob;
    }

    public NVGender getGender() {
        return gender;
    }

    public String getOriginatingCountry() {
        return originatingCountry;
    }

    public String getMrzData() {
        return mrzData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(selectedCountry);
        dest.writeString(idNumber);
        dest.writeString(personalNumber);
        dest.writeSerializable(expiryDate);
        dest.writeString(issuingCountry);
        dest.writeString(lastName);
        dest.writeString(firstName);
        dest.writeSerializable(dob);
        dest.writeSerializable(gender);
        dest.writeString(originatingCountry);
        dest.writeString(mrzData);
    }
}
