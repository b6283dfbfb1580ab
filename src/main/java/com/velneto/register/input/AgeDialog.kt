/*
 * Runs a bottom-sheet birth-date picker made of three wheels: year (wheelThree), month (wheelTwo)
 * and day (wheelOne). onCreate reads the start date from the fragment arguments, and the date goes
 * out through the callback only when the confirm button is pressed. Years run from 75 to 18 years
 * back. The month and day lists are rebuilt on each year or month change, so no date after the
 * same day 18 years ago can be picked. A year change rebuilds months first and then days, because
 * the day list depends on the already clamped month.
 */
package com.velneto.register.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.core.uikit.view.wheel.UiKitWheelView
import com.velneto.register.databinding.RegisterDialogAgeBinding
import java.util.Calendar

class AgeDialog : BaseBottomDialogFragment() {

  companion object {
    const val PARAM_SELECTED_YEAR = "selected_year"
    const val PARAM_SELECTED_MONTH = "selected_month"
    const val PARAM_SELECTED_DAY = "selected_day"

    /**
     * Puts the start date in the arguments bundle so onCreate can read it back; the listener is
     * set on the instance itself, not stored in the bundle.
     */
    fun newInstance(
      selectedYear: Int,
      selectedMonth: Int,
      selectedDay: Int,
      listener: ((Int, Int, Int) -> Unit)
    ): AgeDialog {
      val dialog = AgeDialog()
      val args = Bundle().also {
        it.putInt(PARAM_SELECTED_YEAR, selectedYear)
        it.putInt(PARAM_SELECTED_MONTH, selectedMonth)
        it.putInt(PARAM_SELECTED_DAY, selectedDay)
      }
      dialog.arguments = args
      dialog.setListener(listener)
      return dialog
    }
  }

  private var binding: RegisterDialogAgeBinding? = null
  private var mListener: ((Int, Int, Int) -> Unit)? = null

  /**
   * Start year when no argument is given: 23 years before the current year, which falls inside the
   * year list.
   */
  private var defaultYear = Calendar.getInstance().get(Calendar.YEAR) - 23
  private var selectedYear = defaultYear
  private var selectedMonth = 1
  private var selectedDay = 1

  private val TAG = AgeDialog::class.java.simpleName

  /**
   * Built once on first use, so the year range stays tied to the calendar at that moment.
   */
  private val years by lazy {
    computeYears()
  }

  private var months = emptyList<Int>()
  private var days = emptyList<Int>()

  /**
   * Returns 1 up to the last day that can be picked. The cap to today's day of month applies only
   * in the boundary year (current year minus 18) and in the current month; e.g. on the 10th, that
   * month yields 1..10. Every other month gets its real length, such as 28 or 29 for February.
   */
  private fun computeDays(year: Int, month: Int): List<Int> {
    val calendar = Calendar.getInstance()
    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    val currentYear = calendar.get(Calendar.YEAR)
    val currentMonth = calendar.get(Calendar.MONTH)
    // 月份从0开始
    calendar.set(year, month - 1, 1)
    val finalDay =
      if (year == currentYear - 18 && currentMonth + 1 == month) {
        dayOfMonth
      } else {
        calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
      }
    return (1..finalDay).toList()
  }

  /**
   * In the boundary year only months up to the current one are offered, e.g. 1..5 when today is in
   * the fifth month; any other year gets 1..12.
   */
  private fun computeMonth(year: Int): List<Int> {
    val calendar = Calendar.getInstance()
    val currentMonth = calendar.get(Calendar.MONTH)
    val month = if (year == calendar.get(Calendar.YEAR) - 18) currentMonth + 1 else 12
    val months = (1..month).toList()
    return months
  }

  /**
   * Inclusive range, oldest first, giving 58 years.
   */
  private fun computeYears(): List<Int> {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    return (currentYear - 75..currentYear - 18).toList()
  }

  /**
   * Sets up the wheels in dependency order: year entries and listener, then months, then the year
   * index, then days, since each list is computed from the selections above it.
   */
  private fun initView() {
    binding?.confirmButton?.setOnClickListener {
      mListener?.invoke(selectedYear, selectedMonth, selectedDay)
      dismissAllowingStateLoss()
    }
    binding?.wheelThree?.apply {
      setEntries(years.map { "$it" })
    }
    binding?.wheelThree?.setOnWheelChangedListener { _: UiKitWheelView?, _: Int, newIndex: Int ->
      selectedYear = years[newIndex]
      setupMonths()
      setupDays()
    }
    setupMonths()
    if (years.contains(selectedYear)) {
      binding?.wheelThree?.setCurrentIndex(years.indexOf(selectedYear), false)
    }
    // setupMonths has already clamped selectedMonth to the last entry of this list.
    if (months.contains(selectedMonth)) {
      binding?.wheelTwo?.setCurrentIndex(months.indexOf(selectedMonth), false)
    }
    setupDays()

  }

  private fun setupDays() {
    days = computeDays(selectedYear, selectedMonth)
    // Clamps the day to the new month length, e.g. day 31 becomes 30 in a 30-day month; the list
    // starts at 1, so last() always has an entry.
    val currentDay = selectedDay.coerceAtMost(days.last())
    selectedDay = currentDay
    binding?.wheelOne?.apply {
      setEntries(days.map { "$it" })
    }
    // Reattached on each rebuild, and reads the days field, so it indexes the list that is
    // current.
    binding?.wheelOne?.setOnWheelChangedListener { _: UiKitWheelView?, _: Int, newIndex: Int ->
      selectedDay = days[newIndex]
    }
    binding?.wheelOne?.setCurrentIndex(days.indexOf(currentDay), false)
  }

  private fun setupMonths() {
    months = computeMonth(selectedYear)
    // Same clamp for months, e.g. month 9 becomes 5 when the boundary year allows only five
    // months.
    val currentMonth = selectedMonth.coerceAtMost(months.last())
    selectedMonth = currentMonth
    binding?.wheelTwo?.apply {
      setEntries(months.map { "$it" })
    }
    binding?.wheelTwo?.setOnWheelChangedListener { _: UiKitWheelView?, _: Int, newIndex: Int ->
      selectedMonth = months[newIndex]
      // A new month can change how many days there are, so the day wheel is rebuilt.
      setupDays()
    }
    binding?.wheelTwo?.setCurrentIndex(months.indexOf(currentMonth), false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Missing arguments fall back to the default year and to day 1 of month 1.
    selectedYear = arguments?.getInt(PARAM_SELECTED_YEAR, defaultYear) ?: defaultYear
    selectedMonth = arguments?.getInt(PARAM_SELECTED_MONTH, 1) ?: 1
    selectedDay = arguments?.getInt(PARAM_SELECTED_DAY, 1) ?: 1
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflates and wires the views only once; later calls return the same root view.
    if (binding == null) {
      binding = RegisterDialogAgeBinding.inflate(inflater, container, false)
      initView()
    }
    return binding?.root
  }

  fun setListener(listener: ((Int, Int, Int) -> Unit)? = null) {
    mListener = listener
  }
}
