/*
 * Carries one tab's category id, navigate id, sort order, title and optional web URL, and
 * implements Parcelable by hand so instances can be passed between Android components.
 */
package com.lanrania.dinosaur.entity

import android.os.Parcel
import android.os.Parcelable

data class FindTabEntity(
    val categoryId: Int,
    val navigateId: Int,
    val sort: Int,
    val title: String,
    val webUrl: String?
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<FindTabEntity> {
        override fun createFromParcel(parcel: Parcel): FindTabEntity {
            // Reads the fields in the order writeToParcel writes them; title is force-unwrapped
            // because only webUrl may be null.
            return FindTabEntity(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FindTabEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Any change to field order here must also be made in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeInt(navigateId)
        parcel.writeInt(sort)
        parcel.writeString(title)
        parcel.writeString(webUrl)
    }
}
