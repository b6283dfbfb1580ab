/*
 * Formats dates, timestamps and second counts as display strings, turning most failures into an
 * empty string or a default value. formatDate and formatTimestamp use the shared locale field. The
 * duration formatters split a second count into days, hours, minutes and seconds with integer
 * division and pad each part through padTwoDigits, so their output follows its range rule.
 */
package app.util5

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
object DateTimeUtils {
  private val TAG: String = DateTimeUtils::class.java.simpleName

  @JvmStatic
  private var locale: Locale = Locale.ENGLISH

  fun setLocale(locale: Locale) {
    this.locale = Locale.ENGLISH
  }

  @JvmStatic
  fun formatDate(date: Date?, format: String?): String {
    return try {
      // A null date gives "" without formatting; a null or invalid pattern throws inside the try
      // and also yields "".
      date?.let { SimpleDateFormat(format, locale).format(it) } ?: ""
    } catch (e: Exception) {
      e.printStackTrace()
      ""
    }
  }

  @JvmStatic
  fun getDayOfWeek(date: Date?): Int {
    return try {
      // Calendar numbers days from SUNDAY = 1 to SATURDAY = 7; a null date or any failure returns
      // 1.
      date?.let {
        val calendar = Calendar.getInstance()
        calendar.time = it
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        calendar[Calendar.DAY_OF_WEEK]
      } ?: 1
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      1
    }
  }

  @JvmStatic
  fun isToday(date: Date?): Boolean {
    return try {
      // Compares calendar-day strings in the default time zone; a null date formats to "" and so
      // never matches today.
      val todayStr = formatDate(date, "yyyy-MM-dd")
      val todayDate = formatDate(Date(), "yyyy-MM-dd")
      todayStr == todayDate
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      false
    }
  }

  @JvmStatic
  fun todayDate(): String {
    return formatDate(Date(), "yyyy-MM-dd")
  }

  fun formatTimestamp(ts: Long): String {
    return try {
      val date = Date(ts)
      // The timestamp is milliseconds since the epoch, shown to the minute in the default time
      // zone.
      SimpleDateFormat("yyyy-MM-dd HH:mm", locale).format(date)
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      ""
    }
  }

  fun formatSecondsAsDays(secs: Long): String {
    return when {
      secs <= 0 -> {
        "0"
      }

      else -> {
        // Rounds up to whole days: 90000 s is 1 day plus 3600 s, so the result is "2"; exactly
        // 86400 s gives "1", and zero or negative input gives "0".
        val oneDay = 24 * 60 * 60L
        val cc = secs / oneDay
        if ((secs % oneDay) > 0) {
          (cc + 1).toString()
        } else {
          (cc).toString()
        }

      }
    }
  }

  fun formatDayTime(secs: Int, dayStr: String = "day"): String {
    val second = secs.toLong()
    // Example: 90061 s gives d = 1, h = 1, m = 1 and s = 1, so the result is "1day 01:01:01" with
    // the default dayStr.
    var d: Long = second / 60 / 60 / 24
    var h = second - d * 60 * 60 * 24
    h /= 60 * 60
    var m = second - d * 60 * 60 * 24 - h * 60 * 60
    m /= 60
    var s = second - d * 60 * 60 * 24 - h * 60 * 60 - m * 60
    // Only negative input can make s negative here; each negative part prints as "00" and d is
    // clamped to 0, so -5 s gives "0day 00:00:00".
    if (s <= 0) {
      s = 0
    }
    val sstr = if (s > 0L) padTwoDigits(s) else "00"
    val mstr = if (m > 0L) padTwoDigits(m) else "00"
    val hstr = if (h > 0L) padTwoDigits(h) else "00"
    if (d < 1) {
      d = 0
    }
    return "$d$dayStr $hstr:$mstr:$sstr"
  }

  fun padTwoDigits(sec: Int): String {
    return padTwoDigits(sec.toLong())
  }

  /**
   * Values below 10 get a leading zero, values from 10 to 60 print unchanged, and anything above
   * 60 prints as "00".
   */
  fun padTwoDigits(sec: Long): String {
    return if (sec <= 60) {
      if (sec < 10) {
        "0$sec"
      } else {
        "" + sec
      }
    } else {
      "00"
    }
  }

  /**
   * 12:22:22
   */
  fun formatClockInt(secs: Int): String {
    return formatClock(secs.toLong())
  }

  /**
   * 12:22:22
   */
  fun formatClock(second: Long): String {
    // 计算小时数
    var h = second / 60 / 60
    // 计算分钟数
    var m = second - h * 60 * 60
    m /= 60
    // 计算秒数
    var s = second - h * 60 * 60 - m * 60
    if (s <= 0) {
      s = 0
    }
    val sstr = if (s > 0L) padTwoDigits(s) else "00"
    val mstr = if (m > 0L) padTwoDigits(m) else "00"
    val hstr = if (h > 0L) padTwoDigits(h) else "00"
    // Example: 3725 s gives "01:02:05", while 125 s drops the hour field and gives "02:05".
    return if (h > 0L) {
      "$hstr:$mstr:$sstr"
    } else {
      "$mstr:$sstr"
    }
  }

  /**
   * 12:30:40
   */
  fun formatClockHours(second: Long): String {
    // 计算小时数
    var h = second / 60 / 60
    // 计算分钟数
    var m = second - h * 60 * 60
    m /= 60
    // 计算秒数
    var s = second - h * 60 * 60 - m * 60
    if (s <= 0) {
      s = 0
    }
    val sstr = if (s > 0L) padTwoDigits(s) else "00"
    val mstr = if (m > 0L) padTwoDigits(m) else "00"
    val hstr = if (h > 0L) padTwoDigits(h) else "00"
    // Always returns three fields, so 125 s gives "00:02:05".
    return "$hstr:$mstr:$sstr"
  }

  /**
   * 12h30m40s
   */
  fun formatHumanDuration(second: Long): String {
    // 计算小时数
    var h = second / 60 / 60
    // 计算分钟数
    var m = second - h * 60 * 60
    m /= 60
    // 计算秒数
    var s = second - h * 60 * 60 - m * 60
    if (s <= 0) {
      s = 0
    }
    val sstr = if (s > 0L) padTwoDigits(s) else "00"
    val mstr = if (m > 0L) padTwoDigits(m) else "00"
    val hstr = if (h > 0L) padTwoDigits(h) else "00"
    // Example: 3725 s gives "01h02m05s", and 125 s gives "02m05s".
    return if (h > 0L) {
      "${hstr}h${mstr}m${sstr}s"
    } else {
      "${mstr}m${sstr}s"
    }
  }

  /** The Int form the countdown views pass. */
  fun formatMinutesSeconds(second: Int): String? = formatMinutesSeconds(second.toLong())

  /**
   * 30:40
   */
  fun formatMinutesSeconds(second: Long): String? {
    // 计算小时数
    var h = second / 60 / 60
    // 计算分钟数
    var m = second - h * 60 * 60
    m /= 60
    // 计算秒数
    var s = second - h * 60 * 60 - m * 60
    if (s <= 0) {
      s = 0
    }
    val sstr = if (s > 0L) padTwoDigits(s) else "00"
    val mstr = if (m > 0L) padTwoDigits(m) else "00"
    val hstr = if (h > 0L) padTwoDigits(h) else "00"
    // Only minutes within the hour and seconds are returned, so 3725 s gives "02:05".
    return "$mstr:$sstr"
  }
}
