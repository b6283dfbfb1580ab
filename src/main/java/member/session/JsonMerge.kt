/*
 * Merges properties into target in place: nested objects on both sides are merged recursively, and
 * any other value replaces target's, which is returned.
 */
package member.session

import org.json.JSONObject

fun mergeJson(target: JSONObject, properties: JSONObject): JSONObject {
    val iter = properties.keys()
    while (iter.hasNext()) {
        val key = iter.next()
        val original = target.opt(key)
        val patch = properties.opt(key)
        if (original is JSONObject && patch is JSONObject) {
            mergeJson(original, patch)
        } else {
            target.put(key, patch)
        }
    }
    return target
}
