/*
 * Models a pickup-code rule: prefix a, middle b where "无" means none, counter c, and a
 * TakeCodeType choosing increment, decrement or the phone's last four digits.
 */
package com.zx.station.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import util.extended.replaceLast

/**
 * 取件码相关
 */
@Parcelize
data class ArticleNumberEntity(
    var a: String = "1-",
    var b: String = "无",
    var c: Int = 101,
    val takeCodeType: TakeCodeType = TakeCodeType.ADD,
) : Parcelable {

    /**
     * 取件码递增类型
     */
    val takeCodeTypeDesc = when (takeCodeType) {
        TakeCodeType.ADD -> "递增"
        TakeCodeType.SUB -> "递减"
        TakeCodeType.PHONE_END -> "手机后四位"
    }

    /**
     * 取件码
     */
    fun takeCode(phone: String): String {
        return if (takeCodeType == TakeCodeType.PHONE_END) {
            // Drops spaces and keeps everything from index 7, e.g. "138 1234 5678" becomes
            // "13812345678", then "5678"; input shorter than 7 characters throws.
            phone.replace(" ", "").substring(7)
        } else {
            if ("无" == b) {
                a + c
            } else {
                a + b + c
            }
        }
    }

    /**
     * 扫描取件码
     */
    fun takeCodeScan(): String {
        if ("无" == b) {
            // Removes every dash from the prefix, so the default "1-" scans as "1".
            return a.replace("-", "")
        }
        return replaceLast((a + b), "-", "")
    }
}
