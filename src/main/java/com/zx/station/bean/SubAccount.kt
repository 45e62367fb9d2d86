/*
 * Holds a sub-account's fields, which Gson fills from JSON through the SerializedName keys, and
 * passes them through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order. password and confirmPassword have no SerializedName, so Gson matches them by their
 * property names.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubAccount(

    /* 主账号 */
    @SerializedName("account")
    val account: String? = null,

    /* 主键id */
    @SerializedName("id")
    val id: Int? = null,

    /* 状态 */
    @SerializedName("status")
    var status: String? = null,

    /* 用户名称 */
    @SerializedName("sub_account_name")
    var subAccountName: String? = null,

    /* 子账号 */
    @SerializedName("sub_account_no")
    var subAccountNo: String? = null,

    /* 密码 */
    var password: String? = null,

    /* 确认密码 */
    var confirmPassword: String? = null

) : Parcelable {
    /**
     * Reads the nullable id as a flag followed by the value: a flag of 0 gives null, and any other
     * flag reads the next int, so 1 then 42 gives id 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        // A Parcel cannot store a null Int, so a presence flag is written before the value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(status)
        parcel.writeString(subAccountName)
        parcel.writeString(subAccountNo)
        parcel.writeString(password)
        parcel.writeString(confirmPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubAccount> {
            override fun createFromParcel(parcel: Parcel): SubAccount {
                return SubAccount(parcel)
            }

            override fun newArray(size: Int): Array<SubAccount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
