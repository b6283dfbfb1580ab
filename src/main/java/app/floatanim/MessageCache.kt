/*
 * Keeps message content strings in an in-memory map keyed by id, with put, lookup, presence check
 * and removal. A repeated put replaces the earlier content.
 */
package app.floatanim

import android.util.ArrayMap

/**
 * 按 id 缓存消息内容
 */
object MessageCache {

    private var cache = ArrayMap<String, String>()

    fun putContent(id: String, content: String) {
        cache[id] = content
    }

    fun containsId(id: String): Boolean {
       return cache.containsKey(id)
    }

    fun removeContent(id: String): String? {
        return cache.remove(id)
    }

    fun getContent(id: String): String? {
        return cache[id]
    }
}
