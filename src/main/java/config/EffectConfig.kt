package config

/**
 * Whether the boss games play their SVGA effects. The app has no setting that turns room effects
 * off, so they are always on.
 */
object EffectConfig {
    fun isEffectEnabled(): Boolean = true
}
