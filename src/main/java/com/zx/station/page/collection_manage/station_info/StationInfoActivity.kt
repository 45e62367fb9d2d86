/*
 * Runs the screen for adding, editing or viewing a station's details, with the mode taken from the
 * "type" extra. In edit and view modes the "station" extra seeds the view model's stationInfo
 * LiveData, and its observer fills the form. City and address taps ask for location permission,
 * open a map picker, and write the picked city back into stationInfo. Photo taps ask for camera
 * and storage permission, preview the chosen image, record its path and upload it. Completion
 * checks every field and image, copies the text into stationInfo and opens a verification dialog
 * that finishes every activity tagged "station".
 */
package com.zx.station.page.collection_manage.station_info

import android.Manifest
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zx.station.R
import com.zx.station.base.YzActivity
import com.zx.station.base.viewBindingActivity
import com.zx.station.bean.CityInfo
import com.zx.station.bean.StationInfo
import com.zx.station.bean.StationOperation
import com.zx.station.bean.TSelect
import com.zx.station.databinding.StationInfoLayoutBinding
import com.zx.station.ext.disableSubControls
import com.zx.station.ext.setOnClick
import com.zx.station.image_load.GlideEngine
import com.zx.station.page.map.MapSelectActivity
import com.zx.station.dialog.TSelectDialog
import util.ActivityManager
import util.extended.gone
import util.extended.loadUrl
import util.extended.setOnClick
import util.extended.showDialog
import util.extended.visible
import util.rxpermissions.requestRxPermission
import util.toast
import java.io.File

class StationInfoActivity : YzActivity() {

    /**
     * Shared by all handlers below; most writes use value?. so they are silently skipped while
     * stationInfo has no value.
     */
    private val viewModel by viewModels<StationInfoNewViewModel>()
    private val viewBinding by viewBindingActivity(StationInfoLayoutBinding::bind)

    /**
     * A missing extra falls back to ADD; an extra of another Serializable type makes the cast
     * throw.
     */
    private val source by lazy { (intent?.getSerializableExtra("type") ?: StationOperation.ADD) as StationOperation }

