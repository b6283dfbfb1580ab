package api

/** Told when the report center starts sending a report. */
interface ReportCallback<T> {
    fun onStart()
}
