/*
 * Shows a station's collection agreement screen, built from what the launching Intent carries: a
 * StationInfo under "station", an "open" flag under "status", an id under "id" and a list of
 * CollectionExpressContent under "content". initViews registers the activity and attaches the
 * adapter to the RecyclerView, and initData fills that adapter and sets the station header and one
 * of two bottom panels (llBottom or clBottom) by the station's status. The bottom open/close
 * actions go to the view model. When its queryStat reports QuerySuccess, every activity registered
 * under the "station" key is finished through ActivityManager.
 */
package com.zx.station.page.collection_manage.agreement

import android.content.Intent
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslItemDecoration
import com.github.forjrking.drawable.ShapeBuilder
import com.zx.station.R
import com.zx.station.base.ActivityViewBindingProperty
import com.zx.station.base.YzActivity
import com.zx.station.base.findRootView
import com.zx.station.bean.CollectionExpressContent
import com.zx.station.bean.QuerySuccess
import com.zx.station.bean.StationInfo
import com.zx.station.bean.StationOperation
import com.zx.station.databinding.CollectionAgreementNewLayoutBinding
import com.zx.station.page.collection_manage.station_info.StationInfoActivity
import util.ActivityManager
import util.toast
import util.extended.dp
import util.extended.gone
import util.extended.inVisible
import util.extended.setOnClick
import util.extended.visible

class CollectionAgreementActivity : YzActivity() {

