/*
 * Interface whose companion getInstance always returns null, so every caller receives no instance.
 */
package provider

interface ProviderHolder {

    companion object {
        fun getInstance(): ProviderHolder? {
            return null
        }
    }
}
