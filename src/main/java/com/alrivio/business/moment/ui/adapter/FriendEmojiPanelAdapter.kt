/*
 * Shows a grid of emoji items and, unless locked, turns touches on an item into emoji sends to the
 * friend in friendState. A press schedules a repeating runnable after 500 ms. Each run flies the
 * emoji icon to the avatar view, vibrates, raises the fragment's counter and queues the next run.
 * Releasing the press clears the queue and sends one request: num 1 for a short tap, which also
 * gets a single flight, or num 10 for a long press. A stored flag keeps the long-press tip on the
 * first item until the first long press.
 */
package com.alrivio.business.moment.ui.adapter

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import api.MomentApi

import app.client.NetworkManager
import app.common2.VibratorUtils
import app.emoji.EmojiBean
import res.R
import app.storage.mmkv.StorageManager
import app.tracking2.AnalyticsReporter

import com.alrivio.business.moment.ui.dialog.FriendStateEmojiInteractFragment
import com.alrivio.business.moment.utils.MomentAnimationUtil
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.feature.moment.common.bean.FriendState

class FriendEmojiPanelAdapter(
    val viewRoot: ViewGroup?, private var avatarView: View,
    private var list: List<EmojiBean>, val friendState: FriendState? = null,
    private var isLock: Boolean = false, val fragment: FriendStateEmojiInteractFragment? = null
) :
    RecyclerView.Adapter<FriendEmojiPanelAdapter.ViewHolder>() {
    private val logTag = FriendEmojiPanelAdapter::class.java.simpleName

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val emojiIcon: ImageView = itemView.findViewById(R.id.iv_emoji)
        val nameText: TextView = itemView.findViewById(R.id.tv_emoji_name)
        val tipView: TextView = itemView.findViewById(R.id.tv_long_press_tip)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The tip shows only on the first item, only when unlocked, and only while the stored flag is
     * still false.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0 && !isLock && !StorageManager.getDefaultStorage().getBoolean("showed_emoji_long_press_tip", false)) {
            holder.tipView.visibility = View.VISIBLE
        } else {
            holder.tipView.visibility = View.INVISIBLE
        }
        val emojiBean = list[position]
        holder.emojiIcon.setImageResource(emojiBean.iconRes)
        holder.nameText.text = emojiBean.name
        // Locked panels get no listener here, so their items stay inert.
        if (!isLock) {
            holder.itemView.setOnTouchListener(MyTouchListener(emojiBean, holder.emojiIcon, avatarView))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_friend_state_emoji, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each bound item gets its own listener, so its handler, timer and counter belong to that item
     * alone.
     */
    inner class MyTouchListener(var emojiBean: EmojiBean, var startView: ImageView, var endView: View) :
        View.OnTouchListener {
        private var lastDownAt: Long = 0
        /**
         * Counts the looped sends of the current press and is passed to the fragment's count view;
         * it is reset on release or cancel.
         */
        private var sendNum = 0
        private val ACTION_DURATION = 200L

        private val LONG_CLICK_LIMIT = 500L
        /**
         * Clearing this handler with a null token drops every queued run of this listener, which
         * ends the loop.
         */
        private val mHandler = Handler(Looper.getMainLooper())

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when(event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.i(logTag, "ACTION_DOWN")
                    // The loop starts only if the finger is still down after LONG_CLICK_LIMIT; a
                    // release before then removes it unrun.
                    mHandler.postDelayed(EmojiSendRunnable(emojiBean, startView, endView), LONG_CLICK_LIMIT)
                    lastDownAt = System.currentTimeMillis()
                    // Consuming DOWN lets this view keep receiving the UP or CANCEL of the same
                    // gesture.
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    Log.i(logTag, "ACTION_UP")
                    val upAt = System.currentTimeMillis()
                    val duration = upAt - lastDownAt
                    // The loop is stopped before the press is classified, so no further flights
                    // follow the release.
                    mHandler.removeCallbacksAndMessages(null)
                    // For example, a release at 300 ms gives one flight and num 1. A release at
                    // 1000 ms has seen runs at 500, 700 and 900 ms and sends num 10, whatever the
                    // flight count.
                    if (duration < LONG_CLICK_LIMIT) {
                        mHandler.post(EmojiSendRunnable(emojiBean, startView, endView, false))
                        apiPraiseEmoji(emojiBean, false)
                    } else {
                        apiPraiseEmoji(emojiBean, true)
                    }
                    sendNum = 0
                    fragment?.hiddenEmojiCountView()
                }
                MotionEvent.ACTION_CANCEL -> {
                    Log.i(logTag, "ACTION_CANCEL")
                    sendNum = 0
                    fragment?.hiddenEmojiCountView()
                    mHandler.removeCallbacksAndMessages(null)
                }
            }
            return false
        }

        private fun apiPraiseEmoji(emojiBean: EmojiBean, isLong: Boolean) {
            // The analytics payload carries the same emoji id and count as the request below.
            val params = """{"emoji_id":${emojiBean.id},"num":${if (isLong) 10 else 1}}"""
            AnalyticsReporter.trackMutualEvent("interact_status", "send_emoji", friendState?.uid, params)
            NetworkManager.createService(MomentApi::class.java)
                .sendExpressions(emojiBean.id, friendState?.uid, if (!isLong) 1 else 10)
                .enqueueApi {
                    onSuccess { call, result ->
                    }
                    onFailure { call, throwable ->
                    }
                    onError { call, result ->
                    }
                }
        }

        /**
         * isLoop defaults to true; only the short-tap path passes false for a single run.
         */
        inner class EmojiSendRunnable(var emojiBean: EmojiBean, var startView: ImageView, var endView: View,
                                      var isLoop: Boolean = true) : Runnable {
            override fun run() {
                MomentAnimationUtil.flyToTarget(viewRoot, startView, endView)
                // 当isLoop为true，表示长按效果
                if (isLoop) {
                    fragment?.refreshEmojiCountView(++sendNum)
                }
                VibratorUtils.vibrate(startView.context)
                // Each looped run queues a fresh instance, so flights repeat every ACTION_DURATION
                // until the handler is cleared.
                if (isLoop) mHandler.postDelayed(EmojiSendRunnable(emojiBean, startView, endView), ACTION_DURATION)
                // The first long press sets the flag and rebinds item 0, which hides the tip for
                // good.
                if (isLoop && !StorageManager.getDefaultStorage().getBoolean("showed_emoji_long_press_tip", false)) {
                    StorageManager.getDefaultStorage().putBoolean("showed_emoji_long_press_tip", true)
                    if (itemCount > 0) notifyItemChanged(0)
                }
            }
        }
    }
}
