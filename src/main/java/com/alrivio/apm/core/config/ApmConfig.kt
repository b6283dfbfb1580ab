/*
 * Holds the top-level monitoring settings: flags, identity strings, the log endpoint and nested
 * collect and uploader configs. The collect and uploader functions let callers edit those nested
 * objects in place.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep

@Keep
class ApmConfig {
  var debug: Boolean = false

  var enableTestUpload: Boolean = false

  var enableTraceLog: Boolean = false

  var codeTag: String = ""

  var channel: String = ""

  var userId: String = ""

  var abi: String = ""

  var umid: String = ""

  var appType: String = ""

  var endpoint: String = ALIYUN_ENDPOINT

  var slsHttpDnsSwitch: Boolean = true

  var countryCode: String = ""

  var collect: CollectConfig = CollectConfig()

  /**
   * Runs init with the existing collect object as receiver. For example, collect {
   * initialUploadDelay = 0 } changes that field and keeps the same object.
   */
  fun collect(init: CollectConfig.() -> Unit) {
    collect.init()
  }

  var uploader: UploaderConfig = UploaderConfig()

  fun uploader(init: UploaderConfig.() -> Unit) {
    uploader.init()
  }

  /**
   * Prints only six fields; endpoint, umid, countryCode and the nested configs are left out.
   */
  override fun toString() = "ApmConfig(debug:$debug,codeTag:$codeTag,channel:$channel,userId:$userId,abi: $abi,enableTestUpload:$enableTestUpload)"

  companion object {
    const val ALIYUN_ENDPOINT = "https://log-global.aliyuncs.com"
  }
}
