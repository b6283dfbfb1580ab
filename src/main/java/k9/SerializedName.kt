// Short package name standing for Gson's annotations: the callers' k9.c_2 and k9.SerializedName
// are com.google.gson.annotations.SerializedName.
package k9

typealias c_2 = com.google.gson.annotations.SerializedName
typealias SerializedName = com.google.gson.annotations.SerializedName
