package model

import com.google.gson.annotations.SerializedName

/**
 * 用户信息javabean
 */
data class User(
    val id: Int? = 1,
    @SerializedName("account_id")
    val accountId: Int? = null,
    val account: String? = null,
    @SerializedName(value = "first_login")
    var firstLogin: Boolean? = null,
    @SerializedName("is_admin")
    val isAdmin: Boolean? = false,
    val balance: Int? = 0
)
