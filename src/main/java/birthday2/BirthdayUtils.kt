/*
 * Supplies birthday helpers for a three-wheel year/month/day picker: an age clamped to at least
 * 18, a localized zodiac sign from month and day, an adulthood check on a hyphen-separated date,
 * and fillers that rebuild the month and day wheels. showBirthdayDialog ties these together. It
 * builds year labels from 75 to 18 years before the current year, can preselect a passed birthday,
 * and opens a ChooseBirthdayDialog. The wheel listeners share local label and position variables,
 * shrink the month and day wheels through fillMonthList and fillDayList, and refresh the shown age
 * and sign after each change. On confirm, the callback receives a zero-padded year-month-day
 * string built from wheel positions, plus the sign.
 */
package birthday2

import android.content.Context
import android.text.TextUtils
import resources.AppStrings.aquarius
import resources.AppStrings.aries
import resources.AppStrings.cancer
import resources.AppStrings.capricorn
import resources.AppStrings.dayUnit
import resources.AppStrings.gemini
import resources.AppStrings.leo
import resources.AppStrings.libra
import resources.AppStrings.monthUnit
import resources.AppStrings.pisces
import resources.AppStrings.sagittarius
import resources.AppStrings.scorpio
import resources.AppStrings.taurus
import resources.AppStrings.tipsText
import resources.AppStrings.virgo
import resources.AppStrings.yearUnit
import app.common2.parseIntOrZero
import app.locale2.LocaleManager.getString2
import app.log2.LogFacade
import com.cydanix.member.ttcard.bean.ItemSelectedData
import com.cydanix.member.ttcard.view.ChooseBirthdayDialog
import java.util.ArrayList
import java.util.Calendar

/**
 * Holds no state; every function reads the current date afresh through Calendar.getInstance, so
 * results depend on the moment of the call.
 */
object BirthdayUtils {

    /**
     * 根据出生年月日计算年龄，最小返回18
     */
    fun getAge(year: Int, month: Int, day: Int): Int {
        val calendar = Calendar.getInstance()
        var age = calendar[Calendar.YEAR] - year
        // Calendar.MONTH is zero-based, so one is added to compare it with the 1-12 month
        // parameter.
        val curMonth = calendar[Calendar.MONTH] + 1
        val curDay = calendar[Calendar.DAY_OF_MONTH]
        // Age drops by one while this year's birthday is still ahead; e.g. born month 6 day 15 and
        // today month 6 day 10 gives the year difference minus one.
        if (curMonth < month || curMonth == month && curDay < day) { // 今年生日还没到
            age--
        }
        // Any result of 18 or less, including a negative one from a future year, is reported as
        // 18, so callers can't tell an 18-year-old from a minor here.
        return if (age <= 18) 18 else age
    }

    /**
     * 根据月日返回星座
     */
    fun getConstellation(month: Int, day: Int): String {
        // Each month splits at one cutoff day: earlier days get the sign that began last month,
        // later days the sign that begins in this month; e.g. month 3 day 20 gives pisces and day
        // 21 gives aries. The day is not range-checked.
        when (month) {
            1 -> return getString2(if (day < 21) capricorn else aquarius).toString()
            2 -> return getString2(if (day < 20) aquarius else pisces).toString()
            3 -> return getString2(if (day < 21) pisces else aries).toString()
            4 -> return getString2(if (day < 21) aries else taurus).toString()
            5 -> return getString2(if (day < 22) taurus else gemini).toString()
            6 -> return getString2(if (day < 22) gemini else cancer).toString()
            7 -> return getString2(if (day < 23) cancer else leo).toString()
            8 -> return getString2(if (day < 24) leo else virgo).toString()
            9 -> return getString2(if (day < 24) virgo else libra).toString()
            10 -> return getString2(if (day < 24) libra else scorpio).toString()
            11 -> return getString2(if (day < 23) scorpio else sagittarius).toString()
            12 -> return getString2(if (day < 22) sagittarius else capricorn).toString()
        }
        // Months outside 1..12 yield an empty string.
        return ""
    }

