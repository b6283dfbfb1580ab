package app.metadata

import Jr.b0_2
import Sr.A_2
import Sr.B_2
import `is`.b_2
import bs.s_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

object RepeatableAnnotations {
    /**
     * LinkedHashSet keeps the listed order and drops duplicate ids.
     */
    val repeatableNames: Set<b_2> = listOf(
        B_2.METADATA_FQ_NAME,
        B_2.JETBRAINS_NOT_NULL_ANNOTATION,
        B_2.JETBRAINS_NULLABLE_ANNOTATION,
        B_2.TARGET_ANNOTATION,
        B_2.RETENTION_ANNOTATION,
        B_2.DOCUMENTED_ANNOTATION
    ).mapTo(LinkedHashSet()) { b_2.topLevel(it) }
    val repeatableClassId: b_2 = b_2.topLevel(B_2.REPEATABLE_ANNOTATION)

    fun hasRepeatable(klass: s_2): Boolean {
        var found = false
        klass.loadClassAnnotations(object : KotlinJvmBinaryClass.AnnotationVisitor {
            override fun visitAnnotation(classId: b_2, source: b0_2): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                // found becomes true if any visited classId equals the repeatable-container meta annotation, and it is never
                // reset.
                if (classId == A_2.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) found = true
                return null
            }

            override fun visitEnd() {}
        }, null)
        return found
    }
}
