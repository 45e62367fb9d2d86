/*
 * Wraps one type tag so it can travel between Android components as a Parcelable. The companion's
 * factories supply the fixed tags, writeToParcel stores the single string, and CREATOR reads it
 * back in the same order.
 */
package com.zx.station.bean

import android.os.Parcel
import android.os.Parcelable

data class DataSyncParam(val type: String) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(type)
  }

  // Equality requires the exact same runtime class, not just a DataSyncParam instance
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as DataSyncParam
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashes only type, which matches what equals compares.
    return type.hashCode()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DataSyncParam> =
      object : Parcelable.Creator<DataSyncParam> {
        override fun createFromParcel(parcel: Parcel): DataSyncParam {
          // The !! throws if a null string is read here; writeToParcel never writes null because
          // type is non-null.
          return DataSyncParam(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DataSyncParam?> {
          return arrayOfNulls(size)
        }
      }

    fun uploadFail(): DataSyncParam = DataSyncParam("FAIL")

    fun entrySuccess(): DataSyncParam = DataSyncParam("ENTRY")

    fun deliverySuccess(): DataSyncParam = DataSyncParam("DELIVERY")

    fun notUpload(): DataSyncParam = DataSyncParam("NOT_UPLOAD")
  }
}
