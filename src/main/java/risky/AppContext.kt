package risky

/**
 * The settings the risk module shares: the storage key of the device id (umid) that the device
 * token report gets back, and the action a report names when its caller gives none.
 */
object AppContext {

    /** Key of the umid in the fallback storage (written by RiskyManager, read on requests and by APM). */
    const val storageKey = "key_risky_umid"

    fun getUmidKey(): String = storageKey

    /** The action of a device-token report that names none (the start-up report names "pre"). */
    fun getDefaultAction(): String = "default"
}
