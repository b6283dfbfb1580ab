package videolog

/** The database in which ExoPlayer's SimpleCache keeps its index of cached spans (exoplayer-core). */
typealias CacheLogger = com.google.android.exoplayer2.database.ExoDatabaseProvider
