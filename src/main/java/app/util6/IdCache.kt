/*
 * Shared in-memory id set; callers change its contents, since reassignment is private.
 */
package app.util6

object IdCache {
    var ids: HashSet<String> = HashSet()
        private set
}
