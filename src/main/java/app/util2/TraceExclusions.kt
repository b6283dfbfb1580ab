package app.util2

/**
 * 接口排除调用记录字段
 *
 * 避免视频帧等高频方法打印过多内容, 不影响调试
 */
internal val excludedMethods: List<String> = listOf("pushVideoFrame")
