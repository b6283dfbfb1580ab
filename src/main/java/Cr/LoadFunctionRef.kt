package Cr

import Jr.a0_2
import ds.i_2
import kotlin.jvm.internal.FunctionReference
import ws.x_2

/**
 * Arity 2 matches the two parameters of invoke, which are x_2 and i_2.
 */
object LoadFunctionRef : FunctionReference(2), (x_2, i_2) -> a0_2 {

    override fun invoke(p1: x_2, p2: i_2): a0_2 {
        return p1.loadFunction(p2)
    }

    override fun getName() = "loadFunction"
    override fun getOwner() = x_2::class
    /**
     * Describes loadFunction's JVM signature and must change if its parameter or return types
     * change.
     */
    override fun getSignature() =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
}
