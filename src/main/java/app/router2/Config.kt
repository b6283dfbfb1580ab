/*
 * Holds the two router flags, debug and publish, with equality and hash over both and a shallow
 * clone from Object.clone, which is enough because both fields are plain booleans.
 */
package app.router2

class Config(
    var debug: Boolean = false,
    var publish: Boolean = false
) : Cloneable {
    public override fun clone(): Config = super.clone() as Config

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Config -> false
            debug != other.debug -> false
            publish != other.publish -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = if (debug) 1 else 0
        // Example: debug true and publish false give 31 * 1 + 0 = 31; debug false and publish true
        // give 1.
        result = 31 * result + if (publish) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Config(debug=$debug, isPublish=$publish)"
    }
}
