/*
 * Edits the phone number, pickup code and express company of a parcel entry. initView fills the
 * fields from the constructor values and wires two clicks. The company field opens
 * ExpressSelectDialog with the cached "EXPRESS" JSON list and writes the choice into expressCid.
 * Complete passes the edited phone, the code and the current expressCid to function. initData
 * opens the keyboard on the code field.
 */
package com.zx.station.dialog

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import base.BaseDialog
import cache.ACache
import com.zx.station.R
import com.zx.station.bean.ExpressCompanyEntity
import util.GsonUtil
import util.toast
import util.extended.getApplication
import util.extended.hideKeyBoard
import util.extended.isEmptyOrNull
import util.extended.openKeyBoard
import util.extended.setOnClick
import util.extended.tryCatch

//修改代收点的入库信息
class WarehousingEditDialog(
	private val activity: FragmentActivity,
	private val phone: String,
	private val oddNumber: String,
	private val articleNumber: String,
	private var express: String,
	private var expressCid: Int,
	private val function: (phone: String, articleNumber: String, expressCid: Int) -> Unit,
) : BaseDialog(activity) {

	var expressCompanyEntity: ExpressCompanyEntity? = null

	override fun getLayoutID(): Int {
		return R.layout.warehoursing_edit_layout
	}

	override fun initView() {
		findViewById<TextView>(R.id.tvComplete).setOnClick {
			val phoneStr = findViewById<EditText>(R.id.edPhone).text?.toString() ?: ""
			val articleNumberStr = findViewById<EditText>(R.id.edArticleNumber).text?.toString() ?: ""
			// Input is rejected only when both fields are empty, so one is enough: a phone of ""
			// with a code of "A12" passes.
			if (phoneStr.isEmpty() && articleNumberStr.isEmpty()) {
				toast("请填写手机号和取件码")
				return@setOnClick
			}
			function(phoneStr, articleNumberStr, expressCid)
			dismiss()
		}
		findViewById<EditText>(R.id.edPhone).setText(phone)
		findViewById<TextView>(R.id.tvOddNumber).text = oddNumber
		findViewById<EditText>(R.id.edArticleNumber).setText(articleNumber)
		findViewById<TextView>(R.id.edExpressName).text = express
		findViewById<TextView>(R.id.edExpressName).setOnClick {
			val cache = ACache.get(getApplication()).getAsString("EXPRESS")
			// Without a cached company list the tap does nothing.
			if (cache.isNullOrEmpty()) {
				return@setOnClick
			}
			val expressList = if (cache.isEmptyOrNull()) ArrayList<ExpressCompanyEntity>()
			else GsonUtil.jsonToList(cache, ExpressCompanyEntity::class.java)
			if (expressList != null) {
				// preselect the express company currently in use
				tryCatch {
					expressList.first { it.id == expressCid }.apply { select = true }
				}
				ExpressSelectDialog(activity, expressList, { data ->
					findViewById<TextView>(R.id.edExpressName).text = data.expressName
					// A chosen company whose id is null is stored as 0.
					expressCid = data.id ?: 0
				}).bottom().show()
			}
		}
	}

	override fun initData() {
		findViewById<EditText>(R.id.edArticleNumber).openKeyBoard()
		findViewById<EditText>(R.id.edArticleNumber).requestFocus()
	}

	override fun dismiss() {
		// This runs on every dismiss, including the one after Complete, so the keyboard opened in
		// initData does not stay up.
		findViewById<EditText>(R.id.edPhone).hideKeyBoard()
		super.dismiss()
	}
}
