package app.util5

/**
 * Number : dp to px
 */
val Number.dp: Int
    get() = ScreenUtils2.dpToPx(this)
