/*
 * Holds a list of WaitNoticeCountItemEntity and a total from the JSON keys list and total, and
 * carries both through a Parcel. The Parcel constructor must read in the same order writeToParcel
 * writes: the flag, size and items for the list, then the flag and value for the total.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.collections.List

data class WaitNoticeCountEntity(
    @SerializedName("list")
    val list: List<WaitNoticeCountItemEntity>?,
    @SerializedName("total")
    val total: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            WaitNoticeCountItemEntity.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    // Each nullable value is preceded by a flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = this.list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        val total = this.total
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaitNoticeCountEntity> {
        override fun createFromParcel(parcel: Parcel): WaitNoticeCountEntity {
            return WaitNoticeCountEntity(parcel)
        }

        override fun newArray(size: Int): Array<WaitNoticeCountEntity?> {
            return arrayOfNulls(size)
        }
    }
}
