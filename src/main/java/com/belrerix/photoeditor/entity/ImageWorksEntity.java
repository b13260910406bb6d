/*
 * Plain data holder for a saved image work, filled by the DAO through the full constructor and
 * rebuilt on the receiving screen through the Parcel constructor. The Parcel constructor and
 * writeToParcel walk the same seven fields in the same order (id, path, type, width, height, size
 * text, modify time), so any added field must go into both at the same position or every later
 * field is read shifted. The no-argument constructor leaves id null and the numbers at 0 until
 * setters fill them.
 */
package com.belrerix.photoeditor.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved work, a row of IMAGE_WORKS_ENTITY (mapped by ImageWorksEntityDao). The id is null
 * until the row is inserted. Parcelable so works travel between screens as "image_info" and
 * "data" extras.
 */
public class ImageWorksEntity implements Parcelable {
    private Long id;
    private String imagePath;
    private String imageType;
    private int width;
    private int height;
    /**
     * Display size text such as "1.46MB".
     */
    private String imageSize;
    private long modifyTime;

    public ImageWorksEntity() {
    }

    /**
     * Parameter order is the column order ImageWorksEntityDao.readEntity reads.
     */
    public ImageWorksEntity(Long id, String imagePath, String imageType, int width, int height,
                            String imageSize, long modifyTime) {
        this.id = id;
        this.imagePath = imagePath;
        this.imageType = imageType;
        this.width = width;
        this.height = height;
        this.imageSize = imageSize;
        this.modifyTime = modifyTime;
    }

    protected ImageWorksEntity(Parcel in) {
        // A readLong here would misread the value, because writeValue puts a type tag in front of
        // the id; the cast works only while both sides use the value form.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.imagePath = in.readString();
        this.imageType = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.imageSize = in.readString();
        this.modifyTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id null; the order must match the Parcel constructor.
        dest.writeValue(this.id);
        dest.writeString(this.imagePath);
        dest.writeString(this.imageType);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.imageSize);
        dest.writeLong(this.modifyTime);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the work from a Parcel
     * extra; newArray serves reads of typed arrays of works.
     */
    public static final Creator<ImageWorksEntity> CREATOR = new Creator<ImageWorksEntity>() {
        @Override
        public ImageWorksEntity createFromParcel(Parcel source) {
            return new ImageWorksEntity(source);
        }

        @Override
        public ImageWorksEntity[] newArray(int size) {
            return new ImageWorksEntity[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImageSize() {
        return imageSize;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
