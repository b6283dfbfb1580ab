package text

import app.text.isNullish

/** True when the text is neither null nor nullish (the opposite of [isNullish]). */
fun String?.notNullish(): Boolean = !isNullish()
