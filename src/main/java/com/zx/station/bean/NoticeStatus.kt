/*
 * Holds three optional strings that can be passed through a Parcel. Only type can be changed after
 * construction.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable

data class NoticeStatus(val status: String? = null, val desc: String? = null, var type: String? = null):Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int =0

    /**
     * Writes status, desc, type in the order the Parcel constructor reads them, so swapping lines
     * on either side mixes up the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(desc)
        dest.writeString(type)
    }

    companion object CREATOR:Parcelable.Creator<NoticeStatus>{

        override fun createFromParcel(parcel: Parcel): NoticeStatus = NoticeStatus(parcel)

        override fun newArray(size: Int): Array<NoticeStatus?> = arrayOfNulls(size)
    }
}
