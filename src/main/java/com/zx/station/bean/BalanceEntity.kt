package com.zx.station.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 余额账号记录
 */
@Parcelize
data class BalanceEntity(
    val account: String? = null,
    val balance: Int? = null,
    val cumulative: Int? = null,
    val id: Int? = null,
    val status: String? = null,
    val statusDesc: String? = null,
    val name: String? = null
) : Parcelable
