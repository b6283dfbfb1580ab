/*
 * Holds mutable settings for two token SDKs, one group prefixed ali and one prefixed sm, each with
 * keys, init limits, token-length caps and extra string maps.
 */
package app.cytebex

/**
 * Every field has a default, so DeviceConfig() starts with empty keys, maps and set.
 */
data class DeviceConfig(
    // aliyun config
    var aliKey: String = "",
    var aliMaxInitCount: Int = 10,
    var aliInitInternal: Long = 1000,
    var aliMaxTokenLen: Int = 1024,
    var aliEnableCache: Boolean = false,
    var aliyunOptions: Map<String, String> = emptyMap(),

    var smPubKey: String = "",
    var smProxyServer: String = "",
    var smConfServer: String = "",
    var smOrg: String = "",
    var smAppId: String = "",
    var smArgs: Map<String, String> = emptyMap(),
    var smMaxTokenLen: Int = 1024,
    var smMaxInitCount: Int = 20,
    var smMaxInitInternal: Long = 2000,
    var smExcludes: Set<String> = emptySet(),
    var aliDelayTime: Long = 0

    )
