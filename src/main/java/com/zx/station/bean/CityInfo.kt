/*
 * Carries a station's location as seven strings that pass through a Parcel in one fixed order, and
 * builds a display text from the address parts.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable

class CityInfo(
    var stationProvince: String = "",
    var stationCity: String = "",
    var stationArea: String = "",
    var stationCounty: String = "",
    var stationDetail: String = "",
    var longitude: String = "",
    var latitude: String = ""
) : Parcelable {

    /**
     * Joins the four region parts with spaces once a province is set; an empty province means no
     * location yet, so a fixed waiting text shows instead.
     */
    val desc: String
        get() {
            return if(stationProvince.length > 0) "$stationProvince $stationCity $stationArea $stationCounty" else "正在定位..."
        }
    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stationProvince)
        dest.writeString(stationCity)
        dest.writeString(stationArea)
        dest.writeString(stationCounty)
        dest.writeString(stationDetail)
        dest.writeString(longitude)
        dest.writeString(latitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityInfo> {
        override fun createFromParcel(parcel: Parcel): CityInfo {
            // Reads the fields back in write order; a null string fails the non-null assertion.
            return CityInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CityInfo?> {
            return arrayOfNulls(size)
        }
    }

}
