/*
 * Holds the single address state the map screen edits; it is null until the first input.
 */
package com.zx.station.page.map

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.CityInfo

class MapSelectViewModel : YzViewModel() {

    val cityInfo: MutableLiveData<CityInfo?> = MutableLiveData(null)

}
