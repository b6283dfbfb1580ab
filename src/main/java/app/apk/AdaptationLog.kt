package app.apk

import app.log2.LogFacade
import app.log2.Logger as ModuleLogger

/**
 * The log of the SDK parts (ciphers, device tokens, set-up), module "sdk"; SdkDefaults.logConfig
 * hands it out.
 */
class AdaptationLog private constructor() {

    private val logger: ModuleLogger by lazy { LogFacade.createLogger("sdk") }

    fun log(tag: String?, msg: String?) = logger.i(tag ?: TAG, msg)

    /** The same as [log]. */
    fun LOG(tag: String?, msg: String?) = log(tag, msg)

    companion object {
        private const val TAG = "AdaptationLog"

        @JvmStatic
        val instance: AdaptationLog by lazy { AdaptationLog() }
    }
}
