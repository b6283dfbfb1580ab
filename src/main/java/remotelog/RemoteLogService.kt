package remotelog

/**
 * A log sink that sends lines to the remote log store; looked up through ServiceLocator, so with
 * none registered nothing is sent.
 */
interface RemoteLogService {
    fun i(tag: String, msg: String)
}
