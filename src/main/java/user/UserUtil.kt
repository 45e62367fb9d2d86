/*
 * Keeps the current User in a lazily created singleton, backed by a JSON string in MMKV. initInfo
 * re-reads that string on creation and after each save or clear. Parseable JSON yields that user
 * with isLogin true, while an empty or unparseable string yields a default User with isLogin
 * false. logout removes the stored user, task info and token, opens the login screen and passes
 * "ACTIVITY_ALL" to ActivityManager.delActivity.
 */
package user

import android.content.Intent
import android.text.TextUtils
import constants.ConstantsCommon
import model.User
import util.ActivityManager
import util.GsonUtil
import util.extended.application

class UserUtil private constructor() {
    var isLogin = false
    private val USER_JSON = "USER_JSON"
    var user = User()

    init {
        initInfo()
    }

    private fun initInfo() {
        val userJson = util.MMKVUtil.instance().getString(USER_JSON, "")

        if (!TextUtils.isEmpty(userJson)) {
            GsonUtil.GsonToBean(userJson, model.User::class.java)?.let {
                user = it
                isLogin = true
            } ?: run {
                log("user_json解析失败")
                user = model.User()
                isLogin = false
            }
        } else {
            user = model.User()
            isLogin = false
        }
    }

    /**
     * The raw JSON is stored first so that initInfo parses it back into user and isLogin.
     */
    fun saveUserData(userJson: String) {
        util.MMKVUtil.instance().setString(USER_JSON, userJson)
        initInfo()
    }

    object AxUserUtilHolder {
        val INSTANCE by lazy { UserUtil() }
    }

    fun logout(): UserUtil {
        clearUserInfo()
        application.startActivity(Intent().apply {
            // This flag is needed because the activity starts from the application context rather
            // than from an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setClassName(application.packageName, "com.zx.station.page.login.LoginActivity")
        })
        ActivityManager.get().delActivity("ACTIVITY_ALL")
        return this
    }

    private fun clearUserInfo(): UserUtil {
        util.MMKVUtil.instance().remove(USER_JSON)
        util.MMKVUtil.instance().remove("taskLocalInfo")
        util.MMKVUtil.instance().remove(ConstantsCommon.token)
        initInfo()
        return this
    }

    companion object {
        @JvmStatic
        fun get(): UserUtil {
            return AxUserUtilHolder.INSTANCE
        }

        fun log(desc: String) {
        }
    }
}
