/*
 * Lets the user pick a signature from the three groups carried in the parcelable extra "sign". The
 * chosen SignaTurDto is returned under "select" with RESULT_OK. initViews flattens the groups into
 * dataList as a title entry followed by that group's items. It builds a three-column grid in which
 * titles span a full row, and attaches SignSelectAdapter, which highlights the "select" string,
 * along with the SignBg decoration.
 */
package com.zx.station.page.sign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zx.station.R
import com.zx.station.bean.SignDto
import com.zx.station.bean.SignTitle
import com.zx.station.bean.SignaTurDto

class SignSelectActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sign_select_layout)
        initViews()
        initData()
    }

    /**
     * The span lookup, the adapter and the click handler all read this one list, so it is filled
     * before any of them is created.
     */
    val dataList: MutableList<MultiItemEntity> = mutableListOf()
    fun initViews() {

        intent?.getParcelableExtra<SignDto>("sign")?.let { signDto ->
            dataList.add(SignTitle(signDto.core_list.name))
            dataList.addAll(signDto.core_list.list)
            dataList.add(SignTitle(signDto.other_list.name))
            dataList.addAll(signDto.other_list.list)
            dataList.add(SignTitle(signDto.niche_list.name))
            dataList.addAll(signDto.niche_list.list)
        }
        // If the "select" extra is absent, this defaults to an empty string.
        val select = intent?.getStringExtra("select") ?: ""



        val layoutManager = GridLayoutManager(this@SignSelectActivity, 3)

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // Positions past dataList belong to the footer view added below, and itemType 0
                // marks a title. Both take all 3 spans. Signature entries take 1 span each, so
                // three sit in a row.
                return if (position >= dataList.size || dataList[position].itemType == 0) 3 else 1
            }

        }
        findViewById<RecyclerView>(R.id.rec_sign_list).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rec_sign_list).adapter =
            SignSelectAdapter(dataList,select).apply {
                addFooterView(View.inflate(this@SignSelectActivity, R.layout.common_footer_layout, null))
                // The list has no header, so the position indexes dataList directly. Only taps on
                // signature entries return a result, and taps on titles are ignored.
                setOnItemClickListener { _, _, position ->
                    if (dataList[position] is SignaTurDto){
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("select",dataList[position] as SignaTurDto)
                        })
                        finish()
                    }

                }
            }


        findViewById<RecyclerView>(R.id.rec_sign_list).layoutManager = layoutManager
        // SignBg relies on the title, content and footer view ids that the adapter's layouts
        // produce.
        findViewById<RecyclerView>(R.id.rec_sign_list).addItemDecoration(SignBg())
    }

    fun initData() {
    }
}
