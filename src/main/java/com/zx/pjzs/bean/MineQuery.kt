/*
 * Wraps a single user_id string; instances compare equal when their user_id values match.
 */
package com.zx.pjzs.bean

data class MineQuery(val user_id:String)
