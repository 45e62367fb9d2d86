/*
 * Groups the app's fixed values under nested interfaces, each holding its values in a companion
 * object, so callers reach one by a qualified name such as Constants.RawTip.scan_bar_code. Most
 * values are string keys or status codes whose text matches the constant name, while the RawTip
 * groups alias Android raw resource IDs. The one piece of shared mutable state is PHONE.arrPhone,
 * a var list that lives for the whole process and that any caller can change.
 */
package com.zx.station.base

import com.zx.station.R

/**
 * Acts only as a namespace: every value sits in a companion object, so no instance is needed to
 * read it.
 */
interface Constants {

    /**
     * Each entry aliases an R.raw resource ID. The const modifier compiles because those generated
     * fields are Int constants, so the IDs are inlined into callers and change whenever resources
     * are regenerated.
     */
    interface RawTip {
        companion object {
            //扫码外发货
            const val scan_bar_code_delivery = R.raw.scan_bar_code_delivery

            //扫码退货上架
            const val scan_bar_code_return = R.raw.scan_bar_code_return

            //扫码上架
            const val scan_bar_code = R.raw.scan_bar_code

            //外发货失败
            const val delivery_fail = R.raw.delivery_fail

            //外发货成功
            const val delivery_success = R.raw.delivery_success

            //退货失败
            const val return_failed = R.raw.return_failed

            //退货成功
            const val return_success = R.raw.return_success

            //上架失败
            const val warehousing_failure = R.raw.warehousing_failure

            //上架成功
            const val warehousing_success = R.raw.warehousing_success

            // 上架成功继续扫码
            const val warehousing_success_continue_scan = R.raw.warehousing_success_continue_scan

            //编辑完成
            const val edit_complete = R.raw.edit_complete


            //编辑失败
            const val edit_fail = R.raw.edit_fail

            //重复寄存
            const val repeated_warehousing = R.raw.repeated_warehousing
        }

        /**
         * One raw resource per courier, with qita as the entry for any other courier.
         */
        interface Express {
            companion object {
                //德邦提示音
                const val debang = R.raw.debang

                //圆通提示音
                const val yuantong = R.raw.yuantong

                //申通
                const val shentong = R.raw.shentong

                //中通
                const val zhongtong = R.raw.zhongtong

                //韵达
                const val yunda = R.raw.yunda

                //顺丰
                const val shunfeng = R.raw.shunfeng

                //邮政
                const val youzheng = R.raw.youzheng

                //天天
                const val tiantian = R.raw.tiantian

                //京东
                const val jingdong = R.raw.jingdong

                //极兔
                const val jitu = R.raw.jitu

                //苏宁
                const val suning = R.raw.suning

                //优速
                const val yousu = R.raw.yousu

                //百世
                const val baishi = R.raw.baishi

                //宅急送
                const val zhaijisong = R.raw.zhaijisong

                //其他
                const val qita = R.raw.qita

            }
        }
    }

    /**
     * Result codes for a shelving attempt. A comparison must match these exact strings, which
     * equal the constant names.
     */
    interface WAREHOUSING_STATUS {
        companion object {
            //代收上架成功
            const val WAREHOUSING_SUCCESS = "WAREHOUSING_SUCCESS"

            //重复代收上架
            const val WAREHOUSING_REPEAT = "WAREHOUSING_REPEAT"

            //代收上架失败
            const val WAREHOUSING_FAIL = "WAREHOUSING_FAIL"


        }
    }

    /**
     * Keys for two on/off switches. Their values are lowercase and differ from the constant names.
     */
    interface SWITCH {
        companion object {
            //开启提示音号码
            const val OPEN_BROADCAST_PHONE = "open_broadcast_phone"

            //开启奇数模式号码
            const val OPEN_ODD_NUMBER_PHONE = "open_odd_number_phone"
        }
    }

    interface PHONE {
        companion object {
            /**
             * Being a var in a companion object, this list is shared for the whole process, and
             * any caller can edit it or replace it. Every later reader then sees that change. Its
             * three-digit entries are not unique: "145" and "199" each appear twice, so size
             * counts more entries than there are distinct values.
             */
            var arrPhone = mutableListOf(
                "139",
                "138",
                "137",
                "136",
                "135",
                "134",
                "147",
                "150",
                "151",
                "152",
                "157",
                "158",
                "159",
                "172",
                "178",
                "182",
                "183",
                "184",
                "187",
                "188",
                "198",
                "130",
                "131",
                "132",
                "140",
                "145",
                "146",
                "155",
                "156",
                "166",
                "167",
                "185",
                "186",
                "145",
                "175",
                "176",
                "133",
                "149",
                "153",
                "177",
                "173",
                "180",
                "181",
                "189",
                "191",
                "199",
                "162",
                "165",
                "170",
                "171",
                "195",
                "199",
                "196",
                "192",
                "197"
            )
        }
    }

