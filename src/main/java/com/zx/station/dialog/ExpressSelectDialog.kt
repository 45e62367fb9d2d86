/*
 * Single-choice list of express companies, shown in a dialog that reuses the time-range layouts.
 * Each entity becomes a DslAdapter row with its name and a radio icon driven by its select flag.
 * Tapping a row moves the flag to that entity in the shared list, passes the entity to selectFun
 * and closes the dialog. A placeholder row ends the list.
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
import com.zx.station.bean.ExpressCompanyEntity
import util.extended.setOnClick
import util.extended.tryCatch

/**
 * Entries in dataList are changed in place, so the caller also sees the new selection through its
 * own list.
 */
class ExpressSelectDialog(
    activity: Activity,
    private val dataList: List<ExpressCompanyEntity>,
    private val selectFun: (expressCompanyEntity: ExpressCompanyEntity) -> Unit
) :
    BaseDialog(activity) {
    override fun getLayoutID(): Int = R.layout.time_range_layout

    override fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = "请选择快递公司"
        findViewById<ImageView>(R.id.ivClose).setOnClick {
            dismiss()
        }
        findViewById<RecyclerView>(R.id.recList).layoutManager =
            LinearLayoutManager(context)
        val dslAdapter = DslAdapter() // 创建一个adapter
        dataList.forEachIndexed { index, businessEntity ->
            dslAdapter.addLastItem(DslAdapterItem().apply {
                itemLayoutId = R.layout.time_range_item // 设置item的布局
                // Binding runs per row; the captured index and entity tie each row to its position
                // in dataList.
                itemBindOverride = { itemHolder, _, _, _ ->
                    //拿到ViewHolder 处理自己的逻辑
                    itemHolder.tv(R.id.tvLabel)?.text = businessEntity.expressName
                    itemHolder.img(R.id.ivRadio)?.isSelected = businessEntity.select

                    itemHolder.click(R.id.llItem) {
                        tryCatch {
                            // Clears the previous choice, but only on the first selected entry;
                            // first throws when nothing is selected, and tryCatch turns that case
                            // into a no-op.
                            dataList.first { itEntity -> itEntity.select }.select = false
                        }
                        dataList[index].select = true
                        selectFun(dataList[index])
                        dismiss()
                    }
                }
            })
        }
        // Added after all data rows, so it always sits last.
        dslAdapter.addLastItem(DslAdapterItem().apply {
            itemLayoutId = R.layout.placeholder_layout // 设置item的布局
        })

        findViewById<RecyclerView>(R.id.recList).adapter = dslAdapter
    }

    override fun initData() {
    }
}
