/*
 * Creates a thread that runs block, applies only the options given, and then starts it if asked.
 */
package thread

fun newThread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit): Thread {
    val thread = object: Thread() {
        override fun run() {
            block.invoke()
        }
    }
    // Options are set before start because the daemon flag cannot change once the thread runs. The
    // default priority of -1 keeps the inherited value.
    if(isDaemon)
        thread.isDaemon = true
    if(priority > 0)
        thread.priority = priority
    if(name != null)
        thread.name = name
    if(contextClassLoader != null)
        thread.contextClassLoader = contextClassLoader
    if(start)
        thread.start()
    return thread
}
