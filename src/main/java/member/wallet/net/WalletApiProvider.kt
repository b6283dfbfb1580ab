/*
 * Hands out one shared WalletRepository instance as the WalletService implementation.
 */
package member.wallet.net

object WalletApiProvider {
    private var impl: WalletRepository = WalletRepository()
    fun getImpl(): WalletService {
        return impl
    }
}
