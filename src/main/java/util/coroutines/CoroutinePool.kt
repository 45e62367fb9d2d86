package util.coroutines

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

class CoroutinePool private constructor() {
    private object CoroutinePoolHolder {
        val INSTANCE: CoroutinePool by lazy { CoroutinePool() }
    }

    private val maps = ConcurrentHashMap<Any, MutableList<Job>>()

    companion object {
        fun get() = CoroutinePoolHolder.INSTANCE
    }

    /**@param tag Each TAG corresponds to a [List] that will put into the map
     * @param job the [Job] to keep in the [List] of [tag]*/
    fun addJob(tag: String, job: Job): Job {
        // Get, add and put are separate steps, so two threads adding under one new tag can each
        // create a list and one list is lost.
        val list = maps[tag] ?: mutableListOf()
        if (!list.contains(job)) list.add(job)
        maps[tag] = list
        return job
    }

    /**@param tag Each TAG corresponds to a [List] that will be removed from the map */
    fun cancelJob(tag: String) {
        val list = maps[tag]
        // Only active jobs are cancelled and removed; finished ones stay, so the tag is dropped
        // only when every stored job was still active.
        list?.removeAll { element ->
            if (element.isActive) {
                element.cancel(); true
            } else false
        }
        if (list?.isEmpty() == true) maps.remove(tag)
    }
}
