/*
 * Passes a named list of SignaTurDto entries through an Android Parcel. The list size is written
 * first so the reader knows how many entries to rebuild before the name.
 */
package com.zx.station.bean

import kotlin.collections.List
import android.os.Parcel
import android.os.Parcelable

data class OtherList(
    val list: List<SignaTurDto>,
    val name: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them: a size of 2 rebuilds two entries, then
     * the name. A null name throws.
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

    companion object CREATOR : Parcelable.Creator<OtherList> {
        override fun createFromParcel(parcel: Parcel): OtherList {
            return OtherList(parcel)
        }

        override fun newArray(size: Int): Array<OtherList?> {
            return arrayOfNulls(size)
        }
    }
}
