/*
 * Shows a pager of circular avatars that advances by itself while the view is on screen. loadData
 * fetches the playmate list and hides the whole view on error or failure. On success it installs a
 * fresh AvatarsAdapter, falling back to the signed-in member's avatar when the list is missing or
 * empty. It also reports through the callback whether playmates came back. A single main-thread
 * Handler drives mAutoPlayRunnable every 3000 ms, and loadData and the attach and detach hooks
 * cancel it before rescheduling so only one chain runs.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.auth5.AuthManager
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePlaymateWrapper
import com.alrivio.core.common.api.request
import com.alrivio.core.common.listeners.NoDoubleClickListener

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class PublicLiveInviteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    private var mOnVPClickListener: OnVPClickListener? = null
    private val TAG = "PublicLiveInviteView"

    interface OnVPClickListener {

    }

    /**
     * Bound to the main looper so the auto-advance runs on the UI thread and can touch the
     * ViewPager directly.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Inflating with this as the root adds the layout as children of this LinearLayout, so mView
     * is this view itself.
     */
    private var mView: View? = inflate(context, LiveResourceIds.public_live_invite_view, this)
    private var mAvatarViewPager: ViewPager? = mView?.findViewById(ViewIds2.avatar_view_pager)

    fun setOnVPClickListener(onVPClickListener: OnVPClickListener) {

    }

    fun loadData(callback: ((connectMic: Boolean) -> Unit)? = null) {
        NetworkManager.createService(DranoLorApi::class.java).getPlaymateList().request {
            setOnSuccess { _, model: PublicLivePlaymateWrapper? ->
                visibility = VISIBLE
                // Stops any running auto-advance chain before the adapter is replaced, so a second
                // chain is not started below.
                mHandler.removeCallbacks(mAutoPlayRunnable)
                val adapter = AvatarsAdapter(mOnVPClickListener)
                mAvatarViewPager?.adapter = adapter
                // Avatars with a null URL stay in the list as empty strings, so the page count
                // still matches the playmate count.
                val avataList = model?.list?.map { it.avatar_url ?: "" }
                if (avataList == null || avataList.isEmpty()) {
                    // No playmates: show the current member's own avatar instead
                    val currentAvatar = AuthManager.getMemberManager()?.member?.avatar ?: ""
                    val temp = listOf(currentAvatar)
                    adapter.updateAvatars(temp)
                    // The callback gets false whenever the server list is null or empty, and true
                    // otherwise.
                    callback?.invoke(false)
                } else {
                    adapter.updateAvatars(avataList)
                    callback?.invoke(true)
                }

                // When not yet attached, the chain is started later by onAttachedToWindow, which
                // sees the adapter set here.
                if (isAttachedToWindow) {
                    mHandler.postDelayed(mAutoPlayRunnable, 3000)
                }

            }
            setOnError { _, _ ->
                visibility = GONE
            }
            setOnFailure { _, _ ->
                visibility = GONE
            }
        }
    }

    private val mAutoPlayRunnable = object : Runnable {
        override fun run() {
            // Moves one page forward from the current item, for example from page 4 to page 5 out
            // of 30000 pages for three avatars.
            var curr = mAvatarViewPager?.currentItem ?: 0
            curr++
            var total = mAvatarViewPager?.adapter?.count ?: 0
            // On the last page, or with a single avatar (count 1), the item is left unchanged, but
            // the runnable still reschedules itself.
            if (curr < total) {
                mAvatarViewPager?.currentItem = curr
            }
            mHandler.postDelayed(this, 3000)
        }

    }

    /**
     * Each page is a circular ImageView; the adapter stores its own copy of the URLs, and the
     * click listener passed in is kept for page clicks.
     */
    class AvatarsAdapter(private val mOnVPClickListener: OnVPClickListener?) : PagerAdapter() {
        private val avatars = ArrayList<String>()

        fun updateAvatars(newAvatars: List<String>?) {
            avatars.clear()
            newAvatars?.forEach { avatars.add(it) }
            notifyDataSetChanged()
        }

        // A large page count lets the pager keep scrolling through the avatars in a loop
        override fun getCount(): Int {
            // With three avatars this returns 30000; with exactly one it returns 1, so a lone
            // avatar cannot be swiped.
            return if (avatars.size != 1) avatars.size * 10000 else 1
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            val count = avatars.size
            // Maps the virtual page back to a list index, for example position 7 with three
            // avatars gives index 1.
            val realPosition = position % count
            ImageLoader.loadUrlWithDefaults(imageView, avatars[realPosition], isCircle = true)
            // The pager needs the page added to the container here, and the returned ImageView is
            // the key that isViewFromObject and destroyItem receive.
            container.addView(imageView)
            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mOnVPClickListener?.let {

                    }

                }
            })
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancels first so repeated attach calls do not post a second chain.
        mHandler.removeCallbacks(mAutoPlayRunnable)
        if (mAvatarViewPager?.adapter != null) {
            mHandler.postDelayed(mAutoPlayRunnable, 3000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        mHandler.removeCallbacks(mAutoPlayRunnable)
    }
}
