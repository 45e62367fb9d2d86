/*
 * Holds a station record read from JSON through Gson's SerializedName keys. It travels between
 * Android components as a Parcelable and can be converted to a StationInfo or to a one-line
 * location string. writeToParcel and CREATOR.createFromParcel form a pair: the writer emits fields
 * in constructor order, and the reader passes its reads to the primary constructor by position, so
 * both lists must change together. Nullable Int fields carry a leading 0/1 flag so that null
 * survives the round trip.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * lon, lat and status have no SerializedName, so Gson matches them by their property names.
 */
data class MyStationEntity(
    @SerializedName("account")
    val account: String? = null,
    @SerializedName("account_id")
    val accountId: Int? = null,
    @SerializedName("area")
    val area: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("contact_name")
    val contactName: String? = null,
    @SerializedName("contact_phone")
    val contactPhone: String? = null,
    @SerializedName("county")
    val county: String? = null,
    @SerializedName("create_time")
    val createTime: String? = null,
    @SerializedName("detail")
    val detail: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("modify_time")
    val modifyTime: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("province")
    val province: String? = null,
    var lon:String?="",
    var lat:String?="",
    @SerializedName("store_img_url")
    var storeImgUrl:String?="",
    @SerializedName("store_img_full_url")
    var storeImgFullUrl:String?="",
    @SerializedName("id_card_front_url")
    var idCardFrontUrl:String?="",
    @SerializedName("id_card_front_full_url")
    var idCardFrontFullUrl:String?="",
    @SerializedName("id_card_back_url")
    var idCardBackUrl:String?="",
    @SerializedName("id_card_back_full_url")
    var idCardBackFullUrl:String?="",
    var status:String? = null,
    @SerializedName("reject_reason")
    val rejectReason:String?=""
) : Parcelable {

    /**
     * Write order is the contract with createFromParcel. Every field appears once, in
     * primary-constructor order, so adding or moving a field here without the same change in the
     * reader shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        // nullable ints are written as a presence flag followed by the value
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Inside this branch accountId is smart-cast to a non-null Int.
            parcel.writeInt(accountId)
        }
        parcel.writeString(area)
        parcel.writeString(city)
        parcel.writeString(contactName)
        parcel.writeString(contactPhone)
        parcel.writeString(county)
        parcel.writeString(createTime)
        parcel.writeString(detail)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(modifyTime)
        parcel.writeString(name)
        parcel.writeString(province)
        // writeString accepts null, so nullable strings need no presence flag, unlike the two Int
        // fields.
        parcel.writeString(lon)
        parcel.writeString(lat)
        parcel.writeString(storeImgUrl)
        parcel.writeString(storeImgFullUrl)
        parcel.writeString(idCardFrontUrl)
        parcel.writeString(idCardFrontFullUrl)
        parcel.writeString(idCardBackUrl)
        parcel.writeString(idCardBackFullUrl)
        parcel.writeString(status)
        parcel.writeString(rejectReason)
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Most string fields fall back to "" when null. id, status, rejectReason and the three
     * full-URL fields pass through unchanged and may stay null.
     */
    fun toStationInfo():StationInfo{
        return StationInfo(
            stationName = name?:"",
            stationContactName =contactName?:"",
            stationContactPhone = contactPhone?:"",
            stationProvince=province?:"",
            stationCity =city?:"",
            stationArea=area?:"",
            stationCounty =county?:"",
            stationDetail =detail?:"",
            id = id,
            lon = lon?:"",
            lat = lat?:"",
            storeImgUrl =storeImgUrl?:"",
            idCardFrontUrl =idCardFrontUrl?:"",
            idCardBackUrl =idCardBackUrl?:"",
            status = status,
            rejectReason = rejectReason,
            storeImgFullUrl = storeImgFullUrl,
            idCardBackFullUrl = idCardBackFullUrl,
            idCardFrontFullUrl = idCardFrontFullUrl,
        )
    }
    /**
     * Only a non-empty province produces text. For province "A", city "B", area "C" and county "D"
     * the result is "A B C D"; a null or empty province gives "".
     */
    fun getLocationDesc():String{
        return if (province?.isNotEmpty()==true) "$province $city $area $county" else ""
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MyStationEntity> {
        /**
         * Each read must line up with the write of the same position in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MyStationEntity {
            return MyStationEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array whose slots all start as null.
         */
        override fun newArray(size: Int): Array<MyStationEntity?> {
            return arrayOfNulls(size)
        }
    }
}
