/*
 * Holds one requirement record as strings: ids, a name, ranges, sizes, grade, units, count, remark
 * and images. Gson fills the fields from JSON, where the keys "num" and "message" land in count
 * and remark. As a Parcelable, all sixteen fields are written and read back in one fixed order so
 * the record can pass between Android components.
 */
package com.lorverex.entity.transmission;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequirementBean implements Parcelable {

    /**
     * Declared apart from the other fields, but it is still part of the parcel, written and read
     * last.
     */
    private String images;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    private String uuid;
    private String gc_id;
    private String gc_name;
    /**
     * The from/to values are kept as raw strings; nothing here parses them or checks that from is
     * not above to.
     */
    private String length_from;
    private String length_to;
    private String width_from;
    private String width_to;
    private String height;
    private String size_length;
    private String size_width;
    private String size_height;
    private String grade_name;
    private String units_name;
    /**
     * JSON key "num" fills this field, so renaming the Java field keeps the wire format, while
     * changing the annotation breaks it.
     */
    @SerializedName("num")
    private String count;
    /**
     * JSON key "message" fills remark; the same renaming rule applies as for count.
     */
    @SerializedName("message")
    private String remark;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public String getLength_from() {
        return length_from;
    }

    public void setLength_from(String length_from) {
        this.length_from = length_from;
    }

    public String getLength_to() {
        return length_to;
    }

    public void setLength_to(String length_to) {
        this.length_to = length_to;
    }

    public String getWidth_from() {
        return width_from;
    }

    public void setWidth_from(String width_from) {
        this.width_from = width_from;
    }

    public String getWidth_to() {
        return width_to;
    }

    public void setWidth_to(String width_to) {
        this.width_to = width_to;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getUnits_name() {
        return units_name;
    }

    public void setUnits_name(String units_name) {
        this.units_name = units_name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSize_length() {
        return size_length;
    }

    public void setSize_length(String size_length) {
        this.size_length = size_length;
    }

    public String getSize_width() {
        return size_width;
    }

    public void setSize_width(String size_width) {
        this.size_width = size_width;
    }

    public String getSize_height() {
        return size_height;
    }

    public void setSize_height(String size_height) {
        this.size_height = size_height;
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-arg one, so this keeps plain
     * construction possible, and Gson uses it when building instances.
     */
    public RequirementBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is a contract with the Parcel constructor, which must read the
        // same sixteen strings in the same sequence.
        dest.writeString(this.uuid);
        dest.writeString(this.gc_id);
        dest.writeString(this.gc_name);
        dest.writeString(this.length_from);
        dest.writeString(this.length_to);
        dest.writeString(this.width_from);
        dest.writeString(this.width_to);
        dest.writeString(this.height);
        dest.writeString(this.size_length);
        dest.writeString(this.size_width);
        dest.writeString(this.size_height);
        dest.writeString(this.grade_name);
        dest.writeString(this.units_name);
        dest.writeString(this.count);
        dest.writeString(this.remark);
        // images goes last; a new field must be added at the same position in both the writer and
        // the reader.
        dest.writeString(this.images);
    }

    /**
     * Reads mirror writeToParcel one for one; a mismatch would shift every later value into the
     * wrong field. Null strings round-trip as null.
     */
    protected RequirementBean(Parcel in) {
        this.uuid = in.readString();
        this.gc_id = in.readString();
        this.gc_name = in.readString();
        this.length_from = in.readString();
        this.length_to = in.readString();
        this.width_from = in.readString();
        this.width_to = in.readString();
        this.height = in.readString();
        this.size_length = in.readString();
        this.size_width = in.readString();
        this.size_height = in.readString();
        this.grade_name = in.readString();
        this.units_name = in.readString();
        this.count = in.readString();
        this.remark = in.readString();
        this.images = in.readString();
    }

    /**
     * Android finds this factory by the exact field name CREATOR when it unparcels the class, so
     * the name must stay.
     */
    public static final Creator<RequirementBean> CREATOR = new Creator<RequirementBean>() {
        @Override
        public RequirementBean createFromParcel(Parcel source) {
            return new RequirementBean(source);
        }

        @Override
        public RequirementBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new RequirementBean[size];
        }
    };
}
