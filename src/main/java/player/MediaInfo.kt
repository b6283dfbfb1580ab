package player

/**
 * What a player plays: the file path or URL in [path]; [type] 1 is a local file.
 */
class MediaInfo {
    var path: String? = null
    var type: Int = 0
}
