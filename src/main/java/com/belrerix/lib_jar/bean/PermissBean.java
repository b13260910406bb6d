/*
 * Holds one permission entry for display: a permission string, a drawable resource int, a title
 * and a content text. It is Parcelable, so it can be passed through an Android Parcel.
 * writeToParcel, readFromParcel and the Parcel constructor all use one field order: permiss,
 * drawable, title, content. A change to that order in one of them must be copied to the other two,
 * or values land in the wrong fields. CREATOR builds new instances through the protected Parcel
 * constructor.
 */
package com.belrerix.lib_jar.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissBean implements Parcelable {
    private String permiss;
    /**
     * The three-argument constructor leaves this at 0; only setDrawable or a Parcel read gives it
     * a value.
     */
    private int drawable;
    private String title;
    private String content;

    public PermissBean(String permiss, String title, String content) {
        this.permiss = permiss;
        this.title = title;
        this.content = content;
    }

    public String getPermiss() {
        return permiss;
    }

    public void setPermiss(String permiss) {
        this.permiss = permiss;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    //用来描述Parcel的内容，即决定了parcelable里面被封送的东西的类型，一般返回0即可
    @Override
    public int describeContents() {
        return 0;
    }

    //用来序列化对象
    //注意：站在Parcel的角度写成员变量，在Parcel的另一端就读出这个对象了
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.permiss);
        dest.writeInt(this.drawable);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public PermissBean() {
    }

    /**
     * Refills this existing instance in place rather than making a new one, using the same order
     * as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.permiss = source.readString();
        this.drawable = source.readInt();
        this.title = source.readString();
        this.content = source.readString();
    }

    //注意：站在Parcel的角度读出成员变量，反写writeToParcel
    protected PermissBean(Parcel in) {
        this.permiss = in.readString();
        this.drawable = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
    }

    //用来从Parcel中还原对象
    public static final Creator<PermissBean> CREATOR = new Creator<PermissBean>() {
        @Override
        public PermissBean createFromParcel(Parcel source) {
            return new PermissBean(source);
        }

        @Override
        public PermissBean[] newArray(int size) {
            return new PermissBean[size];
        }
    };
}
