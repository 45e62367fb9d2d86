// Replacement for RxPermissions: only the members this app calls; asks through Android's permission API.
package com.tbruyelle.rxpermissions2

/** The answer for one permission, or for several combined (names joined with ", "). */
class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean = false
)
