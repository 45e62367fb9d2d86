/*
 * Opens or closes a collection service by id through YzViewModel's http helper. On success it
 * shows a toast and posts QuerySuccess to queryStat, which open and close share; on failure it
 * only toasts the error.
 */
package com.zx.station.page.collection_manage.agreement

import androidx.lifecycle.MutableLiveData

import com.zx.station.base.YzViewModel
import com.zx.station.bean.QueryState
import com.zx.station.bean.QuerySuccess

import util.toast

class CollectionAgreementViewModel :YzViewModel(){
    val queryStat = MutableLiveData<QueryState>()
 fun open(id:Int){
     http(apiStores.collectionOpen(id)){
         onSuccessFun = {
             toast("开通成功")
             queryStat.value = QuerySuccess
         }
         onFailFun = {
             it.toast()
         }
     }
 }

   fun close(id:Int){
       http(apiStores.collectionClose(id)){
           onSuccessFun = {
               toast("关闭成功")
               queryStat.value = QuerySuccess
           }
           onFailFun = {
               it.toast()
           }
       }
   }

}
