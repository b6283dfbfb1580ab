package app.math

/**
 * Base of the app's math helpers (FloatRounding).
 */
abstract class BaseMath
