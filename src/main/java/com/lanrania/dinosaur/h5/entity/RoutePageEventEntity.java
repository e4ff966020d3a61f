/*
 * Carries a route name and four string identifiers for an H5 page navigation event, and can be
 * passed between Android components as a Parcelable. writeToParcel, readFromParcel and the Parcel
 * constructor all use the same field order: routerName, specialId, categoryId, navigateId, mid. A
 * Parcel is read back by position, so these three must stay in step. CREATOR rebuilds instances
 * through the protected constructor.
 */
package com.lanrania.dinosaur.h5.entity;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * H5页面路由跳转事件体
 */
public class RoutePageEventEntity implements Parcelable {

    /***
     * 路由页面名称
     */
    public String routerName;
    /**
     * Fields are public as well as having getters and setters; any may be null, and writeString
     * and readString carry null through as null.
     */
    public String specialId;
    public String categoryId;
    public String navigateId;
    public String mid;


    public String getRouterName() {
        return routerName;
    }

    public void setRouterName(String routerName) {
        this.routerName = routerName;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getNavigateId() {
        return navigateId;
    }

    public void setNavigateId(String navigateId) {
        this.navigateId = navigateId;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    @Override
    public String toString() {
        // The printed label is RoutePageEventPage, not the class name, so log searches need this
        // string.
        return "RoutePageEventPage{" +
                "routerName='" + routerName + '\'' +
                ", specialId='" + specialId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", navigateId='" + navigateId + '\'' +
                ", mid='" + mid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors; only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the layout: swapping two lines here without the same swap in both
        // readers mixes up values, e.g. specialId would be read into categoryId.
        dest.writeString(this.routerName);
        dest.writeString(this.specialId);
        dest.writeString(this.categoryId);
        dest.writeString(this.navigateId);
        dest.writeString(this.mid);
    }

    /**
     * Refills an existing instance in place in the same order writeToParcel used; the parcel must
     * be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.routerName = source.readString();
        this.specialId = source.readString();
        this.categoryId = source.readString();
        this.navigateId = source.readString();
        this.mid = source.readString();
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so it is restated for
     * plain construction.
     */
    public RoutePageEventEntity() {
    }

    protected RoutePageEventEntity(Parcel in) {
        this.routerName = in.readString();
        this.specialId = in.readString();
        this.categoryId = in.readString();
        this.navigateId = in.readString();
        this.mid = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this public static CREATOR field to rebuild instances;
     * newArray only allocates a null-filled array of the given size.
     */
    public static final Creator<RoutePageEventEntity> CREATOR = new Creator<RoutePageEventEntity>() {
        @Override
        public RoutePageEventEntity createFromParcel(Parcel source) {
            return new RoutePageEventEntity(source);
        }

        @Override
        public RoutePageEventEntity[] newArray(int size) {
            return new RoutePageEventEntity[size];
        }
    };
}
