/*
 * Takes an id; when user_id is omitted, it is read from UserUtil's current user each time one is
 * constructed.
 */
package com.zx.pjzs.bean

import user.UserUtil

data class TempDetailParam(val id: String, val user_id:String = UserUtil.get().user.id.toString() )
