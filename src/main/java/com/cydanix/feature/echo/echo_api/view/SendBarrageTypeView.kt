/*
 * Renders one selectable barrage-type chip whose icon, label and background switch between a
 * normal look and a selected look. Every constructor stores the context and calls init, which
 * inflates the item layout into this view and keeps its binding. Callers drive the chip through
 * setView, which sets the type and the state, or through setSelectedView, which sets the state and
 * keeps the stored type. Both route to selectedType, which picks the per-type icon and label, and
 * then to selectedView, which applies them with the colors for the current state. Until a type is
 * set, these methods draw nothing.
 */
package com.cydanix.feature.echo.echo_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.cydanix.feature.echo.echo_api.databinding.EchoSendBarrageTypeItemBinding
import echo.DrawableIds
import echo.LayoutIds
import echo.StringIds
import app.locale2.LocaleManager

/**
 * 发送弹幕类型布局
 *
 */
class SendBarrageTypeView : RelativeLayout {
    private var mBinding: EchoSendBarrageTypeItemBinding? = null
    private var mContext: Context? = null
    /**
     * Read by both selectedType and selectedView, so it must be assigned before selectedType runs.
     */
    private var isSelect: Boolean = false
    /**
     * Stays null until setView is called; while it is null, selectedType does nothing.
     */
    private var type: BarrageType? = null

    constructor(context: Context) : super(context) {
        this.mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.mContext = context
        init()
    }

    private fun init() {
        // View.inflate with this as the root attaches the layout to this view and returns this, so
        // bind finds the child views inside it.
        mBinding = EchoSendBarrageTypeItemBinding.bind(
            View.inflate(
                context,
                LayoutIds.echo_send_barrage_type_item,
                this
            )
        )
        initView()
    }

    private fun initView() {

    }

    private fun selectedType() {
        // Each constant maps to its own selected and normal drawable. For example, LOVE uses
        // barrage_type_love_selected when isSelect is true and barrage_type_love_normal when it is
        // false.
        when (type) {
            BarrageType.SMALL_TALK -> {
                selectedView(
                    if (isSelect) DrawableIds.barrage_type_small_talk_selected else DrawableIds.barrage_type_small_talk_normal,
                    if (isSelect) LocaleManager.getString2(StringIds.barrage_type_small_talk)
                        .toString() else LocaleManager.getString2(StringIds.barrage_type_small_talk)
                )
            }
            BarrageType.PLAYMATE -> {
                selectedView(
                    if (isSelect) DrawableIds.barrage_type_playmate_selected else DrawableIds.barrage_type_playmate_normal,
                    if (isSelect) LocaleManager.getString2(StringIds.barrage_type_playmate)
                        .toString() else LocaleManager.getString2(StringIds.barrage_type_playmate)
                )
            }
            BarrageType.LOVE -> {
                selectedView(
                    if (isSelect) DrawableIds.barrage_type_love_selected else DrawableIds.barrage_type_love_normal,
                    if (isSelect) LocaleManager.getString2(StringIds.barrage_type_love)
                        .toString() else LocaleManager.getString2(StringIds.barrage_type_love)
                )
            }
            // POUR passes its label the same way in both states; only the icon depends on
            // selection.
            BarrageType.POUR -> {
                selectedView(
                    if (isSelect) DrawableIds.barrage_type_pour_selected else DrawableIds.barrage_type_pour_normal,
                    LocaleManager.getString2(StringIds.barrage_type_pour).toString()
                )
            }
            null -> {}
        }
    }

    private fun selectedView(res: Int, string: String?) {
        mBinding?.ivType?.setImageResource(res)
        mBinding?.tvType?.text = string
        // Selected gets white text and the selected background, otherwise the opaque gray
        // #FF606060 and the normal background. Because both branches set both values, flipping the
        // state fully restores the other look.
        if (isSelect) {
            mBinding?.tvType?.setTextColor(Color.WHITE)
            mBinding?.viewBg?.setBackgroundResource(DrawableIds.barrage_type_bg_selected)
        } else {
            mBinding?.tvType?.setTextColor(Color.parseColor("#FF606060"))
            mBinding?.viewBg?.setBackgroundResource(DrawableIds.barrage_type_bg_normal)
        }
    }

    /**
     * 是否选择
     */
    fun setSelectedView(isSelected: Boolean = false) {
        // Only the state changes here. Calling it with no argument deselects the chip: after
        // setView(LOVE, true), it switches to the normal love icon, gray text and the normal
        // background.
        isSelect = isSelected
        selectedType()
    }

    /**
     * 选择类型
     */
    fun setView(type: BarrageType?, isSelect: Boolean = false) {
        // Both fields are assigned before selectedType runs, so the redraw uses the new type and
        // state together.
        this.type = type
        this.isSelect = isSelect
        selectedType()
    }

    /**
     * Each constant has its own branch in selectedType, so any new constant needs a branch there
     * before it can be drawn.
     */
    enum class BarrageType {
        LOVE, PLAYMATE, POUR, SMALL_TALK
    }
}
