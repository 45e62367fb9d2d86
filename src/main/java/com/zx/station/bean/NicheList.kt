/*
 * Passes a named list of SignaTurDto entries through an Android Parcel. The entry count goes
 * first, then each entry, then the name, and the Parcel constructor reads them back in that order.
 */
package com.zx.station.bean

import kotlin.collections.List
import android.os.Parcel
import android.os.Parcelable

data class NicheList(
    val list: List<SignaTurDto>,
    val name: String
) : Parcelable {
    /**
     * Order must match writeToParcel: a count of 3 reads three entries before the name. A null
     * name throws here.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { SignaTurDto.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for (dto in list) {
            dto.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NicheList> {
        override fun createFromParcel(parcel: Parcel): NicheList {
            return NicheList(parcel)
        }

        override fun newArray(size: Int): Array<NicheList?> {
            return arrayOfNulls(size)
        }
    }
}
