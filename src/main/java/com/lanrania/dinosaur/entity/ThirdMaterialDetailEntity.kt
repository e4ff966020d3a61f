/*
 * Carries one material detail record and implements Parcelable by hand, so the write and read
 * order of the fields must match exactly.
 */
package com.lanrania.dinosaur.entity

import android.os.Parcel
import android.os.Parcelable

data class ThirdMaterialDetailEntity(
    val id: Int,
    val materialDetailName: String,
    val materialId: Int,
    val materialUrl: String,
    val materialImgUrl: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields as id, name, materialId, url, image url; createFromParcel reads them in
     * the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(materialDetailName)
        parcel.writeInt(materialId)
        parcel.writeString(materialUrl)
        parcel.writeString(materialImgUrl)
    }

    companion object CREATOR : Parcelable.Creator<ThirdMaterialDetailEntity> {
        /**
         * Each !! throws if readString returns null, because the constructor only accepts non-null
         * strings.
         */
        override fun createFromParcel(parcel: Parcel): ThirdMaterialDetailEntity {
            return ThirdMaterialDetailEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ThirdMaterialDetailEntity?> {
            return arrayOfNulls(size)
        }
    }
}
