/*
 * Parcels a named list of SignaTurDto items by writing the item count, then each item, then the
 * name.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable

data class CoreList(val list: MutableList<SignaTurDto>, val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
         // The count tells createFromParcel how many items to read before the name.
         parcel.writeInt(list.size)
         for (item in list) {
             item.writeToParcel(parcel, flags)
         }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreList> {
            override fun createFromParcel(parcel: Parcel): CoreList {
                val mutableList = mutableListOf<SignaTurDto>()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    mutableList.add(SignaTurDto.CREATOR.createFromParcel(parcel))
                }
                // The name is read last because it was written after the items; a null name fails
                // the assertion.
                return CoreList(mutableList, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CoreList?> {
                return arrayOfNulls(size)
            }
        }
    }

}
