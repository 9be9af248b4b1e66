/*
 * A facility of a gym and how many it has. Parcelable, as the gym page hands the list to the
 * facilities dialog in a Bundle.
 */
package com.telmelin.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FacilitiesInfo implements Serializable, Parcelable {
    private String name;
    private int amount;

    public FacilitiesInfo() {
    }

    protected FacilitiesInfo(Parcel in) {
        name = in.readString();
        amount = in.readInt();
    }

    public static final Creator<FacilitiesInfo> CREATOR = new Creator<FacilitiesInfo>() {
        @Override
        public FacilitiesInfo createFromParcel(Parcel in) {
            return new FacilitiesInfo(in);
        }

        @Override
        public FacilitiesInfo[] newArray(int size) {
            return new FacilitiesInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(amount);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
