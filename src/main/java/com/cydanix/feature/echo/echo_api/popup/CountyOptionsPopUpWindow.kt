/*
 * A dropdown popup that lists country options in rows that wrap onto new lines and reports the
 * option the user taps. The constructor inflates the layout, makes the window full width, and
 * creates the list adapter. bindData then loads the options and connects a tap to the stored
 * select listener, after which the popup closes. The listener is read only when a tap happens, so
 * setOnSelectListener can be called before or after bindData.
 */
package com.cydanix.feature.echo.echo_api.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.util5.dpToPx
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.feature.common.bean.bean.liveroom.CountryOptionBean
import com.cydanix.feature.echo.echo_api.adapter.CountryOptionsListAdapter
import com.cydanix.feature.echo.echo_api.databinding.PopupWindowSelectCountryTipBinding
import echo.PrimaryColorIds

class CountyOptionsPopUpWindow(var context: Context) : PopupWindow(context) {

    private val binding: PopupWindowSelectCountryTipBinding

    private var adapter: CountryOptionsListAdapter? = null

    private var selectListener: ((CountryOptionBean?) -> Unit)? = null

    init {
        binding = PopupWindowSelectCountryTipBinding.inflate(
            LayoutInflater.from(context)
        )
        contentView = binding.root
        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // Outside touches are enabled but focus is not taken, so the popup does not capture key
        // input while it is open.
        isFocusable = false
        setBackgroundDrawable(ContextCompat.getDrawable(context, PrimaryColorIds.popupBackground))
        initView()
    }

    private fun initView() {
        binding.apply {
            countryList.layoutManager =
                FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
            // The adapter is created here during construction, so the null-safe call in bindData
            // always finds it once the window exists.
            adapter = CountryOptionsListAdapter().also { countryList.adapter = it }
        }
    }

    fun bindData(countryList: List<CountryOptionBean>) {
        adapter?.run {
            setOptions(countryList)
            // Each call to bindData replaces the adapter's tap handler; a tap forwards the option
            // (null is allowed) to the current listener, if one is set, and then closes the popup.
            setListener {
                selectListener?.invoke(it)
                dismiss()
            }
        }
    }

    fun setOnSelectListener(listener: (CountryOptionBean?) -> Unit) {
        selectListener = listener
    }

    /**
     * Any offsets the caller may want are not taken here: the popup is always placed 10dp below
     * the anchor and centred horizontally on it.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor, 0, dpToPx(10), Gravity.CENTER_HORIZONTAL)
    }

}
