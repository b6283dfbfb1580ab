/*
 * Fetches CommonService lazily from the shared registry and caches it; a null result isn't cached,
 * so each later read asks the registry again.
 */
package core.common

import service.CommonService
import service.ServiceLocator as ServiceRegistry

/** event 模块内部使用 serviceLocator */
object ServiceLocator {
    val logger get() = CoreCommon.logger
    private var cachedService: CommonService? = null
    val service: CommonService?
        get() {
            if (cachedService == null) {
                cachedService = ServiceRegistry.getService(CommonService::class.java)
            }
            return cachedService
        }
}
