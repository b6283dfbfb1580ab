/*
 * Shows a set of relation entry buttons and stays hidden until a caller decides which ones apply.
 * The constructor inflates the layout, routes each button through a NoDoubleClickListener to a
 * nullable callback, and sets the view GONE. Callers then use updateByRelation to pick entries
 * from an AllRelationWrapper, use showApprenticesButton and setApprenticesEnabled for the
 * apprentice entry, or use hideAll. Each call sets only the visibilities it touches, so the last
 * call decides what is shown.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FriendViewBindRelationBinding
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.locale2.LocaleManager

class MicBindRelationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true makes the layout's views direct children of this
     * ConstraintLayout.
     */
    private val binding: FriendViewBindRelationBinding =
        FriendViewBindRelationBinding.inflate(LayoutInflater.from(context), this, true)

    /** 添加玩伴入口点击回调 */
    var onAddPlayMateClick: (() -> Unit)? = null

    /** 添加结拜入口点击回调 */
    var onAddBffClick: (() -> Unit)? = null

    /** 添加CP入口点击回调 */
    var onAddCpClick: (() -> Unit)? = null

    init {
        binding.addPlayMate.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                onAddPlayMateClick?.invoke()
            }
        })
        binding.addBff.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                onAddBffClick?.invoke()
            }
        })
        binding.addCp.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                onAddCpClick?.invoke()
            }
        })

        // The callback property is declared after this block, but the listener reads it only at
        // click time. A value assigned after construction is therefore the one that runs.
        binding.addApprentices.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                onAddApprenticesClick?.invoke()
            }
        })

        // 默认隐藏
        visibility = View.GONE
    }

    /** 收徒入口点击回调 */
    var onAddApprenticesClick: (() -> Unit)? = null

    /** 设置收徒按钮的可用状态及文案 */
    fun setApprenticesEnabled(enabled: Boolean) {
        binding.addApprentices.isEnabled = enabled
        // The disabled state is also shown by dimming the button to 60% opacity.
        binding.addApprentices.alpha = if (enabled) 1.0f else 0.6f
        binding.addApprentices.text = if (enabled) {
            LocaleManager.getString2(StringRes2.apprentices_enabled)
        } else {
            LocaleManager.getString2(StringRes2.apprentices_disabled)
        }
    }

    /** 显示或隐藏收徒按钮 */
    fun showApprenticesButton(show: Boolean) {
        // Passing false only hides the apprentice button, and the other entries and this view's
        // own visibility stay as before. Passing true hides the other three entries, resets the
        // button to enabled with its enabled text, and shows the view.
        binding.addApprentices.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.addPlayMate.visibility = View.GONE
            binding.addBff.visibility = View.GONE
            binding.addCp.visibility = View.GONE
            setApprenticesEnabled(true)
            visibility = View.VISIBLE
        }
    }

    /** 隐藏整个组件 */
    fun hideAll() {
        visibility = View.GONE
    }

    /**
     * 根据关系更新入口显示；showApprentices 为 true 时只显示收徒入口
     */
    fun updateByRelation(relationWrapper: AllRelationWrapper?, showApprentices: Boolean = false) {
        // Unlike showApprenticesButton, this branch keeps the enabled state and text from the last
        // setApprenticesEnabled call.
        if (showApprentices) {
            binding.addPlayMate.visibility = View.GONE
            binding.addBff.visibility = View.GONE
            binding.addCp.visibility = View.GONE
            binding.addApprentices.visibility = View.VISIBLE
            visibility = View.VISIBLE
            return
        }
        binding.addApprentices.visibility = View.GONE

        // A null wrapper or any missing nested field gives null here. That leads to the branch for
        // normal_ship not equal to 3.
        val normalShip = relationWrapper?.relation_ship?.normal_ship
        val intimacyRelation = relationWrapper?.relation_ship?.intimacy_ship?.intimacy_relation

        // intimacy_relation 为空、0、1 或 100 时不算高于普通关系
        val isHigherThanNormal = when {
            intimacyRelation == null || intimacyRelation == 0 || intimacyRelation == 1 || intimacyRelation == 100 -> false
            else -> true
        }

        val isPlayMate = normalShip == 3
        val isIntimacyRelationOne = intimacyRelation == 1

        if (!isPlayMate) {
            // normal_ship 不为 3：只显示添加玩伴入口
            binding.addPlayMate.visibility = View.VISIBLE
            binding.addBff.visibility = View.GONE
            binding.addCp.visibility = View.GONE
            visibility = View.VISIBLE
            return
        }

        // Only an intimacy of null, 0 or 100 gets past this check, because isHigherThanNormal
        // covers every other value except 1. Example: normal_ship 3 with intimacy 100 shows the
        // two entries below, while intimacy 1 or 5 hides the whole view.
        if (isHigherThanNormal || isIntimacyRelationOne) {
            // 已有更高关系：隐藏全部入口
            binding.addPlayMate.visibility = View.GONE
            binding.addBff.visibility = View.GONE
            binding.addCp.visibility = View.GONE
            visibility = View.GONE
            return
        }

        // 显示添加结拜和添加CP入口
        binding.addPlayMate.visibility = View.GONE
        binding.addBff.visibility = View.VISIBLE
        binding.addCp.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

}
