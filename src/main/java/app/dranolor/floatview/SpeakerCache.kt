/*
 * Remembers when each room member was last reported as speaking, so callers can ask whether
 * someone spoke recently. updateSpeakers stamps each listed id with the elapsed-realtime clock and
 * notifies the registered SpeakerListeners. getSpeaker returns an entry only if its stamp falls
 * within the caller's window. A single lock guards the map reads and writes and the listener list.
 */
package app.dranolor.floatview

import android.os.SystemClock

object SpeakerCache {
    @Volatile
    @JvmField
    var speakerMap = HashMap<String, SpeakerInfoWrapper>()
    private val lock = Any()
    private val listeners = mutableListOf<SpeakerListener>()

    /**
     * Example: with durationRange 1500 and a stamp of 10000, a call at 11200 (gap 1200) returns
     * the entry, and a call at 11600 returns null; an unknown id also gives null.
     */
    fun getSpeaker(memberId: String?, durationRange: Long): SpeakerInfoWrapper? {
        val currentTime = SystemClock.elapsedRealtime()
        synchronized(lock) {
            val speaker = speakerMap[memberId]
            if (speaker != null) {
                val speakAt = speaker.getSpeakAtTime() ?: 0L
                if (currentTime - speakAt <= durationRange) {
                    return speaker
                }
            }
        }
        return null
    }


    /**
     * This object only overwrites entries and never removes them, so old ids age out only through
     * getSpeaker's window. Listeners run inside the lock, and they must not add or remove
     * listeners there while the list is being iterated.
     */
    fun updateSpeakers(speakers: ArrayList<String>) {
        synchronized(lock) {
            val currentTime = SystemClock.elapsedRealtime()
            val speakerSize = speakers.size
            for (index in 0 until speakerSize) {
                val memberId = speakers[index]
                speakerMap[memberId] = SpeakerInfoWrapper(memberId, currentTime)
            }

            listeners.forEach { it.onSpeakersChanged(speakers) }
        }
    }

    fun addListener(l: SpeakerListener) {
        synchronized(lock) {
            listeners.add(l)
        }
    }

    fun removeListener(l: SpeakerListener) {
        synchronized(lock) {
            listeners.remove(l)
        }
    }

    interface SpeakerListener {
        fun onSpeakersChanged(speakers: ArrayList<String>)
    }

    data class SpeakerInfoWrapper(
            private val speakerId: String? = null,
            private val speakAtTime: Long? = 0L
    ) {
        fun getSpeakAtTime(): Long? = speakAtTime
        override fun toString(): String {
            return "SpeakerInfoWrapper(speakerId=$speakerId, speakAtTime=$speakAtTime)"
        }
    }
}
