package app.util4

// Checks by name whether this throwable is, or extends, ProcessCanceledException.
fun Throwable.getProcessCanceledException(): Boolean {
    var c: Class<*>? = javaClass
    while (c != null) {
        // Matching by name needs no compile-time dependency on that class and also matches a copy
        // from another class loader.
        if (c.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }

        c = c.superclass
    }

    return false
}

// Always throws the given throwable; the return type only lets callers write "throw rethrow(e)".
fun rethrow(e: Throwable): RuntimeException {
    throw e
}
