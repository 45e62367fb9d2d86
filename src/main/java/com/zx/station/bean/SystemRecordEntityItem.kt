/*
 * Holds one record that Gson fills from the JSON keys content, create_time, status and
 * status_desc, and lets the record be passed through a Parcel. The three status methods split
 * status into the same three groups: SUCCESS, then PROCESS or INIT, then every other value, null
 * included.
 */
package com.zx.station.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SystemRecordEntityItem(
    @SerializedName("content")
    val content: String?,
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("status_desc")
    val statusDesc: String?
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them; changing one order without
     * the other would put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(createTime)
        parcel.writeString(status)
        parcel.writeString(statusDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getSmsDesc(): String {
        return if (status == "SUCCESS") "短信发送成功" else if (status == "PROCESS" || status == "INIT") "短信发送中" else "短信发送失败"

    }

    fun getDesc(): String {
        return if (status == "SUCCESS") "电话通知成功" else if (status == "PROCESS" || status == "INIT") "电话通知中" else "电话通知失败"

    }

    /**
     * Returns a color int for the same three status groups, so a record's text and color always
     * come from the same group.
     */
    fun getDescColor(): Int {
        return if (status == "SUCCESS") Color.parseColor("#62B9A4") else if (status == "PROCESS"
            || status == "INIT"
        ) {
            Color.parseColor("#525252")
        } else {
            Color.parseColor("#F7585C")

        }

    }

    companion object CREATOR : Parcelable.Creator<SystemRecordEntityItem> {
        override fun createFromParcel(parcel: Parcel): SystemRecordEntityItem {
            return SystemRecordEntityItem(parcel)
        }

        override fun newArray(size: Int): Array<SystemRecordEntityItem?> {
            return arrayOfNulls(size)
        }
    }

}
