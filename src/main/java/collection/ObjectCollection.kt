/*
 * Abstract base for Kotlin read-only collections holding any nullable elements.
 */
package collection

abstract class ObjectCollection: Collection<Any?>
