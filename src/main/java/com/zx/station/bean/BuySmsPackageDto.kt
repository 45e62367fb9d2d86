/*
 * Holds a package list and user info, each null when absent.
 */
package com.zx.station.bean

import kotlin.collections.List

data class BuySmsPackageDto(val package_list: List<Package>? = null, val user_info: PackageUserInfo? = null)
