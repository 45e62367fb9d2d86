/*
 * Lets the user pick one string from a non-cyclic wheel and passes the chosen string and its index
 * to block when confirmed.
 */
package widget

import android.app.Activity

import base.BaseDialog

import com.julanling.common.R

import kotlinx.android.synthetic.main.dialog_spinner_select.*

import widget.wheel.WheelView

class SpinnerDialog(context: Activity, var list: List<String>?,
                    var block: (String, Int) -> Unit) : BaseDialog(context) {

  init {
    if (list == null)
      mutableListOf<String>()
  }

  override fun getLayoutID(): Int {
    return R.layout.dialog_spinner_select
  }

  override fun initView() {
    setOnClick(tv_cancel_spinner_select, tv_sure_spinner_select) {
      when (it.id) {
        R.id.tv_cancel_spinner_select -> {
          dismiss()
        }
        R.id.tv_sure_spinner_select -> {
          // The index check keeps an empty or null list from calling block with a bad index; in
          // that case confirming only dismisses the dialog.
          wheel_spinner_select.currentItem.takeIf { it < list?.size ?: 0 }?.let {
            block(list?.get(wheel_spinner_select.currentItem) ?: "", wheel_spinner_select.currentItem)
          }
          dismiss()
        }
      }
    }
  }

  override fun initData() {
    //不循环滚动
    wheel_spinner_select.setCyclic(false)
    //每屏显示项个数
    wheel_spinner_select.setItemsVisibleCount(8)
    //分割线设置填充样式
    wheel_spinner_select.setDividerType(WheelView.DividerType.FILL)
    //渐变效果
    wheel_spinner_select.setAlphaGradient(true)
    wheel_spinner_select.adapter = ArrayWheelAdapter(list ?: mutableListOf())
  }
}
