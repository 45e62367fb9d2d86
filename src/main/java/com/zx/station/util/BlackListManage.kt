/*
 * Keeps a process-wide list of blacklisted phone numbers, loaded once from ACache when the lazily
 * built singleton is first requested. The whole list is written back as JSON after every change.
 * Numbers are stored with spaces removed and every lookup strips spaces the same way, so 138 0000
 * and 1380000 match.
 */
package com.zx.station.util

import cache.ACache

import com.zx.station.bean.BlackItemDto

import kotlin.jvm.JvmStatic

import util.GsonUtil
import util.toast
import util.extended.application
import util.extended.isEmptyOrNull
import util.extended.toJson

class BlackListManage {
    companion object {
        @JvmStatic
        fun instance(): BlackListManage {
            return BlackListManageHolder.INSTANCE
        }

        const val BLACK_LIST_kEY = "BLACK_LIST_kEY"
    }

    private object BlackListManageHolder {
        val INSTANCE: BlackListManage by lazy { BlackListManage() }
    }

    private val data: MutableList<String> = ArrayList()

    init {
        val saveBlackList = ACache.get(application).getAsString(BLACK_LIST_kEY)
        saveBlackList?.let {
            // An empty stored string, as written by updateList for an empty list, loads as an
            // empty list.
            val list = if (it.isEmptyOrNull()) {
                ArrayList()
            } else {
                GsonUtil.jsonToList(it, String::class.java)
            }
            list?.let {
                data.clear()
                data.addAll(it.map { it.replace(" ".toRegex(), "") }.toMutableList())
            }
        }
    }

    fun contains(phone: String): Boolean {
        if (phone.isEmpty()) {
            return false
        }

        return data.contains(phone.replace(" ".toRegex(), ""))
    }

    /**
     * Removes only the first matching entry; an empty phone is ignored.
     */
    fun delete(phone: String) {
        if (phone.isEmpty()) {
            return
        }
        if (contains(phone)) {
            val index = data.indexOf(phone.replace(" ".toRegex(), ""))
            data.removeAt(index)
            ACache.get(application).put(BLACK_LIST_kEY, data.toJson())
        }
    }

    fun add(phone: String) {
        if (phone.isEmpty()) {
            return
        }
        if (contains(phone)) {
            "该手机号已在黑名单内".toast()
        } else {
            // New numbers go to the front of the list. A duplicate only shows a toast and is not
            // stored twice.
            data.add(0, phone.replace(" ".toRegex(), ""))
            ACache.get(application).put(BLACK_LIST_kEY, data.toJson())
        }
    }

    /**
     * Replaces the whole list with the given items, and a null or empty list clears it.
     */
    fun updateList(list: List<BlackItemDto>?) {
        if (list.isNullOrEmpty()) {
            data.clear()
            ACache.get(application).put(BLACK_LIST_kEY, "")
        } else {
            data.clear()
            data.addAll(list.map { it.phone.replace(" ".toRegex(), "") }.toMutableList())
            ACache.get(application).put(BLACK_LIST_kEY, data.toJson())
        }
    }
}
