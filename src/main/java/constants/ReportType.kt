package constants

/**
 * The report[report_type] value of a report sent from the report center (REPORT = a report of a
 * member, as the chat's risk-hint report sends "1").
 */
enum class ReportType(val value: Int) {
    REPORT(1)
}
