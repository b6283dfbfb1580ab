/*
 * Holds a JSON response as an unparsed string that may be null.
 */
package app.rawjson

data class RawJsonResult(val resultJson:String?)
