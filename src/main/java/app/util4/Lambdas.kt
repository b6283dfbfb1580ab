/*
 * Holds shared, stateless function objects: identity, a predicate that always returns true, a
 * function that always returns null, and no-op consumers taking one to three arguments. Each is
 * created once when the object is initialised, so callers reuse the same instance.
 */
package app.util4

object Lambdas {

    val identity: (Any?) -> Any? = IdentityLambda()

    private class IdentityLambda : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            return p1
        }
    }

    val alwaysTrue: (Any?) -> Boolean = AlwaysTrueLambda()

    /**
     * Returns the single untyped instance with no cast. Kotlin function types are contravariant in
     * their parameter, so an (Any?) -> Boolean is accepted as a (T) -> Boolean for any T.
     */
    fun<T> alwaysTrue(): (T) -> Boolean {
        return alwaysTrue
    }


    private class AlwaysTrueLambda() : (Any?) -> Boolean {
        override fun invoke(p1: Any?): Boolean {
            return true
        }
    }

    val alwaysNull: (Any?) -> Any? = NullLambda()

    private class NullLambda : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            return null
        }
    }

    val unitConsumer: (Any?) -> Unit = UnitConsumer()

    private class UnitConsumer : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
        }
    }


    val unitBiConsumer: (Any?, Any?)->Unit = UnitBiConsumer()

    private class UnitBiConsumer : (Any?, Any?)->Unit {
        override fun invoke(p1: Any?, p2: Any?) {
        }
    }


    val unitTriConsumer: (Any?, Any?, Any?)->Unit = UnitTriConsumer()

    fun unitTriConsumer(): (Any?, Any?, Any?)->Unit {
        return unitTriConsumer
    }

    private class UnitTriConsumer : (Any?, Any?, Any?)->Unit {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        }
    }
}
