/*
 * Helpers that give several views one shared click listener, play a sound by resource id, and map
 * a carrier name to its raw audio resource.
 */
package com.zx.station.ext

import android.view.View
import com.zx.station.R
import com.zx.station.base.App
import util.NoneDoubleClick

fun Array<out View>.setOnClick(function:(View)->Unit){
    // One listener instance is built and set on every view in the array, so all of them share it.
    with(NoneDoubleClick(function)){
        for( view in this@setOnClick) {
            view.setOnClickListener(this)
        }
    }
}

fun Int.play() {
    App.get().play(this)
}

/**
 * Unknown names, including the chain's "其他", fall to R.raw.qita.
 */
fun String.findExpressMp3() = when (this) {
    "京东" -> R.raw.jingdong
    "中通" -> R.raw.zhongtong
    "优速" -> R.raw.yousu
    "圆通" -> R.raw.yuantong
    "天天" -> R.raw.tiantian
    "德邦" -> R.raw.debang
    "极兔" -> R.raw.jitu
    "百世" -> R.raw.baishi
    "申通" -> R.raw.shentong
    "苏宁" -> R.raw.suning
    "邮政" -> R.raw.youzheng
    "顺丰" -> R.raw.shunfeng
    "韵达" -> R.raw.yunda
    "宅急送" -> R.raw.zhaijisong
    else -> R.raw.qita
}
