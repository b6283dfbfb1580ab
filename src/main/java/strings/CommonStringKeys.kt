package strings

/**
 * The app's own string keys: the names of its string resources (R.string). The i18n updater
 * accepts server texts only for these keys.
 */
typealias CommonStringKeys = com.cydanix.R.string
