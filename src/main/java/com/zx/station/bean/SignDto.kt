/*
 * Holds three signature lists and an optional default; @Parcelize generates its Parcelable
 * implementation.
 */
package com.zx.station.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignDto(
    val core_list: CoreList,
    val niche_list: NicheList,
    val other_list: OtherList,
    val default_signature: SignaTurDto?
) : Parcelable
