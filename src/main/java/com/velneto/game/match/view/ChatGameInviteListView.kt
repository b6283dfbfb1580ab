/*
 * A horizontally scrolling panel of games the user can invite a chat peer to play. The list is
 * fetched from the game-match API when the view is built and again each time toggle reveals it.
 * Tapping an entry sends an invite through ChatInviteGameManager with that entry's game type and
 * the peer id set by setPeerMemberId, then hides the panel. setPeerMemberId should be called
 * before the user can tap, or the invite carries a null peer id.
 */
package com.velneto.game.match.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.image2.ImageLoader
import com.cydanix.dp
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.game_match.ChatInviteGameResponseBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.adapter.ChatInviteGameListAdapter
import com.velneto.game.match.databinding.ViewGmChatGameInviteListBinding
import com.velneto.game.match.manager.ChatInviteGameManager
import gamematch.DrawableRes2
import gamematch2.GameMatchApi

/**
 * 聊天对局邀请--邀请列表
 */
class ChatGameInviteListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewGmChatGameInviteListBinding? = null
    /**
     * Stays null until setPeerMemberId is called, and is read only at tap time, so changing it
     * later affects the next invite.
     */
    private var peerMemberId: Int? = null

    private var mAdapter: ChatInviteGameListAdapter? = null

    init {
        binding = ViewGmChatGameInviteListBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        // Loading in init means the list is requested as soon as the view exists, even while it is
        // still hidden.
        loadData()
    }

    private fun initView() {
        val context = context ?: return

        binding?.apply {
            ImageLoader.loadResource(ivBg, DrawableRes2.placeholder)

            mAdapter = ChatInviteGameListAdapter()
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvList.layoutManager = layoutManager
            rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Two dp on every side gives a 4dp gap between neighbouring items and 2dp at
                    // the outer edges.
                    outRect.left = dp(2)
                    outRect.right = dp(2)
                    outRect.top = dp(2)
                    outRect.bottom = dp(2)
                }
            })
            rvList.adapter = mAdapter
            // The tapped item's gameTy and the current peerMemberId are passed on, and the panel
            // closes right after the invite is sent.
            mAdapter?.setOnItemClickListener {
                invitePlayGame(it.gameTy, peerMemberId)
                hidden()
            }
            ivClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Closing only hides the panel; no invite is sent and the loaded items stay in
                    // the adapter.
                    hide(this@ChatGameInviteListView)
                }
            })
        }
    }

    internal fun bindData(bean: ChatInviteGameResponseBean) {
        // Replaces the adapter's items with the response's chatPageList.
        mAdapter?.setItems(bean.chatPageList, true)
    }

    /**
     * 发起一个对局邀请
     */
    private fun invitePlayGame(gameType: Int, peerMemberId: Int?) {
        ChatInviteGameManager.sendInvite(gameType, peerMemberId)
    }

    /**
     * 加载邀请列表
     */
    private fun loadData() {
        // A success with null data, an error or a failure leaves the adapter untouched, so the
        // previously loaded list keeps showing.
        NetworkManager.createService(GameMatchApi::class.java).loadChatInviteList().request {
            onSuccess = { _, data ->
                data?.let {
                    bindData(data)
                }
            }
            onError = { _, _ ->
            }
            onFailure = { _, _ ->
            }
        }
    }

    /**
     * 隐藏
     */
    fun hidden() {
        hide(this)
    }

    fun onDestroy() {
    }

    /**
     * 设置对端用户id
     */
    fun setPeerMemberId(peerMemberId: Int?) {
        this.peerMemberId = peerMemberId
    }

    /**
     * visible之后，可隐藏；
     * 其他状态，可展示
     */
    fun toggle() {
        // Opening from GONE or INVISIBLE reloads first, so every reveal refreshes the game list,
        // while a visible panel is simply hidden.
        if (visibility == GONE || visibility == INVISIBLE) {
            loadData()
            show(this)
        } else if (visibility == VISIBLE) {
            hide(this)
        } else {
            loadData()
            show(this)
        }
    }
}
