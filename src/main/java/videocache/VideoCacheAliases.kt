package videocache

/*
 * The video cache that VideoCacheManager builds is ExoPlayer's disk cache (exoplayer-core, served):
 * a SimpleCache over a directory, with least-recently-used eviction above a size limit.
 */

typealias VideoCache = com.google.android.exoplayer2.upstream.cache.Cache

typealias ProxyCacheServer = com.google.android.exoplayer2.upstream.cache.SimpleCache

typealias LimitedDiskUsage = com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