    /**
     * The binding is built from the activity's root view, so the layout returned by getLayoutID
     * must be the one that CollectionAgreementNewLayoutBinding was generated from.
     */
    private val viewBinding: CollectionAgreementNewLayoutBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        CollectionAgreementNewLayoutBinding.bind(findRootView(activity))
    }

    private val viewModel: CollectionAgreementViewModel by viewModels()
    /**
     * Left empty here; initData appends one item per entry of the "content" list.
     */
    val dslAdapter = DslAdapter()

    override fun getLayoutID(): Int {
        return R.layout.collection_agreement_new_layout
    }


    override fun initViews() {
        // Registering under "station" is what lets the QuerySuccess handler below close this
        // screen together with the other activities under that key.
        ActivityManager.get().addActivity("station", this)
        viewBinding.recList.layoutManager = CollectionAgreementLayoutManage()
        viewBinding.recList.adapter = dslAdapter
        viewBinding.recList.addItemDecoration(DslItemDecoration())
    }

    override fun regObserver() {
        // Only QuerySuccess is acted on; any other value emitted by queryStat leaves the screen as
        // it is.
        viewModel.queryStat.observe(this) {
            if (it is QuerySuccess) {
                ActivityManager.get().finishAllActivity("station")
            }
        }
    }

    override fun initData() {

        // Without a "station" extra, none of the header text, bottom panels or button handlers are
        // set, so the layout defaults stay.
        intent?.getParcelableExtra<StationInfo>("station")?.let {
            when (it.status) {
                // A null status gets placeholder texts and a button that opens StationInfoActivity
                // with no extras.
                null -> {
                    viewBinding.llBottom.gone()
                    viewBinding.clBottom.visible()
                    viewBinding.tvStationName.setText("驿站名称：无")
                    viewBinding.tvStationAddress.setText("驿站地址：无")
                    viewBinding.btnEdit.setText("填写驿站信息")
                    viewBinding.btnEdit.setBackground(
                        ShapeBuilder().apply {
                            corner(20f)
                            solid(R.color.colorAccent)
                        }.build()
                    )
                    viewBinding.btnEdit.setOnClick {
                        startActivity(
                            Intent(
                                this,
                                StationInfoActivity::class.java
                            )
                        )
                    }
                }
                else -> {
                    viewBinding.tvStationName.setText("驿站名称：${it.stationName}")
                    viewBinding.tvStationAddress.setText("驿站地址：${it.stationDetail}")
                    viewBinding.btnEdit.setBackground(
                        ShapeBuilder().apply {
                            corner(20f)
                            // Any status other than "PASS", including values not handled below,
                            // gets the red background.
                            solid(if (it.status != "PASS") R.color.redpack_red else R.color.colorAccent)
                        }.build()
                    )
                    // A status other than these three keeps the button text and both bottom panels
                    // as the layout defines them.
                    when (it.status) {
                        "PASS" -> {
                            viewBinding.llBottom.visible()
                            viewBinding.clBottom.gone()
                            // Both extras fall back to defaults when absent, so a missing id
                            // reaches the view model as 0.
                            val open = intent?.getBooleanExtra("status", false) ?: false
                            val id = intent?.getIntExtra("id", 0) ?: 0
                            // When already open, the consent check is hidden and never wired, so
                            // tvResend can only close.
                            if (open) {
                                viewBinding.ivCountAll.inVisible()
                                viewBinding.tvCount.setText("${it.stationName}代收已开启")
                                viewBinding.tvResend.setText("关闭代收")
                            } else {
                                // The selected state of ivCountAll serves as the agreement consent
                                // flag that tvResend checks.
                                viewBinding.llSelectAll.setOnClick {
                                    viewBinding.ivCountAll.isSelected =
                                        !viewBinding.ivCountAll.isSelected
                                }
                            }
                            // For example, open=false with ivCountAll unselected only shows the
                            // toast; after one tap on llSelectAll, the same click calls open(id).
                            viewBinding.tvResend.setOnClick {
                                if (open) {
                                    viewModel.close(id)
                                } else {
                                    if (viewBinding.ivCountAll.isSelected) {
                                        viewModel.open(id)
                                    } else {
                                        toast("请勾选我已阅读并同意")
                                    }
                                }

                            }
                        }
                        "WAIT_AUDIT" -> {
                            viewBinding.btnEdit.setText("审核中")
                            viewBinding.llBottom.gone()
                            viewBinding.clBottom.visible()
                        }
                        "REJECT" -> {
                            viewBinding.btnEdit.setText("修改")
                            viewBinding.llBottom.gone()
                            viewBinding.clBottom.visible()
                            viewBinding.tvExamineStatus.visible()
                            // This handler is set only in the REJECT branch, so the inner when
                            // sends EDIT as long as the status is still "REJECT" when clicked.
                            viewBinding.btnEdit.setOnClick { _ ->
                                val intent = Intent(
                                    this,
                                    StationInfoActivity::class.java
                                )
                                when (it.status) {
                                    "PASS" -> {
                                        intent.putExtra("type", StationOperation.LOOK)
                                    }
                                    "WAIT_AUDIT" -> {
                                        intent.putExtra("type", StationOperation.LOOK)
                                    }
                                    "REJECT" -> {
                                        intent.putExtra("type", StationOperation.EDIT)
                                    }
                                }
                                // The same StationInfo parcel travels on, next to the operation
                                // type.
                                intent.putExtra("station", it)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }

        // The position picks the item kind: index 0 is the head and the last index is the footer.
        // For example, 4 entries give head, content, content, footer; 2 entries give head and
        // footer; 1 entry gives only the head, because index 0 is tested first; an absent or empty
        // list adds nothing.
        intent?.getParcelableArrayListExtra<CollectionExpressContent>("content")
            ?.forEachIndexed { index, collectionExpressContent ->
                when (index) {
                    0 -> {
                        dslAdapter.addLastItem(DslAdapterItem().apply {
                            itemLayoutId = R.layout.collection_agreement_list_head_layout
                            // DslItemDecoration draws this 1dp right inset in itemDecorationColor,
                            // giving the head a separator on its right side.
                            itemRightInsert = 1.dp.toInt()
                            itemDecorationColor = Color.parseColor("#FFF0F0F0")
                            itemBind = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tv_title)?.apply {
                                    // Vertical title: one character per line
                                    val verticalTitle = collectionExpressContent?.title?.toCharArray()?.let { chars ->
                                        var title = ""
                                        // For example, title "ABC" becomes "A\nB\nC\n", with a
                                        // trailing newline; a null title or content passes null to
                                        // setText.
                                        chars.forEach {
                                            title = title + it + "\n"
                                        }
                                        title
                                    }
                                    setText(verticalTitle)
                                }
                            }
                        })
                    }
                    else -> {
                        // The last index is computed from the list read again from the intent on
                        // each non-zero index, not from the list being iterated.
                        when (index) {
                            (intent?.getParcelableArrayListExtra<CollectionExpressContent>("content")!!.size) - 1 -> {
                                dslAdapter.addLastItem(DslAdapterItem().apply {
                                    itemLayoutId = R.layout.collection_agreement_list_footer_layout
                                    // The footer takes its 1dp separator on the left, opposite the
                                    // head's right one.
                                    itemLeftInsert = 1.dp.toInt()
                                    itemDecorationColor = Color.parseColor("#FFF0F0F0")
                                    itemBind = { itemHolder, _, _, _ ->
                                        itemHolder.tv(R.id.tv_title)?.apply {
                                            setText(collectionExpressContent?.title)
                                        }
                                    }
                                })
                            }
                            else -> {
                                dslAdapter.addLastItem(DslAdapterItem().apply {
                                    itemLayoutId =
                                        R.layout.collection_agreement_list_content_layout
                                    // Content rows are separated from each other by a 1dp bottom
                                    // inset in the same gray.
                                    itemBottomInsert = 1.dp.toInt()
                                    itemDecorationColor = Color.parseColor("#FFF0F0F0")
                                    itemBind = { itemHolder, _, _, _ ->
                                        itemHolder.tv(R.id.tv_title)?.apply {
                                            setText(collectionExpressContent?.title)
                                        }
                                        itemHolder.tv(R.id.tv_desc)?.apply {
                                            // Only content rows bind a description; the head and
                                            // footer layouts are given the title alone.
                                            setText(collectionExpressContent?.desc)
                                        }
                                    }
                                })
                            }
                        }
                    }
                }
            }


    }

}
