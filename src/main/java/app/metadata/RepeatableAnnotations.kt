/*
 * Uses Kotlin reflection's internal binary-class model to check whether a compiled class carries
 * the repeatable-container meta annotation. It also holds ClassIds for a fixed set of JVM
 * annotation names. hasRepeatable walks the class-level annotations with a visitor and records a
 * match in a local flag.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

object RepeatableAnnotations {
    /**
     * Top-level ClassIds for the metadata, JetBrains nullability, Target, Retention and Documented
     * annotations, kept in insertion order by the LinkedHashSet.
     */
    val repeatableNames: Set<ClassId> = listOf(
        JvmAnnotationNames.METADATA_FQ_NAME,
        JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
        JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
        JvmAnnotationNames.TARGET_ANNOTATION,
        JvmAnnotationNames.RETENTION_ANNOTATION,
        JvmAnnotationNames.DOCUMENTED_ANNOTATION
    ).mapTo(LinkedHashSet()) { ClassId.topLevel(it) }
    val repeatableClassId: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

    fun hasRepeatable(klass: KotlinJvmBinaryClass): Boolean {
        var found = false
        klass.loadClassAnnotations(object : KotlinJvmBinaryClass.AnnotationVisitor {
            override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                // found becomes true if any visited classId equals the repeatable-container meta annotation, and it is never
                // reset.
                if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) found = true
                // Returning null skips this annotation's arguments, since only its ClassId is
                // compared.
                return null
            }

            override fun visitEnd() {}
        }, null)
        return found
    }
}
