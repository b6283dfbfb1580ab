/*
 * Splits a URL string into an optional schema, a path, key=value query parameters and a fragment
 * ref, and returns them as an immutable ParsedUrl; the private constructor leaves the companion's
 * parse as the only way to build one.
 */
package app.route

import app.route.param.RouteParam

class ParsedUrl private constructor(
    val schema: String?,
    val path: String?,
    val parameters: List<RouteParam>,
    val ref: String?
) {
    companion object Parser {
        fun parse(url: String): ParsedUrl {
            var urlC = url
            val schema = Regex("[0-9a-zA-Z_]+://").find(urlC)?.value?.replace("://", "")
            val argsIdx = urlC.indexOf("?")
            if (!schema.isNullOrBlank()) {
                urlC = urlC.replaceFirst("${schema}:/", "")
            }
            val path = if (argsIdx>=0) {
                urlC.substringBefore("?")
            } else {
                urlC.substringBefore("#")
            }
            // Without a "?" the whole url (up to "#") is scanned for key=value pairs
            val paramsTemp = url.substringAfter("?").substringBefore("#").takeIf { it.isNotBlank() }?.split("&")?.mapNotNull {
                val param = it.split("=", limit = 2)
                val key = param.firstOrNull()
                val value = param.getOrNull(1)
                if(!key.isNullOrBlank() && !value.isNullOrBlank()) { RouteParam(key = key, value = value) } else null
            }
            val params = paramsTemp ?: emptyList()
            val refFromUrl = url.indexOf('#').let { idx -> if (idx>=0 && idx<url.length-1) url.substring(idx+1) else null }
            return ParsedUrl(schema,path,params,refFromUrl)
        }
    }
}
