/*
 * Typed context that exposes a nullable outer context as a read-only property.
 */
package app.descriptor

import context.OuterContext

interface HasOuterContext : TypedContext {
    val outerContext: OuterContext?
}
