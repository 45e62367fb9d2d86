/*
 * Takes a time_range; when user_id is omitted, it is read from UserUtil's current user at
 * construction.
 */
package com.zx.pjzs.bean

import user.UserUtil

data class SendLogCountParam(val time_range:String, val user_id:String = UserUtil.get().user.id.toString())
