/*
 * Holds a list of NetworkClient instances; clearClients empties it.
 */
package httpclient

class ClientRegistry {
    private val tag: String = ClientRegistry::class.java.simpleName
    private val clients = arrayListOf<NetworkClient>()
    fun clearClients() {
        clients.clear()
    }

}
