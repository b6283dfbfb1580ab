/*
 * Marks serializable, mutually comparable objects that carry a creation date.
 */
package data

import java.io.Serializable
import java.util.Date

interface Dated : Serializable, Comparable<Dated> {

	val createdAt: Date

}