    /**
     * 通过生日日期判断是否成年
     */
    fun isAdult(birthDay: String?): Boolean {
        // split never returns null for a non-null string, so only a null birthDay reaches the
        // false branch at the end.
        val birthdayInfoArr: List<String>? = birthDay?.split("-")
        if (birthdayInfoArr != null) {
            val calendar = Calendar.getInstance()
            val curYear: Int = calendar[Calendar.YEAR]
            // The check runs year, then month, then day, and decides as soon as one difference is
            // non-zero.
            val yearMinus: Int = curYear - parseIntOrZero(birthdayInfoArr?.get(0))
            if (yearMinus > 18) { // 今年减去出生年大于18，是成年
                return true
            } else if (yearMinus < 18) { // 今年减去出生年小于18，是未成年
                return false
            } else {// 今年减去出生年等于18，需要判断月份日期
                val curMouth: Int = calendar[Calendar.MONTH] + 1 //从零算起，需要加1
                val monthMinus: Int = curMouth - parseIntOrZero(birthdayInfoArr?.get(1))
                if (monthMinus > 0) { // 当前月份减去出生月份大于0，是成年
                    return true
                } else if (monthMinus < 0) { // 当前月份减去出生月份小于0，是未成年
                    return false
                } else {// 当前月份减去出生月份等于0，需要判断日期
                    val curDay: Int = calendar[Calendar.DAY_OF_MONTH]
                    val dayMinus: Int = curDay - parseIntOrZero(birthdayInfoArr?.get(2))
                    // Reaching the 18th birthday itself counts as adult: a day difference of 0
                    // returns true.
                    return dayMinus >= 0
                }
            }
        } else {
            return false
        }
    }

