/*
 * Restores the TAKE_CODE and PRINT entries from MMKV as JSON objects, lets callers save or clear
 * the PRINT entry, and builds a prefix list; saving and clearing change only storage, not the
 * LiveData.
 */
package com.zx.station.page.select_article_number

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.ArticleNumberEntity
import com.zx.station.bean.PrintEntity
import com.zx.station.bean.TSelect
import util.GsonUtil
import util.MMKVUtil
import util.extended.toJson

class SelectArticleNumberViewModel : YzViewModel() {


    //当前的取件码,暂用ArticleNumberEntity
    val articleNumber: MutableLiveData<ArticleNumberEntity> = MutableLiveData(
        MMKVUtil.instance().getString("TAKE_CODE", "").let {
            if (it.isNotEmpty())
                GsonUtil.GsonToBean(
                    it,
                    ArticleNumberEntity::class.java
                )
            else ArticleNumberEntity()
        }
    )

    val printEntity: MutableLiveData<PrintEntity> = MutableLiveData(
        MMKVUtil.instance().getString("PRINT", "").let {
            // An empty string, as left by closePrint, yields a default PrintEntity instead of a
            // parse.
            if (it.isNotEmpty())
                GsonUtil.GsonToBean(
                    it,
                    PrintEntity::class.java
                )
            else PrintEntity()
        })


    fun updatePrint(printEntity: PrintEntity?) {
        printEntity?.let {
            // The passed object is marked open before it is serialized, so the flag is stored; a
            // null argument writes nothing.
            it.openPrint = true
            MMKVUtil.instance().setString("PRINT", printEntity.toJson())
        }
    }

    fun closePrint() {
        MMKVUtil.instance().setString("PRINT", "")
    }


    /**
     * 从1开始
     */
    fun getData(numLast: Int = 31): MutableList<TSelect<String>> {
        // With the default 31, entries run from 1- to 31- and then A- to Z-, 57 in all.
        val list = mutableListOf<TSelect<String>>()
        for (i in 1..numLast) {
            list.add(TSelect("$i-", false, "$i-"))
        }
        for (i in 'A'..'Z') {
            list.add(TSelect("$i-", false, "$i-"))
        }


        return list
    }


}
