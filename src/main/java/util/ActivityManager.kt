/*
 * Keeps one shared registry of activities grouped under string keys, each group a LinkedList in
 * the order the activities were added. Callers register with addActivity and unregister with
 * delActivity. The finish and comeBack methods walk the groups and call finish(), and comeActivity
 * and exit build on finishAllActivity. None of these methods leaves an empty group in the map:
 * adding always inserts, and a group is removed once it empties.
 */
package util

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

//Activity生命周期管理
class ActivityManager private constructor() {

    private object ActivityManagerHolder{
        /**
         * The lazy delegate builds the single instance on the first get() call and is synchronized
         * by default.
         */
        val instance by lazy {
            ActivityManager()
        }
    }

    //通过内部类初始化单例
    companion object {
        @JvmStatic
        fun get() = ActivityManagerHolder.instance
    }

    //activity专辑（可分类，key标记）
    private val activityList = LinkedHashMap<String, LinkedList<Activity>>()

    //添加Activity管理
    fun addActivity(key: String, activity: Activity) {
        //若空则创建
        if (activityList[key] == null) {
            activityList[key] = LinkedList()
        }
        activityList[key]?.add(activity)
    }

    /**
     * Returns the newest activity in the "ACTIVITY_ALL" group, or null when that group is absent;
     * groups are never kept empty, so last does not throw here.
     */
    fun getTaskActivity(): Activity? {
        return activityList["ACTIVITY_ALL"]?.last
    }

    //移除Activity管理
    fun delActivity(key: String, activity: Activity) {
        activityList[key]?.let { it ->
            if (it.contains(activity)) {
                it.remove(activity)
            }
            if (it.isEmpty()) {
                activityList.remove(key)
            }
        }
    }

    //移除指定分类--专辑中的Activity
    fun delActivity(key: String) {
        // Finishes every activity in the group, even ones already finishing, and then removes the
        // whole group.
        activityList[key]?.let { it ->
            it.map {
                it.finish()
            }
            activityList.remove(key)
        }
    }

    //移除指定分类中的Activity
    fun finishAllActivity(key: String) {
        activityList[key]?.let { it ->
            it.map {
                if (!it.isFinishing) {
                    it.finish()
                }
            }
            activityList.remove(key)
        }
    }
    //移除全部Activity
    fun finishAllActivity() {
        // Only finishes activities; every group stays in the map after this call.
        activityList.values.map { it ->
            it.map {
                if (!it.isFinishing) {
                    it.finish()
                }
            }
        }
    }

    //只保留指定类的Activity，其余全部finish
    fun comeBackActivity(cls: Class<AppCompatActivity>) {
        activityList.values.map { it ->
            it.map {
                // Compares exact class names, so a subclass of cls is finished too.
                if (it.javaClass.name != cls.name) {  //若非$cls,finish()
                    it.finish()
                }
            }
        }
    }


    //回到某Activity
    fun comeActivity(context: Application, cls: Class<*>) {
        finishAllActivity()
        // The activity is started from an Application context rather than an Activity, so NEW_TASK
        // is required.
        context.startActivity(
            Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )

    }

    fun containActivity(cls: Class<*>): Boolean {  //判断Activity是否存在列表中
        activityList.values.map { activity ->
            activity.map {
                if (it.javaClass.name == cls.name) {
                    return true
                }
            }
        }
        return false
    }

    //全部释放，杀进程
    fun exit() {
        finishAllActivity()
        // The finish() calls above are only requests, and the process ends right after them.
        exitProcess(0)
    }

}
