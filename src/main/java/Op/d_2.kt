package Op

import Kp.b_2

/** Default cache replacement strategy for cache.CacheConfig. */
object d_2 {

    /** Least recently used entries go first. */
    private object LeastRecentlyUsed : b_2 {
        override fun toString() = "LeastRecentlyUsed"
    }

    @JvmStatic
    fun a_2(): b_2 = LeastRecentlyUsed
}
