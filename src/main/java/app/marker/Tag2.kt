package app.marker

/**
 * Generic marker interface
 */
interface Tag2 {
}
