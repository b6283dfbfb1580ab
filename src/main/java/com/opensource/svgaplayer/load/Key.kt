/*
 * Defines the cache key contract: raw key bytes plus a digest update.
 */
package com.opensource.svgaplayer.load

import java.security.MessageDigest

interface Key {

    fun updateDiskCacheKey(md: MessageDigest)

    val keyBytes: ByteArray
}
