/*
 * Two-option payment picker. It inflates a layout holding the payWxPay and payAliPay rows and
 * keeps one of them checked. A tap on either row, or a call to select, first passes the chosen
 * PayType to the registered callback and then checks that row and unchecks the other. Alipay
 * starts checked without notifying anyone, since no callback can be registered before construction
 * ends.
 */
package com.zx.station.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zx.station.R
import com.zx.station.bean.PayType
import util.extended.setOnClick

class PayView : LinearLayout {
    /**
     * Callback set by onCheck. Until then it is null, and selections only update the rows.
     */
    private var check: ((payType: PayType) -> Unit)? = null

    /**
     * The same setup is repeated in all three constructors, since none delegates to another.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.pay_view, this)
        findViewById<CusPayView>(R.id.payWxPay).apply {
            setOnClick {
                check?.invoke(PayType.WECHAT)
                // this@PayView makes the lookup run on the container, because inside apply the
                // receiver is the row itself.
                this@PayView.findViewById<CusPayView>(R.id.payAliPay).isCheck = false
                this@PayView.findViewById<CusPayView>(R.id.payWxPay).isCheck = true
            }
        }
        findViewById<CusPayView>(R.id.payAliPay).apply {
            setOnClick {
                check?.invoke(PayType.ALI_PAY)
                this@PayView.findViewById<CusPayView>(R.id.payAliPay).isCheck = true
                this@PayView.findViewById<CusPayView>(R.id.payWxPay).isCheck = false
            }
        }
        findViewById<CusPayView>(R.id.payAliPay).isCheck = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.pay_view, this)
        findViewById<CusPayView>(R.id.payWxPay).apply {
            setOnClick {
                check?.invoke(PayType.WECHAT)
                this@PayView.findViewById<CusPayView>(R.id.payAliPay).isCheck = false
                this@PayView.findViewById<CusPayView>(R.id.payWxPay).isCheck = true
            }
        }
        findViewById<CusPayView>(R.id.payAliPay).apply {
            setOnClick {
                check?.invoke(PayType.ALI_PAY)
                this@PayView.findViewById<CusPayView>(R.id.payAliPay).isCheck = true
                this@PayView.findViewById<CusPayView>(R.id.payWxPay).isCheck = false
            }
        }
        findViewById<CusPayView>(R.id.payAliPay).isCheck = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.pay_view, this)
        findViewById<CusPayView>(R.id.payWxPay).apply {
            setOnClick {
                check?.invoke(PayType.WECHAT)
                this@PayView.findViewById<CusPayView>(R.id.payAliPay).isCheck = false
                this@PayView.findViewById<CusPayView>(R.id.payWxPay).isCheck = true
            }
        }
        findViewById<CusPayView>(R.id.payAliPay).apply {
            setOnClick {
                check?.invoke(PayType.ALI_PAY)
                this@PayView.findViewById<CusPayView>(R.id.payAliPay).isCheck = true
                this@PayView.findViewById<CusPayView>(R.id.payWxPay).isCheck = false
            }
        }
        findViewById<CusPayView>(R.id.payAliPay).isCheck = true
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun onCheck(check: (payType: PayType) -> Unit) {
        this.check = check
    }

    fun select(payType: PayType) {
        // Any value other than ALI_PAY, including WECHAT, takes the else branch and selects the
        // WeChat row.
        if (payType == PayType.ALI_PAY) {
            // Unlike the initial state set in the constructor, this notifies the callback even if
            // Alipay is already checked.
            check?.invoke(PayType.ALI_PAY)
            findViewById<CusPayView>(R.id.payAliPay).isCheck = true
            findViewById<CusPayView>(R.id.payWxPay).isCheck = false

        } else {
            check?.invoke(PayType.WECHAT)
            findViewById<CusPayView>(R.id.payAliPay).isCheck = false
            findViewById<CusPayView>(R.id.payWxPay).isCheck = true
        }
    }
}
