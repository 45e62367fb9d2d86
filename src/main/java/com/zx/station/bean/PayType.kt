package com.zx.station.bean

//手机支付类型
enum class PayType {
    /**
     * Only two pay types exist, so a when over them needs no else.
     */
    ALI_PAY, WECHAT //支付宝支付 //微信支付
}
