package json

// The JSON field-name annotations of the beans. The beans are read and written with Gson, so
// each name stands for Gson's own annotation and the names on the wire stay as written.

typealias SerializedName = com.google.gson.annotations.SerializedName

typealias FieldName = com.google.gson.annotations.SerializedName

typealias JsonKey = com.google.gson.annotations.SerializedName

typealias JsonField = com.google.gson.annotations.SerializedName
