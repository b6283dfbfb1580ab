/*
 * A singleton function reference whose invoke returns p1.loadFunction(p2), while getName, getOwner
 * and getSignature describe it to reflection as the loadFunction member of x_2.
 */
package Cr

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import ws.x_2

/**
 * Arity 2 matches the two parameters of invoke, which are x_2 and ProtoBuf.Function.
 */
object LoadFunctionRef : FunctionReference(2), (x_2, ProtoBuf.Function) -> SimpleFunctionDescriptor {

    override fun invoke(p1: x_2, p2: ProtoBuf.Function): SimpleFunctionDescriptor {
        return p1.loadFunction(p2)
    }

    override fun getName() = "loadFunction"
    override fun getOwner() = x_2::class
    /**
     * JVM descriptor form: one ProtoBuf$Function parameter returning SimpleFunctionDescriptor; it
     * must stay consistent with getName and invoke.
     */
    override fun getSignature() =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
}
