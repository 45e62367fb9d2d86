/*
 * Holds a title and a description for collected express content, both nullable, and passes them
 * through a Parcel.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 代收快件 快件内容实体
 */
data class CollectionExpressContent(val title: String? = null, val desc: String? = null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionExpressContent> {
        override fun createFromParcel(parcel: Parcel): CollectionExpressContent {
            // Reads the two strings in the order writeToParcel wrote them; nulls pass through
            // unchanged.
            return CollectionExpressContent(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CollectionExpressContent?> {
            return arrayOfNulls(size)
        }
    }

}
