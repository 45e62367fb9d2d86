/*
 * Holds a total count and a list of sync entities; either is null when absent.
 */
package com.zx.station.bean

import kotlin.collections.List

data class DataSyncResponse(val total : Int? = null,val list : List<DataSyncEntity>? = null)
