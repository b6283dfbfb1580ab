package ttlog

/** A log sink a module can register in ModuleServices; the home screen writes its trace lines through it. */
interface TTLogService {
    fun i(tag: String, msg: String)
}
