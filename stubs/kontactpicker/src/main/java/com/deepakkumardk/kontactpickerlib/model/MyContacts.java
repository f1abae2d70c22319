/* Stand-in for KontactPicker (com.deepakkumardk.kontactpickerlib): reads the phone contacts (name and number) from the device contacts provider. */
package com.deepakkumardk.kontactpickerlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One contact's name and phone number, and whether the user has selected it. */
public class MyContacts implements Parcelable {
    private String contactName;
    private String contactNumber;
    private boolean selected;

    public MyContacts(String contactName, String contactNumber) {
        this.contactName = contactName;
        this.contactNumber = contactNumber;
    }

    protected MyContacts(Parcel in) {
        contactName = in.readString();
        contactNumber = in.readString();
        selected = in.readInt() != 0;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactName);
        dest.writeString(contactNumber);
        dest.writeInt(selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyContacts> CREATOR = new Creator<MyContacts>() {
        @Override
        public MyContacts createFromParcel(Parcel in) {
            return new MyContacts(in);
        }

        @Override
        public MyContacts[] newArray(int size) {
            return new MyContacts[size];
        }
    };
}
