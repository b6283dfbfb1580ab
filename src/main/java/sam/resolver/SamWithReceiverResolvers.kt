/*
 * Bundles the given SAM-with-receiver resolvers with a storage-manager cache that maps ClassKey to
 * a nullable KotlinType.
 */
package sam.resolver

import classes.ClassKey
import storage.StorageManager
import types.KotlinType

class SamWithReceiverResolvers(
    storageManager: StorageManager,
    @JvmField val samWithReceiverResolvers: Iterable<Any>
) : SamResolverProvider {
    @JvmField
    val resolverCache =
        storageManager.createCache<ClassKey, KotlinType?>()
}
