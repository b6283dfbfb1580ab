/*
 * Shows a vertical list of playmates and sends every tap on it to a single dialog. A
 * no-double-click listener on the whole view, an ACTION_UP touch listener on the list and the
 * adapter's item click all call openPlaymateDialog. That method builds the dialog through the
 * router and shows it in the current fragment's child fragment manager. When that dialog is
 * destroyed, it calls refreshDataCallback so the host can reload data. update() sets visibility
 * and passes the list to the adapter.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.relation.PlaymateListBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.adapter.FarmGamePlaymateEntryAdapter
import com.velneto.game.mining.databinding.FarmGamePlaymateViewBinding
import com.velneto.game.mining.dialog.MiningGameDialog

/**
 * 伴玩入口View
 */
class FarmGamePlaymateEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        private const val TAG = "FarmGamePlaymateView"
    }


    private val mAdapter = FarmGamePlaymateEntryAdapter()
    val binding = FarmGamePlaymateViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by the host; it is read when the dialog is destroyed, so if it is null nothing is
     * refreshed.
     */
    var refreshDataCallback: (() -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {

        // 点击整个View打开伴玩弹框
        setOnNoDoubleClickListener {
            openPlaymateDialog()
        }

        // 监听RecyclerView的触摸事件
        binding.playmateList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                openPlaymateDialog()
            }
            // Returning false leaves the event unconsumed, so the list still scrolls; an ACTION_UP
            // that ends a scroll also opens the dialog.
            false
        }

        // 监听伴玩列表项的点击事件
        mAdapter.clickListener = {
            openPlaymateDialog()
        }

        // 初始化伴玩列表
        binding.playmateList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.playmateList.adapter = mAdapter
    }

    /**
     * 打开伴玩弹框
     */
    private fun openPlaymateDialog() {

        // 获取伴玩对话框Fragment
        val dialogFragment: BaseDialogFragment = Router.route("router://playmate/main/dialog").build() as BaseDialogFragment
        // 通过导航管理器显示弹框
        NavigationManager.showDialog(dialogFragment, NavigationManager.getCurrentFragment()?.childFragmentManager)
        // The listener is attached after showDialog and fires when the dialog fragment is
        // destroyed.
        dialogFragment.setFragmentDestroyListener {
            refreshDataCallback?.invoke()
        }
    }

    fun update(playmateListBean: PlaymateListBean?) {
        // The view is visible only when shouldShowPlaymate() is true and the list is non-empty; a
        // null bean or null list hides it.
        ViewUtils.setVisible(this, (MiningGameDialog.shouldShowPlaymate() && !playmateListBean?.list.isNullOrEmpty()))
        // A null bean or list leaves the adapter's previous items in place while the view is
        // hidden.
        playmateListBean?.list?.also {
            mAdapter.updateItems(it)
        }
    }

}
