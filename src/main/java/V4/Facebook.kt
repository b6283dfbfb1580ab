// Short package name standing for the Facebook SDK's com.facebook types.
package V4

typealias F_2 = com.facebook.HttpMethod
typealias o_2 = com.facebook.FacebookException
