package com.obbero.travelcompanionyouke.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obbero.travelcompanionyouke.util.JsonUtils;

import java.lang.reflect.Array;

/**
 * A bean that travels through a Parcel (Intent extras) as its JSON, every field included. Each
 * subclass names its CREATOR with creator(its class).
 */
public abstract class JsonParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JsonUtils.toJson(this));
    }

    static <T> Creator<T> creator(final Class<T> cls) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return JsonUtils.fromJson(source.readString(), cls);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(cls, size);
            }
        };
    }
}
