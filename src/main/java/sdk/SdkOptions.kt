package sdk

import app.log2.LogFacade
import app.log2.Logger
import app.setup.AppInitializer

/**
 * The options the security SDK was started with: the config that AppInitializer keeps.
 */
internal object SdkOptions {

    @JvmStatic
    fun get(): AppInitializer.Config = AppInitializer.getConfig()
}

/** The log of the security SDK (signing, session, guard), module "sdk". */
val logger: Logger = LogFacade.createLogger("sdk")
