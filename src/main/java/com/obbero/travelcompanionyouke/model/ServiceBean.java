/*
 * Holds one service record and moves it between Android components as a Parcelable. writeToParcel
 * writes state and message first, then the local fields picurl and pictext, then the gs_ fields in
 * declaration order, and last the photo list. The Parcel constructor reads them back in that same
 * order, and CREATOR calls that constructor. Every gs_ field is a string, so prices, counts and
 * times travel as text.
 */
package com.obbero.travelcompanionyouke.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ServiceBean implements Parcelable {
    public String gs_id;
    public String gs_type;
    public String gs_title;
    public String gs_content;
    public String gs_head_pic_url;
    public String gs_head_pic_small_url;
    public String gs_is_provide_car;
    public String gs_price;
    public String gs_service_people;
    public String gs_service_people_max_num;
    public String gs_over_perp_add_price;
    public String gs_play_day;
    public String gs_adddatetime;
    public String gs_view_id;
    public String gs_view_name;
    public String gs_guide_name;
    public String gs_guide_id;
    public String gs_isused;
    public String gs_share_url;
    public String gs_city;
    public String gs_language_names;
    public String gs_start_time;
    public String gs_end_time;

    /**
     * message and state are parcelled first, ahead of the gs_ fields, although they are declared
     * after them.
     */
    public String message;
    public int state;
    public List<PicBean> s_photos;

    //增加本地字段
    public String picurl;
    public String pictext;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is a contract with the Parcel constructor: each write has a matching read in
     * the same position there. Adding a field therefore needs the same change, in the same place,
     * in both methods, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeString(this.message);

        dest.writeString(this.picurl);
        dest.writeString(this.pictext);

        dest.writeString(this.gs_id);
        dest.writeString(this.gs_type);
        dest.writeString(this.gs_title);
        dest.writeString(this.gs_content);
        dest.writeString(this.gs_head_pic_url);
        dest.writeString(this.gs_head_pic_small_url);
        dest.writeString(this.gs_is_provide_car);
        dest.writeString(this.gs_price);
        dest.writeString(this.gs_service_people);
        dest.writeString(this.gs_service_people_max_num);
        dest.writeString(this.gs_over_perp_add_price);
        dest.writeString(this.gs_play_day);
        dest.writeString(this.gs_adddatetime);
        dest.writeString(this.gs_view_id);
        dest.writeString(this.gs_view_name);
        dest.writeString(this.gs_guide_name);
        dest.writeString(this.gs_guide_id);
        dest.writeString(this.gs_isused);
        dest.writeString(this.gs_share_url);
        dest.writeString(this.gs_city);
        dest.writeString(this.gs_language_names);
        dest.writeString(this.gs_start_time);
        dest.writeString(this.gs_end_time);
        // writeList writes the element count and then each element through writeValue, so PicBean
        // must be a type that Parcel can write.
        dest.writeList(this.s_photos);
    }

    /**
     * No-argument constructor for building instances in code, as DataUtils.getsvs2 does.
     */
    public ServiceBean() {
    }

    protected ServiceBean(Parcel in) {
        this.state = in.readInt();
        this.message = in.readString();

        this.picurl = in.readString();
        this.pictext = in.readString();

        this.gs_id = in.readString();
        this.gs_type = in.readString();
        this.gs_title = in.readString();
        this.gs_content = in.readString();
        this.gs_head_pic_url = in.readString();
        this.gs_head_pic_small_url = in.readString();
        this.gs_is_provide_car = in.readString();
        this.gs_price = in.readString();
        this.gs_service_people = in.readString();
        this.gs_service_people_max_num = in.readString();
        this.gs_over_perp_add_price = in.readString();
        this.gs_play_day = in.readString();
        this.gs_adddatetime = in.readString();
        this.gs_view_id = in.readString();
        this.gs_view_name = in.readString();
        this.gs_guide_name = in.readString();
        this.gs_guide_id = in.readString();
        this.gs_isused = in.readString();
        this.gs_share_url = in.readString();
        this.gs_city = in.readString();
        this.gs_language_names = in.readString();
        this.gs_start_time = in.readString();
        this.gs_end_time = in.readString();
        // The list is created before readList because readList appends into the list it is given
        // rather than returning a new one. PicBean's class loader lets the reader resolve that
        // class.
        this.s_photos = new ArrayList<PicBean>();
        in.readList(this.s_photos, PicBean.class.getClassLoader());
    }

    /**
     * Rebuilds an instance through the protected constructor; newArray returns an array of nulls
     * for the framework to fill.
     */
    public static final Parcelable.Creator<ServiceBean> CREATOR = new Parcelable.Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel source) {
            return new ServiceBean(source);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };
}
