/*
 * Registers an App Startup entry whose create is empty; its one effect is pulling
 * CommonInitializer into startup ahead of it.
 */
package com.zx.station.base.initializer

import android.content.Context
import androidx.startup.Initializer

/**
 *  1. 借助初始化启动器
 *  2. 可以明确初始化依赖关系，主要是先后顺序
 */
class OcrInitializer : Initializer<Unit> {
    override fun create(context: Context) {
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // 需要CommonInitializer 先初始化
        return mutableListOf(
            CommonInitializer::class.java
        )
    }
}
