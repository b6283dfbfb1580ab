package crashinfo

import app.collector.NativeCrashCollector
import java.io.File

/**
 * Reads a crash record (the file the crash collectors wrote, or the record text handed over as
 * "emergency" when no file could be written) into the flat key/value map that the crash
 * reporter uploads: crash_type, record_time, start_at, rooted, foreground, reason, java_stack,
 * native_stack, backtrace, signal, code, instance_id, and the custom info (member_id, code_tag).
 */
object CrashInfoCollector {

    private val headerKeys = mapOf(
        "Crash type" to "crash_type",
        "Crash time" to "record_time",
        "Start time" to "start_at",
        "Rooted" to "rooted",
        "App ID" to "app_id",
        "App version" to "app_version",
        "API level" to "api_level",
        "OS version" to "os_version",
        "Model" to "model",
        "Brand" to "brand"
    )

    private val sections = mapOf(
        "java stacktrace:" to "java_stack",
        "native stacktrace:" to "native_stack",
        "backtrace:" to "backtrace",
        "memory info:" to "memory_info",
        "other threads:" to "other_threads",
        "logcat:" to "logcat"
    )

    private val signalLine = Regex("""^signal (\d+) \(([^)]*)\), code (-?\d+) \(([^)]*)\)""")

    @JvmStatic
    fun collect(logPath: String?, emergency: String?): Map<String, String> {
        val text = when {
            logPath != null && File(logPath).isFile -> File(logPath).readText()
            emergency != null -> emergency
            else -> return emptyMap()
        }
        return parse(text)
    }

    @JvmStatic
    fun parse(text: String): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        var section: String? = null
        val body = StringBuilder()
        fun endSection() {
            val key = section ?: return
            out[key] = body.toString().trimEnd()
            body.setLength(0)
            section = null
        }
        for (line in text.lines()) {
            if (line == NativeCrashCollector.RECORD_BEGIN) continue
            val sectionKey = sections[line.trim()]
            if (sectionKey != null) {
                endSection()
                section = sectionKey
                continue
            }
            if (section != null) {
                if (line.isEmpty()) endSection() else body.append(line).append('\n')
                continue
            }
            val m = signalLine.find(line)
            if (m != null) {
                out["signal"] = "${m.groupValues[1]} (${m.groupValues[2]})"
                out["code"] = "${m.groupValues[3]} (${m.groupValues[4]})"
                continue
            }
            val colon = line.indexOf(": ")
            if (colon <= 0) continue
            val name = line.substring(0, colon)
            val value = line.substring(colon + 2).trim().removeSurrounding("'")
            val key = headerKeys[name] ?: if (name.contains(' ')) null else name
            if (key != null && !out.containsKey(key)) out[key] = value
        }
        endSection()
        // The reason is the first line of the Java stack (the exception and its message).
        out["java_stack"]?.lineSequence()?.firstOrNull()?.let { out["reason"] = it }
        return out
    }
}
