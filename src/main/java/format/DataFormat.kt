package format

/**
 * How a route parameter is put into a Bundle and read back: AUTO by its runtime type (String,
 * Int, Long, ...), JSON as a JSON string, SERIALIZABLE, PARCELABLE or PARCELABLE_LIST as such.
 */
enum class DataFormat {
    AUTO,
    JSON,
    SERIALIZABLE,
    PARCELABLE,
    PARCELABLE_LIST
}