    interface DeliveryType {
        companion object {
            const val REFUND_DELIVERY = "REFUND_DELIVERY"
            const val TAKE_DELIVERY = "TAKE_DELIVERY"
        }
    }

    /**
     * Uses the same REFUND_DELIVERY and TAKE_DELIVERY strings as DeliveryType, so a value from
     * either group compares equal to its counterpart. ENTRY has no counterpart there.
     */
    interface InventoryRecordStatus {
        companion object {
            const val ENTRY = "ENTRY"
            const val REFUND_DELIVERY = "REFUND_DELIVERY"
            const val TAKE_DELIVERY = "TAKE_DELIVERY"
        }
    }

    /**
     * Holds a single key whose value equals its name.
     */
    interface SP {
        companion object {
            const val RECORD_TIME_RANGE = "RECORD_TIME_RANGE"
        }
    }

    /**
     * Names and values differ here: AUDIT_ADOPT is "PASS" and AUDIT_REFUSE is "REJECT". Any match
     * must therefore use the values, not the names.
     */
    interface EXAMINE_STATUS {
        companion object {
            const val WAIT_AUDIT = "WAIT_AUDIT"
            const val AUDIT_ADOPT = "PASS"
            const val AUDIT_REFUSE = "REJECT"
        }
    }

    /**
     * Each type code equals its constant name, so a match must use these exact uppercase strings.
     */
    interface PUSH_TYPE {
        companion object {
            //用户回复
            const val USER_REPLY = "USER_REPLY"

            //推送通知
            const val PUSH = "PUSH"

            //消息中心跳转的
            const val MESSAGE_CENTER = "MESSAGE_CENTER"

            //刷新上架和出库照片
            const val REFRESH_PHOTOGRAPH = "REFRESH_PHOTOGRAPH"

            //上报库存提示
            const val REPORT_INVENTORY_TIP = "REPORT_INVENTORY_TIP"

            //模板通知
            const val TEMPLATE_NOTICE = "TEMPLATE_NOTICE"
        }
    }

    /**
     * Lowercase action strings, which must be matched exactly.
     */
    interface ACTION {
        companion object {
            //通知消息的action
            const val NOTIFICATION_MESSAGE_PAYLOAD =
                "notification_message_payload"

            //通知消息广播
            const val PJZS_NOTIFICATION_MESSAGE =
                "pjzs_notification_message"
        }
    }


    /**
     * MESSAGE_ATG has this spelling in both its name and its value, so a lookup must use the exact
     * string "MESSAGE_ATG".
     */
    interface TAB {
        companion object {
            const val HOME_TAG = "HOME_TAG"
            const val MINE_TAG = "MINE_TAG"
            const val MESSAGE_ATG = "MESSAGE_ATG"

        }
    }



    /**
     * Top-level keys, read directly as Constants.NAME. Apart from WX_APPID, each value repeats its
     * constant name.
     */
    companion object {
        //微信
        const val WX_APPID = "YOUR_WX_APPID"

        //登录手机号
        const val LOGIN_PHONE = "LOGIN_PHONE"

        // 拿货码
        const val TAKE_CODE = "TAKE_CODE"

        const val IS_ODD_MODE = "IS_ODD_MODE"//是否要开启奇数模式

        const val TEMPLATE_INDEX = "TEMPLATE_INDEX"//模板索引

        // 快递
        const val EXPRESS = "EXPRESS"

        // webview 跳转地址
        const val URL = "URL"

        //是否显示小点点
        const val SHOW_MESSAGE_DOT = "SHOW_MESSAGE_DOT"

        const val SHOW_COLLECTION_MANAGE_DOT = "SHOW_COLLECTION_MANAGE_DOT"

        //是否显示弹框
        const val SHOW_DIALOG = "SHOW_DIALOG"

        const val PRINT = "PRINT"

    }
}
