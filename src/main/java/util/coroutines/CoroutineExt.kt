package util.coroutines

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 是否是主线程 Main Thread
 */
fun isMainThread(): Boolean {
    // Compares by identity; a background thread without a prepared Looper gets null from myLooper,
    // so it also reports false.
    return Looper.getMainLooper() == Looper.myLooper()
}

/**
 * @param t           输入
 * @param doInIOThread 耗时【须在子线程】完成的操作
 * @param doInUIThread 主线程操作
 * @示例 executeAsyncTask("t", { _ -> "p" }, { _ -> Unit })
 */
fun <T, R> executeAsyncTask(
    t: T,
    doInIOThread: (T) -> R,
    doInUIThread: (R) -> Unit
): Job {
    // A fresh scope per call, so the returned Job is the only handle for cancelling it; nothing
    // else ties it to a lifecycle.
    return CoroutineScope(Dispatchers.Main).launch {
        // withContext suspends instead of blocking, and its result comes back on Main before
        // doInUIThread runs.
        val result = withContext(Dispatchers.IO) { // switch to IO thread
            doInIOThread(t)
        }
        // automatically switch to main thread
        doInUIThread(result)
    }
}

/**
 * @param doInIOThread 耗时【须在子线程】完成的操作
 * @param doInUIThread 主线程操作
 * @示例 executeAsyncTask({  "p" }, { _ -> Unit })
 */
fun <R> executeAsyncTask(
    doInIOThread: () -> R,
    doInUIThread: (R) -> Unit
): Job {
    // Same flow as the overload above, with no input value passed to the IO block.
    return CoroutineScope(Dispatchers.Main).launch {
        val result = withContext(Dispatchers.IO) { // switch to IO thread
            doInIOThread()
        }
        // automatically switch to main thread
        doInUIThread(result)
    }
}

/**
 * @示例 doInIOThread("t") { Log.d("print_log_e",it) }
 */
fun <T> doInIOThread(param: T, block: (T) -> Unit): Job {
    // GlobalScope jobs outlive any screen; keep the Job (for example with addPool) if it must be
    // cancelled.
    return GlobalScope.launch(Dispatchers.IO) {
        block(param)
    }
}

/**
 * @示例 doInIOThread { Unit }
 */
fun doInIOThread(block: () -> Unit): Job {
    return GlobalScope.launch(Dispatchers.IO) {
        block()
    }
}

/**
 * @示例 doInUIThread("t"){ Log.d("print_log_e",it) }
 */
fun <T> doInUIThread(param: T, block: (T) -> Unit): Job {
    // Dispatchers.Main posts the block, so it runs later even when already on the main thread.
    return GlobalScope.launch(Dispatchers.Main) {
        block(param)
    }
}

/**
 * @示例 doInUIThread { Unit }
 */
fun doInUIThread(block: () -> Unit): Job {
    return GlobalScope.launch(Dispatchers.Main) {
        block()
    }
}

/**
 * 扩展函数；内部只是将此任务交给[CoroutinePool]类做处理
 * @param tag which tag you want to give it up to the pool class ,the tag can just be anything;
 */
fun Job.addPool(tag: String) {
    CoroutinePool.get().addJob(tag, this)
}
