package naming

/**
 * JSON field name of a bean property; beans are parsed with Gson, so this is Gson's SerializedName.
 */
typealias JsonFieldName = com.google.gson.annotations.SerializedName
