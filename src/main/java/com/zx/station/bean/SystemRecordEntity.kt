/*
 * Carries a record list and a phone string and writes them to a Parcel by hand, nesting each
 * item's own parcel data. CREATOR reads them back in the same order, so the write and read code
 * must change together.
 */
package com.zx.station.bean

import kotlin.collections.List
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SystemRecordEntity(

	@SerializedName("list")
	val list: List<SystemRecordEntityItem>?,

	@SerializedName("phone")
	val phone: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The layout is a presence flag, then the size and the items, then the phone. For example,
		// two items give 1, 2, item, item, phone, and a null list gives 0, phone.
		if (list == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(list!!.size)
			list!!.forEach {
				it.writeToParcel(parcel,flags)
			}
		}
		parcel.writeString(phone)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SystemRecordEntity> {
		override fun createFromParcel(parcel: Parcel): SystemRecordEntity {
			val list =  if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<SystemRecordEntityItem>(size)
				for (i in 0 until size) {
					list.add(SystemRecordEntityItem.CREATOR.createFromParcel(parcel))
				}
				list
			}
			return SystemRecordEntity(list, parcel.readString())
		}

		override fun newArray(size: Int): Array<SystemRecordEntity?> {
			return arrayOfNulls(size)
		}
	}
}
