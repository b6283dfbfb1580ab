package Cr

import Dr.L_2
import Dr.o_2
import kotlin.reflect.KFunction

/**
 * Converts this function to a [KFunction] instance if its class carries Kotlin metadata with
 * serialized function data, as it does when compiled from a lambda expression such as:
 * ```
 * val fn1 = { x: Int -> x }
 * val fn2: Function1<Int, *> = { x -> x }
 * val fn3: (Int) -> Int = { x -> x }
 * ```
 * Returns `null` otherwise.
 */
public val <R> kotlin.Function<R>.reflect: KFunction<R>?
    get() {
        // Classes without Kotlin Metadata, such as Java lambdas, yield null.
        val metadata = this::class.java.getAnnotation(Metadata::class.java) ?: return null
        // An empty data1 carries no serialized function, so null is returned.
        val data1 = metadata.data1.takeIf { it.isNotEmpty() } ?: return null
        val (nameResolver, proto) = hs.i_2.j(data1, metadata.data2)

        // Infix and binds tighter than !=, so this reads as (extraInt and 8) != 0.
        @Suppress("UNCHECKED_CAST")
        return o_2(
            Dr.f_2.d,
            L_2.h(
                this::class.java,
                proto,
                nameResolver,
                fs.g_2(proto.g0()),
                hs.e_2(metadata.metadataVersion, metadata.extraInt and 8 != 0),
                LoadFunctionRef
            )
        ) as KFunction<R>
    }
