package com.cydanix

import app.util5.DateTimeUtils
import java.util.Date

/** [date] in [pattern] (SimpleDateFormat form), e.g. "yyyy. MM. dd HH:mm:ss". */
fun formatDate(date: Date?, pattern: String?): String = DateTimeUtils.formatDate(date, pattern)
