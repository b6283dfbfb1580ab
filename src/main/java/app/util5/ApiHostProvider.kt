/*
 * Returns the test host's base URL when isTest is true, otherwise the production one.
 */
package app.util5

object ApiHostProvider {
    fun getBaseUrl(isTest: Boolean): String {
        return if (isTest) {
            "https://h5-test.service.example"
        } else {
            "https://h5.service.example"
        }
    }
}
