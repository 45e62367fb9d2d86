/*
 * A view model for the station info form. It keeps the editable StationInfo in LiveData and
 * uploads any of the three images that have no URL yet. Then it saves a new record or updates an
 * existing one. It also sends the SMS code and publishes a resend countdown. Submit results go to
 * stationInfoState, and code-sending state goes to sendSmsCode.
 */
package com.zx.station.page.collection_manage.station_info

import androidx.lifecycle.MutableLiveData

import com.zx.station.base.UploadViewModel
import com.zx.station.bean.CountDownState
import com.zx.station.bean.Resend
import com.zx.station.bean.SendCodeState
import com.zx.station.bean.StationInfo
import com.zx.station.bean.StationInfoState
import com.zx.station.bean.StationInfoSubmitError
import com.zx.station.bean.StationInfoSubmitSuccess
import com.zx.station.util.QiniuUtil

import rx.countDown

import util.toast

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class StationInfoNewViewModel : UploadViewModel() {

    /**
     * Starts with an empty StationInfo, so submit finds a non-null value unless one is set later.
     */
    val stationInfo: MutableLiveData<StationInfo> = MutableLiveData(StationInfo())

    val stationInfoState = MutableLiveData<StationInfoState>()

    val sendSmsCode: MutableLiveData<SendCodeState> = MutableLiveData()

    /**
     * Compresses the image first and then uploads the compressed result. The second value of the
     * upload's success callback is passed on as the URL. If compression gives null, neither
     * callback runs.
     */
    fun uploadImg(file: File, uploadSuccess: ((String) -> Unit)? = null, uploadFail: ((String) -> Unit)? = null) {
        QiniuUtil.get().zipImage(file.path) {
            it?.let {
                uploadQiniu(it, { _, res -> uploadSuccess?.invoke(res) }, {
                    uploadFail?.invoke(it)
                })
            }
        }
    }

    /**
     * 提交
     */
    fun submit() {
        stationInfo.value?.also {
            // The checks wait for any needed uploads without blocking the main thread, whose
            // callbacks finish those uploads; the submit request follows once all three are done.
            viewModelScope.launch {
                // All three checks start before any await, so their uploads run at the same time.
                // The && only stops awaiting early and does not cancel the other checks.
                val s3 = async { checkStoreImgUrl(it) }
                val s2 = async { checkIdCardBackUrl(it) }
                val s1 = async { checkIdCardFrontUrl(it) }
                (s3.await() && s2.await() && s1.await()).also { imageLegal ->
                if (imageLegal) {
                    // A null or zero id saves a new record, and any other id updates the existing
                    // one. Spaces are removed from the phone in the copy only, so "138 0000 0000"
                    // is sent as "13800000000".
                    http(if ((it.id ?: 0) != 0) {
                        apiStores.postStationUpdate(it.copy(stationContactPhone = it.stationContactPhone.replace(" ", "")))
                    } else {
                        apiStores.postStationSave(it.copy(stationContactPhone = it.stationContactPhone.replace(" ", "")))
                    }) {
                        setOnSuccessFun {
                            stationInfoState.value = StationInfoSubmitSuccess
                        }
                        setOnFailFun {
                            stationInfoState.value = StationInfoSubmitError(it.error)
                        }
                    }
                }
                }
            }
        }
    }

    /**
     * 判断是否已上传图片 如果未上传 上传图片并等待返回结果
     */
    private suspend fun checkStoreImgUrl(stationInfo: StationInfo): Boolean {
        // Resumes true at once when the URL already exists. Otherwise it resumes after the upload
        // callback, with false on failure, which blocks the submit.
        return suspendCoroutine { continuation ->
            if (stationInfo.storeImgUrl.orEmpty().isEmpty()) {
                // The URL is written onto the object held by stationInfo. That is the same
                // instance the submit copies later, unless the value is replaced in between.
                uploadImg(File(stationInfo.storeImgPath), { res ->
                    this.stationInfo.value?.also { it.storeImgUrl = res }
                    continuation.resume(true)
                }, {
                    toast(it)
                    continuation.resume(false)
                })
            } else {
                continuation.resume(true)
            }
        }
    }

    /**
     * 判断是否已上传图片 如果未上传 上传图片并等待返回结果
     */
    private suspend fun checkIdCardFrontUrl(stationInfo: StationInfo): Boolean {
        return suspendCoroutine { continuation ->
            if (stationInfo.idCardFrontUrl.orEmpty().isEmpty()) {
                uploadImg(File(stationInfo.idCardFrontPath), { res ->
                    this.stationInfo.value?.also { it.idCardFrontUrl = res }
                    continuation.resume(true)
                }, {
                    toast(it)
                    continuation.resume(false)
                })
            } else {
                continuation.resume(true)
            }
        }
    }

    /**
     * 判断是否已上传图片 如果未上传 上传图片并等待返回结果
     */
    private suspend fun checkIdCardBackUrl(stationInfo: StationInfo): Boolean {
        return suspendCoroutine { continuation ->
            if (stationInfo.idCardBackUrl.orEmpty().isEmpty()) {
                uploadImg(File(stationInfo.idCardBackPath), { res ->
                    this.stationInfo.value?.also { it.idCardBackUrl = res }
                    continuation.resume(true)
                }, {
                    toast(it)
                    continuation.resume(false)
                })
            } else {
                continuation.resume(true)
            }
        }
    }

    /**
     * 发送验证码
     */
    fun sendSms(phone: String) {
        // Ignores the request while a countdown is running. A null or Resend state lets the code
        // be sent.
        if (sendSmsCode.value !is CountDownState) {
            http(apiStores.postStationSendCode(phone.replace(" ", ""))) {
                setOnSuccessFun {
                    toast("发送成功")
                    countDown()
                }
                setOnFailFun { it.toast() }
            }
        }
    }

    /**
     * 倒计时
     */
    private fun countDown() {
        // Counts down from 60, and each tick shows the current value in the label. When it
        // finishes, the state becomes Resend, which lets sendSms send again.
        addPool(countDown(60L, {
            sendSmsCode.value = CountDownState("${it}秒后 重发验证码")
        }, {
            sendSmsCode.value = Resend
        }))
    }
}
