/*
 * Holds short string keys and three integer mode values as compile-time constants. Each getter
 * only returns its matching constant, so reading the getter and reading the constant give the same
 * value.
 */
package app.core2

object Keys {
    const val versionKey = "v"
    const val deviceKey = "d"
    const val installKey = "i"
    const val webKey = "w"
    const val eventKey = "e"
    const val experimentKey = "exp"
    const val appKey = "app"
    /**
     * The mode values run 0, 1 and 2, in the order first, second and third.
     */
    const val firstMode = 0
    const val secondMode = 1
    const val thirdMode = 2
    fun getVersionKey(): String {
        return versionKey
    }

    fun getDeviceKey(): String {
        return deviceKey
    }

    fun getExperimentKey(): String {
        return experimentKey
    }

    fun getInstallKey(): String {
        return installKey
    }

    fun getEventKey(): String {
        return eventKey
    }

    fun getWebKey(): String {
        return webKey
    }

    fun getFirstMode(): Int {
        return firstMode
    }

    fun getSecondMode(): Int {
        return secondMode
    }

    fun getThirdMode(): Int {
        return thirdMode
    }

    fun getAppKey(): String {
        return appKey
    }
}
