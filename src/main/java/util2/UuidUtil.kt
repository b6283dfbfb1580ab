/*
 * Makes random 32-character UUIDs without dashes; uuid stays fixed per process.
 */
package util2

import java.util.UUID

object UuidUtil {

    val uuid: String = generateUuid()

    fun generateUuid(): String {
        val uuid = UUID.randomUUID().toString()
        return uuid.replace("-", "")
    }

}
