/*
 * Holds payment parameters mapped from JSON through Gson names and passed between Android
 * components as a Parcel through CREATOR.
 */
package com.obbero.travelcompanionyouke.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WXPayBean implements Parcelable {

    public int state;
    public String message;
    public String appid;
    public String noncestr;
    /**
     * "package" is a reserved word in Java, so Gson maps the JSON key "package" onto ispackage.
     * The field can be renamed safely, but changing the annotation breaks the mapping.
     */
    @SerializedName("package")
    public String ispackage;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;
    public String result;


    /**
     * Lets code build an empty instance without a Parcel.
     */
    public WXPayBean() {
    }

    /**
     * Reads the int first and then nine strings, in exactly the order writeToParcel writes them; a
     * mismatch shifts every later value into the wrong field.
     */
    protected WXPayBean(Parcel in) {
        state = in.readInt();
        message = in.readString();
        appid = in.readString();
        noncestr = in.readString();
        ispackage = in.readString();
        partnerid = in.readString();
        prepayid = in.readString();
        timestamp = in.readString();
        sign = in.readString();
        result = in.readString();
    }

    public static final Creator<WXPayBean> CREATOR = new Creator<WXPayBean>() {
        @Override
        public WXPayBean createFromParcel(Parcel in) {
            return new WXPayBean(in);
        }

        @Override
        public WXPayBean[] newArray(int size) {
            return new WXPayBean[size];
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
        dest.writeInt(state);
        dest.writeString(message);
        dest.writeString(appid);
        dest.writeString(noncestr);
        dest.writeString(ispackage);
        dest.writeString(partnerid);
        dest.writeString(prepayid);
        dest.writeString(timestamp);
        dest.writeString(sign);
        dest.writeString(result);
    }
}
