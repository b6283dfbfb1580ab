package com.alrivio.base.adapter.gson

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken

/**
 * Told about each JSON value that GsonFactory's Gson skipped because its token did not fit the
 * declared type.
 */
interface ParseExceptionCallback {
    fun onParseListItemException(typeToken: TypeToken<*>?, fieldName: String?, listItemJsonToken: JsonToken?)

    fun onParseMapItemException(typeToken: TypeToken<*>?, fieldName: String?, mapItemKey: String?, mapItemJsonToken: JsonToken?)

    fun onParseObjectException(typeToken: TypeToken<*>?, fieldName: String?, jsonToken: JsonToken?)
}
