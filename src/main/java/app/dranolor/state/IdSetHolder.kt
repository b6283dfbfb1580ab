/*
 * Process-wide pair of mutable string-id sets shared by callers.
 */
package app.dranolor.state

object IdSetHolder {
    var processingIds = HashSet<String>()
    var processedIds = HashSet<String>()
}