    /**
     * 根据指定年月份填充日数据
     * pickerViewDialog：用于日数据刷新
     * dayLists：用于存放日数据
     * storeDayList：用于日数据刷新
     * selectYearPosition：当前选中年的位置
     * selectMonthPosition：当前选中月的位置，从0算起
     * startSection：起始年，与 selectYearPosition 相加得到选中年
     * maxDay：最大日数，小于等于0或超过当月天数时取当月天数
     */
    fun fillDayList(
        pickerViewDialog: ChooseBirthdayDialog?,
        dayLists: ArrayList<String>,
        storeDayList: ArrayList<String>,
        selectYearPosition: Int,
        selectMonthPosition: Int,
        startSection: Int,
        maxDay: Int
    ) {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so selectMonthPosition + 1 names the following month,
        // and day 0 rolls back to the last day of the selected month; e.g. position 1 (February)
        // in a non-leap year resolves to its 28th, so getActualMaximum gives 28.
        calendar.set(selectYearPosition + startSection, selectMonthPosition + 1, 0)
        // maxDay caps the list only when it lies in 1..month length; e.g. 15 in a 31-day month
        // gives 15 entries, while -1, 0 or 40 fall back to the full month.
        var dayMax = if (maxDay == -1 || maxDay <= 0 || maxDay > calendar.getActualMaximum(
                Calendar.DAY_OF_MONTH
            )
        ) {
            calendar.getActualMaximum(
                Calendar.DAY_OF_MONTH
            )
        } else {
            maxDay
        }
        dayLists.clear()
        // Labels are two-digit numbers plus the localized day unit, so stripping that unit gives
        // back a number such as 05.
        for (day in 1..dayMax) {
            dayLists.add(
                "${
                    (if (day <= 9) {
                        "0"
                    } else {
                        ""
                    })
                }" + (day) + getString2(dayUnit).toString()
            )
        }
        // storeDayList ends as a copy of dayLists, and that copy is what notifyItem gets with
        // column argument 2; the month filler passes 1.
        storeDayList.clear()
        storeDayList.addAll(dayLists)
        // With a null dialog, only the two lists are refilled.
        pickerViewDialog?.run {
            notifyItem(2, storeDayList)
        }
    }


    /**
     * 填充月份
     */
    fun fillMonthList(
        pickerViewDialog: ChooseBirthdayDialog,
        dayLists: ArrayList<String>,
        storeDayList: ArrayList<String>,
        maxMonth: Int
    ) {
        // A maxMonth of zero or below means all 12 months; a positive value is used as given, with
        // no upper check.
        val monthMax = if (maxMonth == -1 || maxMonth <= 0) {
            12
        } else {
            maxMonth
        }
        dayLists.clear()
        // Month labels use the same two-digit padding as days, e.g. 03 followed by the month unit.
        for (day in 1..monthMax) {
            dayLists.add(
                if (day <= 9) {
                    "0" + day + getString2(monthUnit)
                } else {
                    day.toString() + getString2(monthUnit)
                }
            )
        }
        storeDayList.clear()
        storeDayList.addAll(dayLists)
        // Here storeDayList holds month labels despite its name.
        pickerViewDialog.notifyItem(1, storeDayList)
    }

    /**
     * birthDay 出生日期，格式：1995-03-12
     * 此属性用于回显操作，如果不需要来自动填充的话就传null
     */
    fun showBirthdayDialog(
        context: Context?,
        birthDay: String?,
        callback: (birthDay: String, starStr: String) -> Unit
    ) {
        // Nothing happens when context is null; inside run, this is the Context used to build the
        // dialog.
        context?.run {
            var chooseBirthdayDialog = ChooseBirthdayDialog(this)
            val calendar: Calendar = Calendar.getInstance()

            var years: ArrayList<String> = ArrayList()
            var months: ArrayList<String> = ArrayList()
            var days: ArrayList<String> = ArrayList()
            val storeDays: ArrayList<String> = ArrayList()
            val storeMonths: ArrayList<String> = ArrayList()
            val yearStartNum = calendar.get(Calendar.YEAR) - 75   //最早可选年份为75年前
            val minAge = 18         //最小年龄
            // yearNum works out to 57 in any year, so endDate is the current year minus 18, the
            // latest selectable year; if the current year is Y, the wheel runs from Y-75 to Y-18,
            // 58 entries.
            val yearNum =
                (calendar.get(Calendar.YEAR) - minAge) - yearStartNum   //自己控制能选的年份范围
            // 最大范围
            val endDate: Int = yearNum + yearStartNum    //用于最大年份和最大日期

            // nowMonth stays zero-based; later checks add 1 or compare it with zero-based
            // positions.
            val nowMonth: Int = calendar.get(Calendar.MONTH)
            val nowDay = calendar.get(Calendar.DAY_OF_MONTH)

            // The default labels point at the latest year and today's month and day, and month and
            // day here are not zero-padded, unlike the wheel labels.
            var curYearStr: String? = endDate.toString() + getString2(yearUnit)
            var curMonthStr: String? = (nowMonth + 1).toString() + getString2(monthUnit)
            var curDayStr: String? =
                nowDay.toString() + getString2(dayUnit)

            // These wheel positions are shared with the listeners below; each stays -1 until a
            // branch assigns it.
            var curSelectYearPosition = -1
            var curSelectMonPosition = -1

            // Month index 1 with day 0 resolves to the last day of January of endDate, so maxDay
            // is 31.
            calendar.set(endDate, 2 - 1, 0)
            val maxDay: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            //初始化年份
            for (i in yearStartNum..endDate) {
                years.add(i.toString() + getString2(yearUnit))
            }
            // These are upper bounds for the month and day wheels; every branch below overwrites
            // both before the lists are built.
            var maxDayNum = -1
            var maxMonNum = -1

            // Preselection needs a non-empty string that contains a hyphen; otherwise the final
            // else branch picks defaults.
            if (!TextUtils.isEmpty(birthDay) && birthDay?.contains("-") == true) {
                val birthdayInfoArr: List<String>? = birthDay?.split("-")
                // Fewer than three hyphen-separated parts also falls back to defaults.
                if (birthdayInfoArr?.size ?: 0 >= 3) {
                    //主要用于选中位置
                    var birthYear: Int =
                        if (isAdult(birthDay)) parseIntOrZero(
                            birthdayInfoArr?.get(0)
                        ) else (endDate - 1)  //如果不是成年就取最大年份的前一年
                    // For a minor only the year is replaced, by endDate - 1; the month and day
                    // labels reuse the input parts verbatim, so 03 stays 03 and 3 stays 3.
                    curYearStr = birthYear.toString() + getString2(yearUnit)
                    curMonthStr = birthdayInfoArr?.get(1) + getString2(monthUnit)
                    curDayStr = birthdayInfoArr?.get(2) + getString2(dayUnit)
                    //参数是否大于当前日，如果大于，那么在选择器中就限制他
                    calendar.set(birthYear, parseIntOrZero(birthdayInfoArr?.get(1)), 0)
                    // calendar was set to day 0 of the zero-based month after the birth month,
                    // which is its last day, so maxDayNum is the length of the birth month; e.g.
                    // month 2 in a leap year gives 29.
                    maxDayNum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    // Labels are compared, not numbers: only in the latest selectable year are
                    // months capped at the current month number, and days at today when the birth
                    // month is that month.
                    if ((endDate.toString() + getString2(yearUnit)) == curYearStr) { //如果选中的是当年，不能超过本月
                        maxMonNum = if (nowMonth < 12) nowMonth + 1 else 12
                        maxDayNum =
                            if (parseIntOrZero(birthdayInfoArr?.get(1)) == maxMonNum) nowDay else maxDayNum  //不能大于当前日，因为这是当前选择月份正好是当前月份
                    } else {
                        // In earlier years all 12 months are allowed, and days stay at the birth
                        // month's length.
                        maxMonNum = 12
                    }
                    //设置默认选中值
                    curSelectYearPosition = birthYear - yearStartNum
                    // Positions are zero-based: the year's offset from yearStartNum and the month
                    // number minus one.
                    curSelectMonPosition = parseIntOrZero(birthdayInfoArr?.get(1)) - 1
                } else {
                    // The defaults here are the latest year, first month, months up to the current
                    // one and 31 days, since set(endDate, 1, 0) again yields the last day of
                    // January.
                    curSelectYearPosition = endDate - yearStartNum
                    curSelectMonPosition = 0       //选中第一个即可
                    maxMonNum = if (nowMonth < 12) nowMonth + 1 else 12
                    calendar.set(endDate, 2 - 1, 0)
                    maxDayNum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                }
            } else {
                // These are the same defaults as above, used when no birthday string is given.
                curSelectYearPosition = endDate - yearStartNum
                curSelectMonPosition = 0       //选中第一个即可
                maxMonNum = if (nowMonth < 12) nowMonth + 1 else 12
                calendar.set(endDate, 2 - 1, 0)
                maxDayNum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            }

//        需要将被规定了范围的数据进行移除
            for (month in 1..maxMonNum) {
                // Wheels list 1..maxMonNum months and 1..maxDayNum days as two-digit labels; e.g.
                // current month 4 in the latest year gives 01 to 04.
                months.add(
                    "${
                        (if (month <= 9) {
                            "0"
                        } else {
                            ""
                        })
                    }" + month + getString2(monthUnit)
                )
            }
            for (day in 1..maxDayNum) {
                days.add(
                    "${
                        (if (day <= 9) {
                            "0"
                        } else {
                            ""
                        })
                    }" + day + getString2(dayUnit)
                )
            }

            chooseBirthdayDialog?.apply {
                setIsAddNotSelect(false)
                // setData receives the same list objects that the listeners later clear and refill
                // through fillMonthList and fillDayList.
                setData(years, months, days)
            setThreeSelectListener(object : ChooseBirthdayDialog.ThreeSelectListener {
                override fun onOneItemSelected(selectItem: String?, position: Int) {
                    LogFacade.info(
                        "BirthdayUtils",
                        "setThreeSelectListener :: oneSelect -> ${selectItem}  ${position}"
                    )
                    // A year change resets both the month and day labels and curSelectMonPosition
                    // to the first entry before the lower wheels are rebuilt.
                    curYearStr = selectItem
                    curSelectYearPosition = position
                    curMonthStr =
                        "01" + getString2(monthUnit)// 年份改变后月、日重置为第一项
                    curDayStr = "01" + getString2(dayUnit)
                    // These locals shadow the outer limits, and -1 lets both fillers use their
                    // full range.
                    var maxMonNum = -1
                    var maxDayNum = -1
                    // In the latest year, months stop at the current month, and days are capped at
                    // today only when that month is January, because the month wheel was just
                    // reset to its first entry.
                    if ((endDate.toString() + getString2(yearUnit)) == curYearStr) { //如果选中的是当年，不能超过本月
                        maxMonNum = nowMonth + 1
                        maxDayNum = if (maxMonNum == 1) nowDay else -1
                    }
                    curSelectMonPosition = 0
                    // Months are rebuilt before days, and the day list is sized for month position
                    // 0 of the newly selected year.
                    fillMonthList(chooseBirthdayDialog, months, storeMonths, maxMonNum)
                    //在滚轮拖动时改变日的最大天数
                    fillDayList(
                        chooseBirthdayDialog,
                        days,
                        storeDays,
                        curSelectYearPosition,
                        curSelectMonPosition,
                        yearStartNum,
                        maxDayNum
                    )

                    // Age and sign are recomputed from the stored labels by stripping the
                    // localized unit and parsing the rest; e.g. 05 plus the month unit becomes 5.
                    chooseBirthdayDialog?.let {
                        it.setAge(
                            getAge(
                                parseIntOrZero(curYearStr?.removeSuffix(getString2(yearUnit).toString())),
                                parseIntOrZero(curMonthStr?.removeSuffix(getString2(monthUnit).toString())),
                                parseIntOrZero(curDayStr?.removeSuffix(getString2(dayUnit).toString()))
                            )
                        )
                    }
                    chooseBirthdayDialog?.let {
                        it.setConstellation(
                            getConstellation(
                                parseIntOrZero(
                                    curMonthStr?.removeSuffix(
                                        getString2(
                                            monthUnit
                                        ).toString()
                                    )
                                ),
                                parseIntOrZero(curDayStr?.removeSuffix(getString2(dayUnit).toString()))
                            )
                        )
                    }
                }

                override fun onTwoItemSelected(selectItem: String?, position: Int) {
                    LogFacade.info(
                        "BirthdayUtils",
                        "setThreeSelectListener :: twoSelect -> ${selectItem}  ${position}"
                    )
                    // A month change resets only the stored day label to 01, along with the month
                    // label and position.
                    curMonthStr = selectItem
                    curDayStr = "01" + getString2(dayUnit)
                    curSelectMonPosition = position
                    // Days are capped at today only for the latest year and the current month
                    // (position equal to the zero-based nowMonth); otherwise -1 gives that month's
                    // full length.
                    val maxDayNum = if ((endDate.toString() + getString2(yearUnit)) == curYearStr && curSelectMonPosition + 1 == nowMonth + 1) nowDay else -1
                    //在滚轮拖动时改变日的最大天数
                    fillDayList(
                        chooseBirthdayDialog,
                        days,
                        storeDays,
                        curSelectYearPosition,
                        curSelectMonPosition,
                        yearStartNum,
                        maxDayNum
                    )

                    // Age and sign are refreshed by the same label parsing as in the year
                    // listener.
                    chooseBirthdayDialog?.let {
                        it.setAge(
                            getAge(
                                parseIntOrZero(curYearStr?.removeSuffix(getString2(yearUnit).toString())),
                                parseIntOrZero(curMonthStr?.removeSuffix(getString2(monthUnit).toString())),
                                parseIntOrZero(curDayStr?.removeSuffix(getString2(dayUnit).toString()))
                            )
                        )
                    }
                    chooseBirthdayDialog?.let {
                        it.setConstellation(
                            getConstellation(
                                parseIntOrZero(
                                    curMonthStr?.removeSuffix(
                                        getString2(
                                            monthUnit
                                        ).toString()
                                    )
                                ),
                                parseIntOrZero(curDayStr?.removeSuffix(getString2(dayUnit).toString()))
                            )
                        )
                    }
                }

                override fun onThreeItemSelected(selectItem: String?, position: Int) {
                    LogFacade.info(
                        "BirthdayUtils",
                        "setThreeSelectListener :: threeSelect -> ${selectItem}  ${position}"
                    )
                    // A day change alters no wheel bounds, only the stored day label and, through
                    // it, age and sign.
                    curDayStr = selectItem
                    chooseBirthdayDialog?.let {
                        it.setAge(
                            getAge(
                                parseIntOrZero(curYearStr?.removeSuffix(getString2(yearUnit).toString())),
                                parseIntOrZero(curMonthStr?.removeSuffix(getString2(monthUnit).toString())),
                                parseIntOrZero(curDayStr?.removeSuffix(getString2(dayUnit).toString()))
                            )
                        )
                    }
                    chooseBirthdayDialog?.let {
                        it.setConstellation(
                            getConstellation(
                                parseIntOrZero(
                                    curMonthStr?.removeSuffix(
                                        getString2(
                                            monthUnit
                                        ).toString()
                                    )
                                ),
                                parseIntOrZero(curDayStr?.removeSuffix(getString2(dayUnit).toString()))
                            )
                        )
                    }
                }
            })
                setSelectedItemListener(object : ChooseBirthdayDialog.SelectedItemListener {
                    override fun onItemsSelected(
                        oneItem: ItemSelectedData,
                        twoItem: ItemSelectedData,
                        threeItem: ItemSelectedData
                    ) {
                        /**月份和日期有可能是单位数，需要补齐为两位*/
                        val monStr = if ((twoItem.position + 1) <= 9) {
                            "0${twoItem.position + 1}"
                        } else {
                            (twoItem.position + 1).toString()
                        }
                        // The returned date comes from wheel positions, not stored labels: the
                        // year is yearStartNum plus the position, and month and day are position
                        // plus one, zero-padded; e.g. positions 20, 2, 8 give yearStartNum+20, 03,
                        // 09.
                        val dayStr = if ((threeItem.position + 1) <= 9) {
                            "0${threeItem.position + 1}"
                        } else {
                            (threeItem.position + 1).toString()
                        }
                        val birthDayStr = (yearStartNum + oneItem.position).toString() + "-" + monStr + "-" + dayStr
                        // The sign, by contrast, is taken from curMonthStr and curDayStr as the
                        // listeners last set them.
                        callback.invoke(birthDayStr, getConstellation(
                            parseIntOrZero(
                                curMonthStr?.removeSuffix(
                                    getString2(
                                        monthUnit
                                    ).toString()
                                )
                            ), parseIntOrZero(curDayStr?.removeSuffix(getString2(dayUnit).toString()))
                        ))
                    }
                })
                // The initial labels are selected before show, and the tip text, age and sign are
                // set after it.
                setSelectData(curYearStr, curMonthStr, curDayStr)
                show()

                setTipsText(getString2(tipsText).toString())
                // The initial age is at least 18 in every case, and exactly 18 with the default
                // labels, since they name the latest year and today.
                setAge(
                    getAge(
                        parseIntOrZero(curYearStr?.removeSuffix(getString2(yearUnit).toString())),
                        parseIntOrZero(curMonthStr?.removeSuffix(getString2(monthUnit).toString())),
                        parseIntOrZero(curDayStr?.removeSuffix(getString2(dayUnit).toString()))
                    )
                )
                // With the default labels, the initial sign is the one for today's month and day.
                setConstellation(
                    getConstellation(
                        parseIntOrZero(
                            curMonthStr?.removeSuffix(
                                getString2(
                                    monthUnit
                                ).toString()
                            )
                        ),
                        parseIntOrZero(curDayStr?.removeSuffix(getString2(dayUnit).toString()))
                    )
                )
            }
        }
    }
}
