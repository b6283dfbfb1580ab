/*
 * Holds one shared type token parameterized with HideableDiagnostic.
 */
package app.diagnostic

object DiagnosticTypes {
    val typeToken = object : Jr.a_2.a_3<HideableDiagnostic>() {}
}
