package Kp

/**
 * A cache's replacement strategy: which cached entries go when the cache passes its size limit.
 * cache.CacheConfig holds one (CacheConfig.evictor); nothing reads it yet.
 */
interface b_2
