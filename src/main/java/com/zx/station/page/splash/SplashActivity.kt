/*
 * Full-screen launch screen with transparent bars that, unless it is a duplicate launcher start,
 * requests phone data and then opens LoginActivity or MainActivity depending on the stored login
 * state, finishing itself on every path.
 */
package com.zx.station.page.splash

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.zx.station.page.login.LoginActivity
import com.zx.station.page.main.MainActivity
import com.zx.station.util.CommonUtil

import me.jessyan.autosize.internal.CancelAdapt

import user.UserUtil

/**
 * 闪屏页
 */
class SplashActivity : AppCompatActivity(), CancelAdapt {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 隐藏状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        ImmersionBar.with(this).apply {
            transparentBar()
            fitsSystemWindows(false)
        }.init()
        dealTaskRoot()
    }

    /**
     * 修复在其他应用点击图标重复启动问题：
     * 不是任务栈根且由启动器图标（CATEGORY_LAUNCHER + ACTION_MAIN）启动时直接关闭
     */
    private fun dealTaskRoot() {
        // A non-root instance started by the launcher's main intent is a repeat start over an
        // existing task, so it only finishes and the existing screens stay in place; any other
        // non-root start still proceeds.
        if (!isTaskRoot) {
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
            nextStep()
            return
        }
        nextStep()
    }

    /**
     * 下一步
     */
    private fun nextStep() {
        countDownFinish()
    }

    /**
     * 倒计时完成
     */
    private fun countDownFinish() {
        //下载手机资料
        CommonUtil.downPhoneDat()

        // The return keeps a logged-out user from also reaching MainActivity.
        if (!UserUtil.get().isLogin) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
