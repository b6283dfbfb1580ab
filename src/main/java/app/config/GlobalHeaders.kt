/*
 * Holds optional header values that are all null by default, with enable defaulting to true and
 * isPublish to false; every property is a var, so the globalHeaders DSL block can set them in
 * place.
 */
package app.config

data class GlobalHeaders(

    var codeTag: String? = null,

    var apiKey: String? = null,

    var channel: String? = null,

    var memberId: String? = null,

    var uuid: String? = null,

    var agoraSdkVersion: String? = null,

    var enable: Boolean = true,

    var language: String? = null,

    var gaid: String? = null,

    var timeZone: String? = null,

    var isPublish: Boolean = false,

    var appType: String? = null,

    var isoCode: String? = null,

    var adid: String? = null,

    var umid: String? = null,

    var buildId: String? = null

)
