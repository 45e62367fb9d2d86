/*
 * Models one inventory record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and createFromParcel must handle the same fields in
 * the same order, because the parcel stores bare values with no keys. Nullable integers are
 * written as a presence flag followed by the value. The mutable select flag is stored as an int.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * createFromParcel passes the arguments by position, so reordering these constructor parameters
 * also means changing both parcel methods.
 */
data class InventoryRecordEntity(
    @SerializedName("article_number")
    val articleNumber: String?,
    /**
     * 入库时间
     */
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("express_company")
    val expressCompany: String?,
    @SerializedName("company_name")
    val companyName: String?,
    val id: Int?,
    /**
     * 滞留时长
     */
    @SerializedName("inventory_days")
    val inventoryDays: Int?,
    @SerializedName("notice_status")
    val noticeStatus: String?,
    @SerializedName("notice_status_desc")
    val noticeStatusDesc: String?,
    @SerializedName("odd_number")
    val oddNumber: String?,
    val phone: String?,
    val status: String?,
    @SerializedName("status_desc")
    val statusDesc: String?,
    /**
     * 入库序号
     */
    @SerializedName("inventory_no")
    val inventoryNo: String?,
    /**
     * 入库时间
     */
    @SerializedName("delivery_time")
    val deliveryTime: String?,
    @SerializedName("num_img_url")
    val numImgUrl: String?,
    /**
     * 相同单号的
     */
    val count: Int,
    /**
     * 是否选中
     */
    var select: Boolean = false,
    /**
     * 快递状态描述
     */
    @SerializedName("express_status_desc")
    val expressStatusDesc: String?
) : Parcelable {
    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.articleNumber)
        out.writeString(this.createTime)
        out.writeString(this.expressCompany)
        out.writeString(this.companyName)
        // A null id is written as a single 0. Otherwise 1 is written and then the value, so id 42
        // becomes 1, 42. An id of 0 still gets flag 1, so 0 and null stay distinct.
        if (this.id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.id)
        }
        // Uses the same flag-then-value encoding as id.
        if (this.inventoryDays == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.inventoryDays)
        }
        out.writeString(this.noticeStatus)
        out.writeString(this.noticeStatusDesc)
        out.writeString(this.oddNumber)
        out.writeString(this.phone)
        out.writeString(status)
        out.writeString(statusDesc)
        out.writeString(inventoryNo)
        out.writeString(deliveryTime)
        out.writeString(numImgUrl)
        // count is a non-null Int, so it is written directly without a presence flag.
        out.writeInt(count)
        // The reader treats any nonzero int as true.
        out.writeInt(if (select) 1 else 0)
        out.writeString(expressStatusDesc)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<InventoryRecordEntity> {

        /**
         * Kotlin evaluates these arguments left to right, so each read consumes the next value in
         * exactly the order writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel): InventoryRecordEntity {
            return InventoryRecordEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // Flag 0 means the id was null, so no value int follows.
                    null
                } else {
                    (parcel.readInt())
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    (parcel.readInt())
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<InventoryRecordEntity?> {
            return arrayOfNulls(size)
        }

    }
}
