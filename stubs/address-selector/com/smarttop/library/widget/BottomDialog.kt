// Replacement for the smarttop AddressSelector's bottom dialog: only the members this app calls.
// It offers a small built-in set of regions, level by level (province, city, county, street).
package com.smarttop.library.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.ListView
import com.smarttop.library.bean.City
import com.smarttop.library.bean.County
import com.smarttop.library.bean.Province
import com.smarttop.library.bean.Street

/** Lists one level at a time; choosing a street reports the four choices to the listener. */
class BottomDialog(context: Context) : Dialog(context) {

    private var listener: OnAddressSelectedListener? = null
    private val chosen = mutableListOf<String>()
    private val list = ListView(context)

    init {
        setContentView(list)
        window?.setGravity(Gravity.BOTTOM)
        list.setOnItemClickListener { _, _, position, _ ->
            chosen += options()[position]
            if (chosen.size == 4) {
                listener?.onAddressSelected(Province(chosen[0]), City(chosen[1]), County(chosen[2]), Street(chosen[3]))
            } else {
                show(options())
            }
        }
        show(options())
    }

    fun setOnAddressSelectedListener(listener: OnAddressSelectedListener) {
        this.listener = listener
    }

    private fun options(): List<String> {
        var level: Map<String, Any> = REGIONS
        for (name in chosen) {
            @Suppress("UNCHECKED_CAST")
            level = level[name] as? Map<String, Any> ?: return (level[name] as List<String>)
        }
        return level.keys.toList()
    }

    private fun show(items: List<String>) {
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
    }

    private companion object {
        val REGIONS: Map<String, Any> = mapOf(
            "浙江省" to mapOf(
                "杭州市" to mapOf("西湖区" to listOf("文新街道", "古荡街道"), "余杭区" to listOf("五常街道", "仓前街道")),
                "宁波市" to mapOf("海曙区" to listOf("南门街道", "月湖街道"))
            ),
            "江苏省" to mapOf(
                "南京市" to mapOf("玄武区" to listOf("新街口街道", "梅园新村街道")),
                "苏州市" to mapOf("姑苏区" to listOf("平江街道", "双塔街道"))
            ),
            "广东省" to mapOf(
                "广州市" to mapOf("天河区" to listOf("石牌街道", "林和街道")),
                "深圳市" to mapOf("南山区" to listOf("粤海街道", "蛇口街道"))
            )
        )
    }
}
