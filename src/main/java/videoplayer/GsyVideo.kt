package videoplayer

/** GSYVideoPlayer's video manager, under the names the project uses. */
typealias GsyVideoBridge = com.shuyu.gsyvideoplayer.GSYVideoBaseManager

/** The decoder a video manager plays through. */
typealias VideoController = com.shuyu.gsyvideoplayer.player.IPlayerManager

/** The default decoder. */
typealias GsyVideoController = com.shuyu.gsyvideoplayer.player.SystemPlayerManager
