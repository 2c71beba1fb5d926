/*
 * A three-string record that Android can rebuild from a Parcel through CREATOR.
 */
package com.obbero.travelcompanionyouke.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TripBean implements Parcelable {

    public String tp_id;
    public String tp_papers_number;
    public String tp_protect_name;

    /**
     * Reads the strings in exactly the order writeToParcel writes them, so a new field must be
     * added at the same position in both methods.
     */
    protected TripBean(Parcel in) {
        tp_id = in.readString();
        tp_papers_number = in.readString();
        tp_protect_name = in.readString();
    }

    public static final Creator<TripBean> CREATOR = new Creator<TripBean>() {
        @Override
        public TripBean createFromParcel(Parcel in) {
            return new TripBean(in);
        }

        @Override
        public TripBean[] newArray(int size) {
            return new TripBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tp_id);
        dest.writeString(tp_papers_number);
        dest.writeString(tp_protect_name);
    }
}