    /**
     * Registered as a field initializer so it exists before the activity starts; a result without
     * "cityInfo" (for example a cancelled picker) changes nothing.
     */
    private val mapSelectPage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it?.data?.getParcelableExtra<CityInfo>("cityInfo")?.let { result ->
                viewModel.stationInfo.value?.setCity(result)
                viewBinding.edCity.setText("${viewModel.stationInfo.value?.getDesc()}")
                viewBinding.edAddress.setText("${viewModel.stationInfo.value?.stationDetail}")
                // 手动校验一次，刷新各输入框的错误提示
                viewBinding.edPhone.check(true)
                viewBinding.edCity.check(true)
                viewBinding.edAddress.check(true)
            }
        }

    override fun initViews() {
        EasyPhotos.preLoad(this)
        // The "station" tag lets the verification dialog's callback close this screen together
        // with the other screens of the flow.
        ActivityManager.get().addActivity("station", this)
        // Called before the click handlers are attached; in LOOK mode the controls are disabled
        // here.
        setView(source)
        // A single listener is shared by all six views and branches on the clicked view's id.
        arrayOf(
            viewBinding.edCity, viewBinding.edAddress,
            viewBinding.ivSelectFrontDoor, viewBinding.ivSelectCardFront, viewBinding.ivSelectCardBack,
            viewBinding.btnComplete
        ).setOnClick {
            when (it.id) {
                R.id.edCity, R.id.edAddress -> {
                    launchMapSelect()
                }
                R.id.iv_select_front_door -> {
                    selectPhoto {
                        it?.let {
                            viewBinding.tvFrontDoorError.gone()
                            GlideEngine.getInstance().loadPhoto(this, it.uri, viewBinding.ivSelectFrontDoor)
                            // The URL is blanked before the upload starts, so until the callback
                            // stores the new one stationInfo keeps no URL from an earlier photo.
                            viewModel.stationInfo.value?.storeImgPath = it.path
                            viewModel.stationInfo.value?.storeImgUrl = ""
                            viewModel.uploadImg(File(it.path), { url ->
                                viewModel.stationInfo.value?.storeImgUrl = url
                            })
                        }
                    }
                }
                R.id.iv_select_card_front -> {
                    selectPhoto {
                        it?.let {
                            // Both ID card sides share one error label, so picking either side
                            // hides it.
                            viewBinding.tvIdcardError.gone()
                            GlideEngine.getInstance().loadPhoto(this, it.uri, viewBinding.ivSelectCardFront)
                            viewModel.stationInfo.value?.idCardFrontPath = it.path
                            viewModel.stationInfo.value?.idCardFrontUrl = ""
                            viewModel.uploadImg(File(it.path), {
                                viewModel.stationInfo.value?.idCardFrontUrl = it
                            })
                        }
                    }
                }
                R.id.iv_select_card_back -> {
                    selectPhoto {
                        it?.let {
                            viewBinding.tvIdcardError.gone()
                            GlideEngine.getInstance().loadPhoto(this, it.uri, viewBinding.ivSelectCardBack)
                            viewModel.stationInfo.value?.idCardBackPath = it.path
                            viewModel.stationInfo.value?.idCardBackUrl = ""
                            viewModel.uploadImg(File(it.path), {
                                viewModel.stationInfo.value?.idCardBackUrl = it
                            })
                        }
                    }
                }
                // Each check runs unconditionally, so every invalid field shows its error at once;
                // the results are combined only in the if below.
                R.id.btn_complete -> {
                    val isStationNameLegal = viewBinding.edStationName.check(true)
                    val isUserNameLegal = viewBinding.edUserName.check(true)
                    val isPhoneLegal = viewBinding.edPhone.check(true)
                    val isCityLegal = viewBinding.edCity.check(true)
                    val isAddressLegal = viewBinding.edAddress.check(true)
                    var isFrontDoorImgLegal = true
                    var isCardImgLegal = true
                    // Comparing with != true also treats a missing stationInfo as a failure.
                    if (viewModel.stationInfo.value?.storeImgUrlLegal() != true) {
                        viewBinding.tvFrontDoorError.visible()
                        isFrontDoorImgLegal = false
                    }
                    if (viewModel.stationInfo.value?.idCardUrlLegal() != true) {
                        viewBinding.tvIdcardError.visible()
                        isCardImgLegal = false
                    }
                    if (isStationNameLegal && isUserNameLegal && isPhoneLegal && isCityLegal && isAddressLegal && isFrontDoorImgLegal && isCardImgLegal) {
                        // City and address are not copied here because the map picker has already
                        // written them into stationInfo.
                        viewModel.stationInfo.value?.stationName = viewBinding.edStationName.getText()
                        viewModel.stationInfo.value?.stationContactName = viewBinding.edUserName.getText()
                        viewModel.stationInfo.value?.stationContactPhone = viewBinding.edPhone.getText()
                        showDialog {
                            // Receives the view model and the phone text; its callback closes
                            // every screen tagged "station".
                            VerificationDialog(
                                this,
                                viewModel,
                                viewBinding.edPhone.getText(),
                            ) {
                                ActivityManager.get().finishAllActivity("station")
                            }
                                .bottom()
                        }
                    }
                }
            }
        }
    }

    /**
     * LOOK turns the form read-only by disabling every control inside llContainer and hiding the
     * complete button; any other value leaves the title unchanged.
     */
    private fun setView(type: StationOperation) {
        when (type) {
            StationOperation.ADD -> {
                viewBinding.stationInfoToolbar.setTitle("开通驿站代收")
            }
            StationOperation.EDIT -> {
                viewBinding.stationInfoToolbar.setTitle("修改驿站信息")
            }
            StationOperation.LOOK -> {
                viewBinding.stationInfoToolbar.setTitle("驿站信息")
                viewBinding.llContainer.disableSubControls()
                viewBinding.btnComplete.gone()
            }
            else -> {
            }
        }
    }

    override fun regObserver() {
        // Fires when stationInfo is assigned, as in initData, but not on the in-place mutations
        // made by the click handlers.
        viewModel.stationInfo.observe(this, Observer {
            // An empty station name leaves the form untouched, so an object without a name never
            // overwrites what the user typed.
            if (it.stationName.isNotEmpty()) {
                viewBinding.edStationName.setText(it.stationName)
                viewBinding.edUserName.setText(it.stationContactName)
                viewBinding.edPhone.setText(it.stationContactPhone.format())
                viewBinding.edCity.setText(it.getDesc())
                viewBinding.edAddress.setText(it.stationDetail)
                viewBinding.ivSelectFrontDoor.loadUrl(it.storeImgFullUrl)
                viewBinding.ivSelectCardFront.loadUrl(it.idCardFrontFullUrl)
                viewBinding.ivSelectCardBack.loadUrl(it.idCardBackFullUrl)
            }
        })
    }

    override fun initData() {
        // ADD mode skips this block, so its form starts empty and no status tip is shown.
        if (source != StationOperation.ADD) {
            intent?.getParcelableExtra<StationInfo>("station")?.let {
                // Assigning the value triggers the observer in regObserver, which fills the form.
                viewModel.stationInfo.value = it
                when (it.status) {
                    "PASS" -> {
                        // Only an approved station opened in LOOK mode offers the edit entry,
                        // which starts a new instance of this screen in EDIT mode with the current
                        // stationInfo.
                        if (source == StationOperation.LOOK) {
                            viewBinding.llEdit.visible()
                            viewBinding.tvStatus.setOnClick {
                                val intent = Intent(this@StationInfoActivity, StationInfoActivity::class.java)
                                intent.putExtra("type", StationOperation.EDIT)
                                intent.putExtra("station", viewModel.stationInfo.value)
                                startActivity(intent)
                            }
                        }
                    }
                    "WAIT_AUDIT" -> {
                        viewBinding.tvErrorTip.visible()
                        viewBinding.tvErrorTip.setText("驿站信息审核中：\n审核时间早9点到晚9点，1-2小时完成")
                    }
                    "REJECT" -> {
                        viewBinding.tvErrorTip.visible()
                        // A null rejectReason falls back to a generic hint asking the user to
                        // check the data.
                        viewBinding.tvErrorTip.setText("审核未通过：\n${it.rejectReason ?: "请检查数据完整性"}")
                    }
                }
            }
        }
    }

    private fun launchMapSelect() {
        // Both location permissions are requested together; the map opens only when they are
        // granted, and either denial path only shows a toast.
        requestRxPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            granted = {
                mapSelectPage.launch(Intent(this, MapSelectActivity::class.java))
            },
            again = {
                toast("请先授权地理位置权限")
            },
            toSetting = {
                toast("请先授权地理位置权限")
            }
        )
    }

    /**
     * Passes the first picked photo to block, or null when the picker is cancelled, so callers
     * must handle null.
     */
    private fun selectPhoto(block: (Photo?) -> Unit) {
        requestRxPermission(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            granted = {
                showDialog {
                    // The option value drives the branch below: 0 opens the camera, and any other
                    // value opens the album.
                    val options = mutableListOf<TSelect<Int>>().apply {
                        add(TSelect(0, false, "拍照"))
                        add(TSelect(1, false, "相册"))
                    }
                    TSelectDialog(this, "请选择图片", options) { result ->
                        if (result.t == 0) {
                            EasyPhotos.createCamera(this, false)//参数说明：上下文，是否返回相机拍摄的原图
                                .setFileProviderAuthority("com.huantansheng.easyphotos.sample.fileprovider")//参数说明：见设置时的 Manifest
                                .start(object : SelectCallback() {
                                    override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                                        // Only the first photo is used; a null list yields null.
                                        block(photos?.get(0))
                                    }

                                    override fun onCancel() {
                                        block(null)
                                    }
                                })
                        } else {
                            EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快）
                                .setPuzzleMenu(false)//参数说明：是否显示拼图
                                .setCleanMenu(false)//参数说明：是否显示清空
                                .setFileProviderAuthority("com.huantansheng.easyphotos.sample.fileprovider")//参数说明：见设置时的 Manifest
                                .start(object : SelectCallback() {
                                    override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                                        // Same contract as the camera branch: first photo on
                                        // success, null on cancel.
                                        block(photos?.get(0))
                                    }

                                    override fun onCancel() {
                                        block(null)

                                    }
                                })
                        }
                    }
                        .bottom()
                }
            },
            again = {
                toast("请先授权相机权限和存储权限")
            },
            toSetting = {
                toast("请先授权相机权限和存储权限")
            }
        )
    }

    /**
     * The layout inflated for this activity, whose views viewBindingActivity binds through
     * StationInfoLayoutBinding::bind.
     */
    override fun getLayoutID() = R.layout.station_info_layout

}
