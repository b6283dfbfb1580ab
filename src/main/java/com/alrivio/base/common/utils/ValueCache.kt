package com.alrivio.base.common.utils

/**
 * Holds one value that is costly to read (process name, MAC address, version...). The first
 * non-null result of the creator is kept and served from then on; while the creator gives null,
 * [defaultValue] is returned and the next call tries again.
 */
class ValueCache<T : Any>(private val defaultValue: T) {

    @Volatile
    private var value: T? = null

    fun getOrCreate(creator: () -> T?): T {
        value?.let { return it }
        synchronized(this) {
            value?.let { return it }
            val created = creator()
            if (created != null) value = created
            return created ?: defaultValue
        }
    }
}
