/*
 * Runs the add-template screen's server calls: loading the signature list, creating and editing a
 * template, and fetching a template's detail. Each method passes an apiStores call to the
 * inherited http helper and sets onSuccessFun/onFailFun handlers that hand results to the caller's
 * callbacks. The signature list is kept in signDto after a non-null response, so later calls skip
 * the request.
 */
package com.zx.station.page.add_template

import com.zx.pjzs.bean.CreateTemplateParam
import com.zx.pjzs.bean.EditTemplateParam
import com.zx.pjzs.bean.TempDetailParam
import com.zx.station.base.YzViewModel
import com.zx.station.bean.DataTemplateItem
import com.zx.station.bean.SignDto
import util.toast

class AddTemplateViewModel : YzViewModel() {
    //签名列表
    private var signDto: SignDto? = null

    fun getSignaTurList(success: (SignDto) -> Unit) {
        //判断缓存有则获取
        signDto?.run {
            success(this)
            return
        }
        this.http(apiStores.getSignaTurList()) {
            // A null result is stored too, leaving the cache empty so the next call asks again.
            onSuccessFun = {
                signDto = it.result
                val result = it.result
                if (result == null) toast("签名列表为空")
                else success(result)
            }
        }
    }

    /**
     * 创建模板
     */
    fun createTemplate(param: CreateTemplateParam, success: (String) -> Unit, fail: () -> Unit) {
        this.http(apiStores.createTemplate(param)) {
            // The !! throws if the response lacks a result or template_id.
            onSuccessFun = {
                success(it.result?.template_id!!)
            }
            onFailFun = {
                it.toast()
                fail.invoke()
            }
        }
    }

    /**
     * 修改模板
     */
    fun updateTemp(param: EditTemplateParam, function: () -> Unit) {
        this.http(apiStores.editTemplate(param)) {
            onSuccessFun = { function.invoke() }
            // On failure only a toast shows, and the caller's function is not run.
            onFailFun = { it.toast() }
        }
    }

    /**
     * 获取详情
     */
    fun getTempDetail(id: String, success: (DataTemplateItem?) -> Unit) {
        this.http(apiStores.getTempDetail(TempDetailParam(id))) {
            // A null result is passed to the caller as is.
            onSuccessFun = {
                success(it.result)
            }
            onFailFun = { it.toast() }
        }
    }


}
