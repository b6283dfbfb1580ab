/*
 * A LinearLayout that inflates the prologue card layout into itself and shows a title and two
 * tappable content lines taken from a PrologueCard. Each constructor runs init, which binds the
 * layout and wires the close button and both content lines to forward taps to the listener. The
 * listener is read when a tap happens, so setOnClickViewListener can be called before or after
 * setPrologueCard. setPrologueCard either fills the card or hides the whole view.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.databinding.MsgItemPrologueCardBinding
import com.cydanix.msg.msg_common.msg.bean.PrologueCard

import app.locale2.LocaleManager
import app.msgapi.LayoutIds2
import app.msgapi.StringResIds

class MsgPrologueCardView : LinearLayout {
    private val TAG = MsgPrologueCardView::class.java.simpleName;

    constructor(context: Context) : super(context) {
        init();
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init();
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init();
    }

    private var binding: MsgItemPrologueCardBinding? = null

    private fun init() {
        binding = MsgItemPrologueCardBinding.bind(View.inflate(context, LayoutIds2.msg_item_prologue_card, this))

        binding?.btnClose?.setOnClickListener {
            listener?.onCloseClick();

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        };

        binding?.tvContentFirst?.setOnClickListener {
            // Passes the text currently shown on the tapped line, so the callback receives
            // whatever setPrologueCard last put there.
            listener?.onContentClick(binding?.tvContentFirst?.text?.toString())

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding?.tvContentSecond?.setOnClickListener {
            listener?.onContentClick(binding?.tvContentSecond?.text?.toString())

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private var listener: OnClickViewListener? = null;

    public fun setOnClickViewListener(listener: OnClickViewListener?) {
        this.listener = listener;
    }

    public fun setPrologueCard(data: PrologueCard?) {
        // The elvis binds tighter than the comparison, so a missing list counts as size 0. A null
        // card, a null list or one entry hides the card. With three entries, only the first two
        // are shown.
        if (null == data || data.content_list?.size ?: 0 < 2) {
            this.visibility = View.GONE;
            return;
        }

        this.visibility = View.VISIBLE;

        binding?.tvContentFirst?.text = data.content_list?.get(0);
        binding?.tvContentSecond?.text = data.content_list?.get(1);
        // Only a null title falls back to the localized default. An empty title string is shown as
        // it is.
        binding?.tvTitle?.text = data.title_content ?: LocaleManager.getString2(StringResIds.prologue_card_default_title);
    }

    interface OnClickViewListener {
        fun onContentClick(msg: String?);
        fun onCloseClick();
    }
}
