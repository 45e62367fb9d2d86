/*
 * Holds one template_id string; as a data class, instances compare equal by that value.
 */
package com.zx.pjzs.bean

data class CreateTempDto(val template_id:String)
