/*
 * Lets the user build a station address on a Baidu map screen and returns it to the caller. Three
 * inputs write into one shared CityInfo held in the view model's LiveData: the first device
 * location fix, a province/city/county/street bottom dialog, and the typed detail text. Each input
 * changes the existing object in place, or creates one if none exists yet. A single observer then
 * redraws the city text and enables the complete button. Pressing complete puts the CityInfo in
 * the result Intent under "cityInfo" and finishes the activity.
 */
package com.zx.station.page.map

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.smarttop.library.bean.City
import com.smarttop.library.bean.County
import com.smarttop.library.bean.Province
import com.smarttop.library.bean.Street
import com.smarttop.library.widget.BottomDialog
import com.smarttop.library.widget.OnAddressSelectedListener
import com.zx.station.R
import com.zx.station.base.YzActivity
import com.zx.station.base.viewBindingActivity
import com.zx.station.bean.CityInfo
import com.zx.station.databinding.MapSelectActivityBinding

class MapSelectActivity : YzActivity(), View.OnClickListener {
    override fun getLayoutID(): Int {
        return R.layout.map_select_activity
    }

    private val mapSelectViewModel by viewModels<MapSelectViewModel>()

    private val mapSelectBinding by viewBindingActivity(MapSelectActivityBinding::bind)

    //声明LocationClient类
    private val mLocationClient: LocationClient = LocationClient(this)

    /**
     * Set when the first location fix is accepted. Later one-second updates then neither overwrite
     * a dialog choice nor move the map again; it is never reset, so only one fix is applied per
     * activity instance.
     */
    private var isLocation = false

    override fun initViews() {
        onClick()

        mapSelectBinding.edDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Setting value to the same changed object still notifies observers, so the button
                // state updates on each keystroke. If no info exists yet, a CityInfo holding only
                // the detail is created.
                mapSelectViewModel.cityInfo.value =
                    mapSelectViewModel.cityInfo.value?.also { it.stationDetail = s?.toString() ?: "" }
                        ?: CityInfo(stationDetail = s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun regObserver() {
        mapSelectViewModel.cityInfo.observe(this, object : Observer<CityInfo?> {
            override fun onChanged(cityInfo: CityInfo?) {
                // Null only before the first keystroke, location fix or dialog pick.
                if (cityInfo == null) {
                    mapSelectBinding.btnComplete.isEnabled = false
                } else {
                    mapSelectBinding.tvCity.text = cityInfo.desc
                    // For example, right after a location fix the detail is "", so the button
                    // stays disabled until at least one character is typed.
                    mapSelectBinding.btnComplete.isEnabled = cityInfo.stationDetail.isNotEmpty()
                }
            }
        })
    }

    override fun initData() {
        val mBaiduMap = mapSelectBinding.bMapView.map

        // This enables the location layer that setMyLocationData draws on further down.
        mBaiduMap?.isMyLocationEnabled = true

        val option = LocationClientOption()

        option.isOpenGps = true // 打开gps

        option.setIsNeedAddress(true) // 设置需要地址信息

        option.setCoorType("bd09ll") // 设置返回的定位结果坐标系

//设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000)

//设置locationClientOption
        mLocationClient.locOption = option

//注册LocationListener监听器
        mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
            //接收异步返回的定位结果，参数是BDLocation类型参数。
            override fun onReceiveLocation(location: BDLocation?) {
                if (location == null) {
                    return
                }

                // The map may already be gone while the view is being torn down, so the fix is
                // dropped without setting isLocation.
                if (mapSelectBinding.bMapView.map == null) {
                    return
                }

                if (isLocation) {
                    return
                }

                isLocation = true

                // The new-object branch fills province, city, district, town, an empty detail,
                // longitude and latitude in that order. The coordinates are stored as strings of
                // the doubles, and a detail typed before the fix is kept.
                mapSelectViewModel.cityInfo.value =
                    mapSelectViewModel.cityInfo.value?.also {
                        it.stationProvince = location.province ?: ""
                        it.stationCity = location.city ?: ""
                        it.stationArea = location.district ?: ""
                        it.stationCounty = location.town ?: ""
                        it.longitude = location.longitude.toString()
                        it.latitude = location.latitude.toString()
                    }
                        ?: CityInfo(
                            location.province ?: "",
                            location.city ?: "",
                            location.district ?: "",
                            location.town ?: "",
                            "",
                            location.longitude.toString(),
                            location.latitude.toString()
                        )

                // The accuracy radius and direction from the fix shape the location marker drawn
                // on the enabled location layer.
                val locData = MyLocationData.Builder().accuracy(location.radius)
                    // 设置方向信息
                    .direction(location.direction).latitude(location.latitude)
                    .longitude(location.longitude).build()

                mapSelectBinding.bMapView.map.setMyLocationData(locData)

                val ll = LatLng(location.latitude, location.longitude)

                val builder = MapStatus.Builder()

                // Zoom 17 shows a close street-level view centred on the fix; animateMapStatus
                // moves there smoothly instead of jumping.
                builder.target(ll).zoom(17.0f)

                mapSelectBinding.bMapView.map.animateMapStatus(
                    MapStatusUpdateFactory.newMapStatus(
                        builder.build()
                    )
                )
            }
        })
        //启动定位
        mLocationClient.start()
    }

    private fun onClick() {
        mapSelectBinding.llSelectCity.setOnClickListener(this)
        mapSelectBinding.btnComplete.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时必须调用mapSelectBinding.bMapView. onResume ()
        mapSelectBinding.bMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        //在activity执行onPause时必须调用mapSelectBinding.bMapView. onPause ()
        mapSelectBinding.bMapView.onPause()
    }

    /**
     * Stopping the client here ensures no location callbacks reach the map view after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 关闭定位图层
        mapSelectBinding.bMapView.map?.isMyLocationEnabled = false
        //关闭定位
        mLocationClient.stop()
        //在activity执行onDestroy时必须调用mapSelectBinding.bMapView.onDestroy()
        mapSelectBinding.bMapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map view keep its own state across recreation, while the address survives in
        // the view model.
        mapSelectBinding.bMapView.onSaveInstanceState(outState)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnComplete -> {
                setResult(RESULT_OK, Intent().apply {
                    // The cast to Parcelable? selects that putExtra overload.
                    putExtra("cityInfo", mapSelectViewModel.cityInfo.value as Parcelable?)
                })
                finish()
            }
            R.id.llSelectCity -> {
                // A new dialog is built on every tap, so no earlier selection is shown in it.
                BottomDialog(this).apply {
                    setOnAddressSelectedListener(object : OnAddressSelectedListener {
                        override fun onAddressSelected(
                            province: Province?,
                            city: City?,
                            county: County?,
                            street: Street?
                        ) {

                            // Only the four region fields are replaced. The detail text and any
                            // coordinates from the location fix stay as they were, and the
                            // new-object branch leaves the remaining fields at their defaults.
                            mapSelectViewModel.cityInfo.value =
                                mapSelectViewModel.cityInfo.value?.also {
                                    it.stationProvince = province?.name ?: ""
                                    it.stationCity = city?.name ?: ""
                                    it.stationArea = county?.name ?: ""
                                    it.stationCounty = street?.name ?: ""
                                }
                                    ?: CityInfo(
                                        province?.name ?: "",
                                        city?.name ?: "",
                                        county?.name ?: "",
                                        street?.name ?: "",
                                    )

                            // this@apply is the BottomDialog, which is closed once a region has
                            // been picked.
                            this@apply.dismiss()
                        }
                    })
                }.show()
            }
        }
    }
}
