/*
 * Single no-argument callback that carries a signal but no result data.
 */
package family2

interface FamilyCreateSuccessCallback {
    fun createFamilySuccess()
}
