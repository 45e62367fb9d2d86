/*
 * Fetches, searches and deletes data templates over http and publishes results in LiveData for a
 * screen to observe. Paging and search both replace list and totalCount, so whichever reply lands
 * last wins. Failures appear only as toasts.
 */
package com.zx.station.page.template

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.DataTemplateItem
import com.zx.station.bean.DeleteTemplateParam
import com.zx.station.bean.TempListQuery
import user.UserUtil

class TemplateListViewModel : YzViewModel() {
    var list = MutableLiveData<MutableList<DataTemplateItem>>()
    val totalCount = MutableLiveData<Int>()
    val page = MutableLiveData<Int>()
    val endMark = MutableLiveData<Int>()

    /**
     * Page comes from page and defaults to 1 when unset. Each reply replaces list rather than
     * appending to it, and endMark falls back to 1 when the response omits it.
     */
    fun templateList(mode: Int) {
        // mode 1 requests "NUMBER" templates, anything else "NORMAL"
        val param = TempListQuery(page.value ?: 1, if (mode == 1) "NUMBER" else "NORMAL")
        http(apiStores.templateList(param)) {
            setOnSuccessFun {
                list.setValue(it.result?.list?.toMutableList() ?: arrayListOf())
                totalCount.setValue(it.result?.total ?: 0)
                endMark.setValue(it.response.endMark ?: 1)
            }
            setOnFailFun {
                it.toast()
            }
        }
    }

    fun searchTemplateListForWord(key:String, template_type: String){
        http(apiStores.searchTempWord( key, template_type)) {
            setOnSuccessFun {
                list.value = it.result?.toMutableList()?:arrayListOf()
                // Here totalCount is just the number of hits returned, with no server-side total.
                totalCount.setValue(it.result?.size?:0)
            }
            setOnFailFun {
                it.toast()
            }
        }
    }

    /**
     * The current user's id is sent with the template id. success runs only after the server
     * accepts the request, and list is left unchanged.
     */
    fun deleteTemplate(id:String?,success:()->Unit){
        http(apiStores.deleteTemplate(DeleteTemplateParam(id,UserUtil.get().user.id.toString()))) {
            setOnSuccessFun {
                success.invoke()
            }
            setOnFailFun {
                it.toast()
            }
        }
    }
}
