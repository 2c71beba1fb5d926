/*
 * Keeps the user's profile and location in memory for the whole process and backs it with the
 * private "userinfo" SharedPreferences file. Each setter updates its field and commits that one
 * key at once, while getters read only the fields. The fields start at their defaults and are
 * filled from storage only by getAccess, so after a restart getAccess must run (directly, or
 * through setAccess or clearUserinfo) before the getters can be relied on. setAccess writes a
 * whole UserBean in one commit. clearUserinfo wipes the file but keeps the nickname, the location
 * and the first-run flag.
 */
package com.obbero.travelcompanionyouke.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obbero.travelcompanionyouke.MyApplication;
import com.obbero.travelcompanionyouke.jpush.JPushManager;

public class UserInfoBean {

    /**
     * Created lazily on the first getInstance call; the second null check under the class lock
     * means two threads racing on first use build only one instance.
     */
    private static UserInfoBean userinfoBean = null;
    private SharedPreferences sp;

    private boolean isLogin = false;
    private boolean isFirst = true;
    private String latitude = "",longitude = "",tm_id = "",tm_nickname = "";
    private String tm_phone = "",tm_pic_head_url = "",tm_sex = "",token = "";
    /**
     * Has no default value and getAccess never reloads it, so getTwl_id returns null until
     * setTwl_id runs in this process.
     */
    private String twl_id;
    private String cityName = "";


    private UserInfoBean(Context context){
        // A single Editor is created here and reused by every setter and by setAccess.
        this.sp = context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
        this.editor = sp.edit();
    }

    public static UserInfoBean getInstance(){
        if(userinfoBean == null){
            synchronized (UserInfoBean.class){
                if(userinfoBean == null){
                    userinfoBean = new UserInfoBean(MyApplication.getInstance());
                }
            }
        }
        return userinfoBean;
    }


    private android.content.SharedPreferences.Editor editor;
    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean fir) {
        isFirst = fir;
        editor.putBoolean("isfirst",fir);
        editor.commit();
    }

    public String getTwl_id() {
        return twl_id;
    }

    public void setTwl_id(String tm_id) {
        this.twl_id = tm_id;
        // The ""+ prefix turns null into the text "null", so setTwl_id(null) stores "null" while
        // the field itself stays null.
        editor.putString("twl_id",""+tm_id);
        editor.commit();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        editor.putString("token",""+token);
        editor.commit();
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        editor.putString("latitude",""+latitude);
        editor.commit();
    }

    public String getLongitude() {
        return longitude;
    }


    public void setLongitude(String longitude) {
        this.longitude = longitude;
        editor.putString("longitude",""+longitude);
        editor.commit();
    }

    /**
     * The city of the last location fix.
     */
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        editor.putString("cityname",""+cityName);
        editor.commit();
    }

    public String getTm_id() {
        return tm_id;
    }

    public void setTm_id(String tm_id) {
        this.tm_id = tm_id;
        editor.putString("tm_id",""+tm_id);
        editor.commit();
    }

    public String getTm_nickname() {
        return tm_nickname;
    }

    public void setTm_nickname(String tm_nickname) {
        this.tm_nickname = tm_nickname;
        editor.putString("tm_nickname",""+tm_nickname);
        editor.commit();
    }

    public String getTm_phone() {
        return tm_phone;
    }

    public void setTm_phone(String tm_phone) {
        this.tm_phone = tm_phone;
        editor.putString("tm_phone",""+tm_phone);
        editor.commit();
    }

    public String getTm_pic_head_url() {
        return tm_pic_head_url;
    }

    public void setTm_pic_head_url(String tm_pic_head_url) {
        this.tm_pic_head_url = tm_pic_head_url;
        editor.putString("tm_pic_head_url",""+tm_pic_head_url);
        editor.commit();
    }

    public String getTm_sex() {
        return tm_sex;
    }

    public void setTm_sex(String tm_sex) {
        this.tm_sex = tm_sex;
        editor.putString("tm_sex",""+tm_sex);
        editor.commit();
    }


    public boolean isLogin() {
        return isLogin;
    }

    public void clearUserinfo() {
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key, including islogin, tm_id and token, so the reload below gives isLogin
        // false and empty strings for those values.
        editor.clear();
        editor.commit();
        // keep nickname and location across the reset
        setFirst(false);
        // Passes the fields, which still hold their values from before the clear, back through the
        // setters. A nickname of "abc" survives the reset, while tm_id comes back as "".
        setTm_nickname(tm_nickname);
        setLatitude(latitude);
        setLongitude(longitude);
        setCityName(cityName);
        // Reloads every field except twl_id, which keeps its old value in memory.
        getAccess();

        JPushManager.registerTags();
    }


    /**
     * Unlike the single-key setters, these puts share one commit, and the values go in without the
     * ""+ prefix.
     */
    public void setAccess(UserBean userinfoBean) {
        editor.putBoolean("islogin", true);
        // Android treats putString with a null value as a removal, so a null here makes getAccess
        // return "" for that key.
        editor.putString("latitude", userinfoBean.latitude);
        editor.putString("longitude",userinfoBean.longitude);
        editor.putString("tm_id", userinfoBean.tm_id);
        editor.putString("tm_nickname", userinfoBean.tm_nickname);
        editor.putString("tm_phone", userinfoBean.tm_phone);
        editor.putString("tm_pic_head_url", userinfoBean.tm_pic_head_url);
        editor.putString("tm_sex", userinfoBean.tm_sex);
        // A null or empty token leaves the previously stored token in place.
        if (!TextUtils.isEmpty(userinfoBean.token)) {
            editor.putString("token", userinfoBean.token);
        }

        editor.commit();
        getAccess();
    }

    /**
     * Missing keys fall back to false for islogin, true for isfirst and "" for every string.
     */
    public void getAccess() {
        isLogin = sp.getBoolean("islogin",false);
        isFirst = sp.getBoolean("isfirst", true);
        latitude = sp.getString("latitude", "");
        longitude = sp.getString("longitude", "");
        tm_id = sp.getString("tm_id", "");
        tm_nickname = sp.getString("tm_nickname", "");
        tm_phone = sp.getString("tm_phone", "");
        tm_pic_head_url = sp.getString("tm_pic_head_url", "");
        tm_sex = sp.getString("tm_sex", "");
        token = sp.getString("token", "");
        cityName = sp.getString("cityname", "");

    }

}
