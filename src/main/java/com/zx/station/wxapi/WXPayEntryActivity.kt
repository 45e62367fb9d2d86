/*
 * Activity that receives WeChat SDK results: onCreate passes its launching intent to a new IWXAPI,
 * which calls onResp. A type 5 response runs WxUtil.paySuccess when errCode is 0 and payFail
 * otherwise, and a share response runs operationSuccess.
 */
package com.zx.station.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onResp(baseResp: BaseResp) {
        //微信支付回调
        if (baseResp.type == 5) {
            if (baseResp.errCode == 0) {
                WxUtil.paySuccess?.invoke()
            }else{
                WxUtil.payFail?.invoke()
            }
        } else if (baseResp is SendMessageToWX.Resp) {
            WxUtil.operationSuccess?.invoke("分享成功")
        }
        // Runs after every response, matched or not, so the activity closes once handled.
        finish()
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder").handleIntent(intent, this)
    }
}
