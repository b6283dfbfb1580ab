/*
 * Groups nested settings and interceptor on/off flags in one mutable holder; every property has a
 * default, so an empty constructor call is enough.
 */
package app.config

data class FeatureConfig(

    var globalHeaders: GlobalHeaders = GlobalHeaders(),

    var appInfo: AppInfo = AppInfo(),

    var urlReplace: UrlReplace = UrlReplace(),

    var fieldEncryption: FieldEncryption = FieldEncryption(),

    var customToken: SwitchConfig = SwitchConfig(),

    var hostSwitch: HostSwitch = HostSwitch(),

    var refreshTokenInterceptor: Boolean = false,

    var businessSignInterceptor: Boolean = false,

    var dynamicHostInterceptor: Boolean = false,

    var galroVikInterceptor: Boolean = false,

    var httpLatencyInterceptor: Boolean = false

) {
    /**
     * 支持 Kotlin DSL 配置：
     * globalHeaders {
     *     enable = true
     * }
     */
    fun globalHeaders(init: GlobalHeaders.() -> Unit) {
        // apply edits the existing instance and returns it, so values that init leaves alone keep
        // their earlier settings.
        globalHeaders = globalHeaders.apply(init)
    }
}
