package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for EasyPhotos' Photo, written from this app's calls: one picked picture. */
public class Photo implements Parcelable {

    /** Absolute path of the picture file. */
    public String filePath;

    public Photo(String filePath) {
        this.filePath = filePath;
    }

    protected Photo(Parcel in) {
        filePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
