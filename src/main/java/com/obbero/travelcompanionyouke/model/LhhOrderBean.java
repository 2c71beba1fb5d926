/*
 * Carries order fields between Android components by implementing Parcelable. writeToParcel
 * flattens the fields into a Parcel, and CREATOR rebuilds an instance through the protected Parcel
 * constructor.
 */
package com.obbero.travelcompanionyouke.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LhhOrderBean implements Parcelable {
    public int tm_id;
    public String Token;

    public int gm_id;
    public double so_base_price;
    public int so_base_order_start_datetime;
    public int so_base_order_end_datetime;
    public int so_base_perople_num;
    public int so_base_detail;


    public LhhOrderBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: an int, a string, an int, a double, then
     * four ints. Adding or moving a field in one method without the other shifts every later read
     * and corrupts the rebuilt object.
     */
    protected LhhOrderBean(Parcel in) {
        tm_id = in.readInt();
        Token = in.readString();

        gm_id = in.readInt();
        so_base_price = in.readDouble();
        so_base_order_start_datetime = in.readInt();
        so_base_order_end_datetime = in.readInt();
        so_base_perople_num = in.readInt();
        so_base_detail = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tm_id);
        dest.writeString(Token);

        dest.writeInt(gm_id);
        dest.writeDouble(so_base_price);
        dest.writeInt(so_base_order_start_datetime);
        dest.writeInt(so_base_order_end_datetime);
        dest.writeInt(so_base_perople_num);
        dest.writeInt(so_base_detail);
    }

    /**
     * Returning 0 declares that the parcel holds no special contents, such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; newArray only allocates an array of nulls.
     */
    public static final Creator<LhhOrderBean> CREATOR = new Creator<LhhOrderBean>() {
        @Override
        public LhhOrderBean createFromParcel(Parcel in) {
            return new LhhOrderBean(in);
        }

        @Override
        public LhhOrderBean[] newArray(int size) {
            return new LhhOrderBean[size];
        }
    };
}
