// Short package name standing for Google sign-in's com.google.android.gms.auth.api.signin types.
package Y6

typealias GoogleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignInClient
