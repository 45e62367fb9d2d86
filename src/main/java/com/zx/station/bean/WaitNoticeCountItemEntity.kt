/*
 * Holds one courier company's count of parcels waiting for notice, and makes it Parcelable by
 * hand. writeToParcel writes a presence flag and, when set, the id, then the company name and the
 * count. CREATOR's createFromParcel reads these back in that exact order, so any field change must
 * be made in both methods together.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *当前物流公司待通知件数信息
 */
data class WaitNoticeCountItemEntity(
    val id: Int? = null,
    @SerializedName("company_name") val companyName: String = "全部",
    val count: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaitNoticeCountItemEntity> =
            object : Parcelable.Creator<WaitNoticeCountItemEntity> {
                override fun createFromParcel(parcel: Parcel): WaitNoticeCountItemEntity {
                    // Arguments are read in write order, so the id flag is read first. The `!!`
                    // cannot fail here, because companyName is non-null when written.
                    return WaitNoticeCountItemEntity(
                        // a leading 0 marks a missing id, otherwise the id follows
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<WaitNoticeCountItemEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is what lets a null id and an id of 0 both survive the round trip.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(companyName)
        out.writeInt(count)
    }
}
