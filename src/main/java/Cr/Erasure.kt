package Cr

import Dr.A_2
import Dr.D_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * Returns the runtime class of an object that corresponds to this classifier.
 *
 * If this is a type parameter, returns the erasure of its first upper bound whose class is neither
 * an interface nor an annotation class, else of its first upper bound, or [Any] if it has none.
 *
 * @throws D_2 if this classifier is neither a class nor a type parameter
 */
val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // Prefers the first bound whose classifier is a ClassDescriptor that is neither INTERFACE nor
            // ANNOTATION_CLASS. For bounds CharSequence and Number this yields Number. A bound
            // that is itself a type parameter recurses.
            this.upperBounds.firstOrNull {
                // Casts each bound to A_2, so a KType from another implementation throws
                // ClassCastException.
                val classifier = (it as A_2).j().M0().p()
                classifier is ClassDescriptor && classifier.kind != ClassKind.INTERFACE && classifier.kind != ClassKind.ANNOTATION_CLASS
            }?.jvmErasure ?: this.upperBounds.firstOrNull()?.jvmErasure ?: Any::class
        }
        else -> throw D_2("Cannot calculate JVM erasure for type: $this")
    }

/**
 * Returns the runtime class of an object that corresponds to this type.
 *
 * @throws D_2 if this type has no classifier
 */
val KType.jvmErasure: KClass<*>
    get() = this.classifier?.jvmErasure ?: throw D_2("Cannot calculate JVM erasure for type: $this")
