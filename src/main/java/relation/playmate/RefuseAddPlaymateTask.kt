package relation.playmate

import app.client.NetworkManager
import app.date.TimeUtils
import app.dranolor.api.DranoLorApi
import com.alrivio.core.common.api.enqueueResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Refuses the add-playmate applications that the user leaves unanswered: each entry is an
 * application with its window (appliedAt + agreeDeadline, in seconds); when the window closes and
 * the entry is still here, the application is refused. Answering it (accept or reject) removes the
 * entry first.
 */
object RefuseAddPlaymateTask {

    val instance: RefuseAddPlaymateTask
        get() = this

    data class Entry(val userId: String, val appliedAt: Long, val agreeDeadline: Long) {
        /** The end of the window, in seconds. */
        val expireAt: Long
            get() = appliedAt + agreeDeadline
    }

    private val entries = ConcurrentHashMap<String, Entry>()
    private val jobs = ConcurrentHashMap<String, Job>()

    /** Queues the applications; an entry already queued for the same user is replaced. */
    fun addEntries(list: List<Entry>) {
        list.forEach { entry ->
            entries[entry.userId] = entry
            jobs.remove(entry.userId)?.cancel()
            jobs[entry.userId] = GlobalScope.launch(Dispatchers.Default) {
                val waitMs = entry.expireAt * 1000 - TimeUtils.currentTimeMillis()
                if (waitMs > 0) delay(waitMs)
                // Only the entry this job was started for is refused.
                if (entries.remove(entry.userId, entry)) {
                    jobs.remove(entry.userId)
                    refuse(entry.userId)
                }
            }
        }
    }

    /** The user answered the application: it is no longer refused on its own. */
    fun removeEntry(userId: String) {
        entries.remove(userId)
        jobs.remove(userId)?.cancel()
    }

    private fun refuse(userId: String) {
        NetworkManager.createService(DranoLorApi::class.java)
            .payToEstablishRelation(userId, 100, 0, "", is_refuse = true)
            .enqueueResponse(autoHandleError = false) {}
    }
}
