package app.res

/**
 * Holds the app-wide resource settings given at start (the resource id of the app's default
 * resource), for the modules that read it later.
 */
object ResModule {

    val config = Config()

    fun initialize(init: (Config) -> Unit) {
        init(config)
    }

    fun getResourceId(): Int = config.resourceId

    class Config {
        var resourceId: Int = 0
            private set

        fun setResourceId(resourceId: Int) {
            this.resourceId = resourceId
        }
    }
}
