/*
 * Shows a titled single-choice list built from TSelect entries, where each row's radio mirrors the
 * entry's select flag. Tapping a row moves the select flag onto that entry in the passed-in list,
 * reports the entry to the callback and closes the dialog. Because the flags are set on the
 * caller's own objects, the caller sees the change. initData then scrolls toward the currently
 * selected row.
 */
package com.zx.station.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialog
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.zx.station.R
import com.zx.station.bean.TSelect
import util.extended.getDp
import util.extended.setOnClick
import util.extended.tryCatch

class TSelectDialog<T>(activity: Activity, private val title: String, private val dataList: List<TSelect<T>>, private val selectFun:(TSelect<T>)->Unit) :
    BaseDialog(activity) {

    override fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<ImageView>(R.id.ivClose).setOnClick {
            dismiss()
        }
        findViewById<RecyclerView>(R.id.recList).layoutManager = LinearLayoutManager(context)
        val adapter = DslAdapter()
        findViewById<RecyclerView>(R.id.recList).adapter = adapter
        dataList.forEachIndexed { index, tSelect ->
            DslAdapterItem().apply {
                itemLayoutId = R.layout.time_range_item
                itemBindOverride = { itemHolder, _, _, _ ->
                    itemHolder.tv(R.id.tvLabel)?.text = tSelect.label
                    itemHolder.img(R.id.ivRadio)?.isSelected = tSelect.select
                    itemHolder.click(R.id.llItem) {
                        tryCatch {
                            // first throws when no entry is selected, which is why this clearing
                            // step sits inside tryCatch; only the first selected entry is cleared.
                            dataList.first { it.select }.select = false
                        }
                        dataList[index].select = true
                        selectFun(dataList[index])
                        dismiss()
                    }
                }
            }.apply { adapter.addLastItem(this) }
        }

        DslAdapterItem().apply {
            itemLayoutId = R.layout.placeholder_layout
        }.apply { adapter.addLastItem(this) }
    }

    override fun initData() {
        tryCatch {
            // The offset assumes 44dp rows: a selected entry at index 3 gives 3 × getDp(44),
            // truncated to Int. With nothing selected, first throws and no scroll is set.
            findViewById<RecyclerView>(R.id.recList).scrollY =
                (dataList.indexOf(dataList.first { it.select }) * getDp(44)).toInt()
        }

    }

    override fun getLayoutID(): Int {
        return R.layout.time_range_layout
    }
}
