package app.typecheck

import app.reflect.KClass
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal abstract class TypeIdRegistry<K : Any, V : Any>() {
    private val idPerType = ConcurrentHashMap<String, Int>()
    private val nextId = AtomicInteger(0)

    /**
     * Values of a concurrent map, so ids added later may or may not appear.
     */
    fun getAllIds(): Collection<Int> = idPerType.values

    /**
     * Returns an accessor bound to the id of the given [kClass]
     */
    fun <T : V, KK : K> typedKey(kClass: KClass<KK>): FuncSwitchListener<K, V, T> = FuncSwitchListener(idOf(kClass))

    /**
     * Returns an atomic increasing integer id for the given [kClass]
     */
    fun <T : K> idOf(kClass: KClass<T>): Int =
        idOfName(kClass.qualifiedName!!)

    /**
     * Implementations must call defaultValue only for an absent key, since each call consumes an
     * id and leaves a gap.
     */
    abstract fun findOrPut(map: ConcurrentHashMap<String, Int>, key: String, defaultValue: (String) -> Int): Int

    /**
     * Ids start at 0 and follow first-request order. A repeat name gets the same id only if
     * findOrPut returns the stored value.
     */
    fun idOfName(keyQualifiedName: String): Int =
        findOrPut(idPerType, keyQualifiedName) { nextId.getAndIncrement() }
}
