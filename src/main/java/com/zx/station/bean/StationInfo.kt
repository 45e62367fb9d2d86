/*
 * Holds one station's registration record (contact, region, coordinates, store and ID-card images,
 * review status and reject reason), which Gson maps from snake_case JSON keys and Android passes
 * between components as a Parcelable. writeToParcel and createFromParcel must keep exactly the
 * same field order. Small helpers build the region text, check that the required images exist, and
 * copy region data from a CityInfo.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StationInfo(
    @SerializedName("station_name") var stationName: String = "",
    @SerializedName("station_contact_name") var stationContactName: String = "",
    @SerializedName("station_contact_phone") var stationContactPhone: String = "",
    @SerializedName("station_province") var stationProvince: String = "",
    @SerializedName("station_city") var stationCity: String = "",
    @SerializedName("station_area") var stationArea: String = "",
    @SerializedName("station_county") var stationCounty: String = "",
    @SerializedName("station_detail") var stationDetail: String = "",
    var id: Int? = null,
    var lon: String = "",
    var lat: String = "",
    @SerializedName("store_img_url") var storeImgUrl: String = "",
    var storeImgPath: String = "",
    @SerializedName("id_card_front_url") var idCardFrontUrl: String = "",
    var idCardFrontPath: String = "",
    @SerializedName("id_card_back_url") var idCardBackUrl: String = "",
    var idCardBackPath: String = "",
    var code: String = "",
    val status: String? = "",
    var storeImgFullUrl:String?="",
    var idCardFrontFullUrl:String?="",
    var idCardBackFullUrl:String?="",
    @SerializedName("reject_reason") val rejectReason: String? = ""
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<StationInfo> {
        /**
         * Reads in writeToParcel's exact order. The !! reads are fields the writer always writes
         * as non-null Strings, while the last five stay nullable.
         */
        override fun createFromParcel(source: Parcel): StationInfo = StationInfo(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            // a leading 0 marks a null id, otherwise the value follows
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<out StationInfo?>  = arrayOfNulls(size)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Returns empty when no province is set. Otherwise it joins four parts with spaces, so an
     * empty part leaves a double space, e.g. "P C  X".
     */
    fun getDesc():String{
        return if (stationProvince.isNotEmpty()){
            "$stationProvince $stationCity $stationArea $stationCounty"
        }else{
            ""
        }
    }

    /**
     * Each side needs either a server URL or a local path. For example, a front path with an empty
     * back URL and empty back path gives false.
     */
    fun idCardUrlLegal(): Boolean {
        return (idCardBackUrl.isNotEmpty()||idCardBackPath.isNotEmpty()) && (idCardFrontUrl.isNotEmpty()||idCardFrontPath.isNotEmpty())
    }
    /**
     * Like idCardUrlLegal, either a URL or a local path counts as present.
     */
    fun storeImgUrlLegal(): Boolean {
        return storeImgUrl.isNotEmpty() || storeImgPath.isNotEmpty()
    }


    /**
     * Any new field must be added here and in createFromParcel at the same position, or every
     * later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int)= with(out){
        writeString(stationName)
        writeString(stationContactName)
        writeString(stationContactPhone)
        writeString(stationProvince)
        writeString(stationCity)
        writeString(stationArea)
        writeString(stationCounty)
        writeString(stationDetail)
        // A local copy lets the mutable id smart-cast to Int.
        val currentId = id
        if (currentId == null) {
            // Writes 0 as the null marker, and 1 followed by the value otherwise, matching the
            // reader's check.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentId)
        }
        writeString(lon)
        writeString(lat)
        writeString(storeImgUrl)
        writeString(storeImgPath)
        writeString(idCardFrontUrl)
        writeString(idCardFrontPath)
        writeString(idCardBackUrl)
        writeString(idCardBackPath)
        writeString(code)
        writeString(status)
        writeString(storeImgFullUrl)
        writeString(idCardFrontFullUrl)
        writeString(idCardBackFullUrl)
        writeString(rejectReason)
        // Makes the with block yield Unit to match the override's return type.
        Unit
    }

    /**
     * Overwrites only the region fields and coordinates, mapping latitude to lat and longitude to
     * lon; name, contact and images are left unchanged.
     */
    fun setCity(city: CityInfo) {
        stationArea = city.stationArea
        stationProvince = city.stationProvince
        stationCity = city.stationCity
        stationCounty = city.stationCounty
        stationDetail = city.stationDetail
        lat = city.latitude
        lon = city.longitude
    }
}
