/*
 * Makes a material record passable through an Android Parcel: writeToParcel writes id, image URL,
 * name and type, and CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.lanrania.dinosaur.entity

import android.os.Parcel
import android.os.Parcelable

data class ThirdMaterialEntity(
    val id: Int,
    val materialImgUrl: String,
    val materialName: String,
    val materialType: Int
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them, and a null string in the
     * parcel throws here because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(materialImgUrl)
        parcel.writeString(materialName)
        parcel.writeInt(materialType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdMaterialEntity> {
        override fun createFromParcel(parcel: Parcel): ThirdMaterialEntity {
            return ThirdMaterialEntity(parcel)
        }

        override fun newArray(size: Int): Array<ThirdMaterialEntity?> {
            return arrayOfNulls(size)
        }
    }
}
