/*
 * Holds a signature's id and content, passes them through a Parcel as two strings in a fixed
 * order, and always reports item type 1 to a multi-type list adapter.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class SignaTurDto(
    val id: String,
    val signature_content: String,
) : Parcelable, MultiItemEntity{

    /**
     * Reads the strings in the same order writeToParcel writes them; the !! throws if either one
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(signature_content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignaTurDto> {
        override fun createFromParcel(parcel: Parcel): SignaTurDto {
            return SignaTurDto(parcel)
        }

        override fun newArray(size: Int): Array<SignaTurDto?> {
            return arrayOfNulls(size)
        }
    }

    override val itemType: Int
        get() = 1

}
