package app.metadata

import Jr.b0_2
import Sr.A_2
import Sr.B_2
import `is`.b_2
import bs.s_2

object RepeatableAnnotations {
    /**
     * LinkedHashSet keeps the listed order and drops duplicate ids.
     */
    val repeatableNames: Set<b_2> = listOf(
        B_2.a,
        B_2.l,
        B_2.m,
        B_2.d,
        B_2.f,
        B_2.i
    ).mapTo(LinkedHashSet()) { b_2.m(it) }
    val repeatableClassId: b_2 = b_2.m(B_2.j)

    fun hasRepeatable(klass: s_2): Boolean {
        var found = false
        klass.a(object : s_2.c_2 {
            override fun a(classId: b_2, source: b0_2): s_2.a_2? {
                // found becomes true if any visited classId equals A_2.a.a(), and it is never
                // reset.
                if (classId == A_2.a.a()) found = true
                return null
            }

            override fun visitEnd() {}
        }, null)
        return found
    }
}
