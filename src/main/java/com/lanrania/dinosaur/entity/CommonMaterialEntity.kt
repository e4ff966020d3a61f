/*
 * Holds one material item's display and status fields and lets Android pass it between components
 * through a Parcel. writeToParcel writes the fields in a fixed order, the Creator reads them back
 * in that same order, and CREATOR is how the platform finds the Creator.
 */
package com.lanrania.dinosaur.entity

import android.os.Parcel
import android.os.Parcelable

data class CommonMaterialEntity(
    val categoryId: Int,
    val coverImageUrl: String,
    val intro: String,
    val isCollect: Int,
    val isFree: Int,
    val isSee: Int,
    val navigateId: Int,
    val sort: Int,
    val specialId: Int,
    val title: String,
    val bookNum: Int?,
    val mid: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the format; moving any write without the matching read in
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(coverImageUrl)
        parcel.writeString(intro)
        parcel.writeInt(isCollect)
        parcel.writeInt(isFree)
        parcel.writeInt(isSee)
        parcel.writeInt(navigateId)
        parcel.writeInt(sort)
        parcel.writeInt(specialId)
        parcel.writeString(title)
        // A presence flag precedes the nullable bookNum
        if(bookNum == null){
            parcel.writeInt(0)
        }else {
            // For bookNum = 5 this writes 1 then 5, while null writes only 0, so the reader takes
            // one int or two.
            parcel.writeInt(1)
            parcel.writeInt(bookNum)
        }
        parcel.writeString(mid)

    }

    class Creator : Parcelable.Creator<CommonMaterialEntity> {
        override fun createFromParcel(parcel: Parcel): CommonMaterialEntity {
            // Reads in writeToParcel's order; a null coverImageUrl, intro or title throws at the
            // !! assertions, while mid may come back null.
            return CommonMaterialEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonMaterialEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonMaterialEntity> = Creator()
    }
}
