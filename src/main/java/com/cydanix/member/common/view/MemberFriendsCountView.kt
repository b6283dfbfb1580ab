/*
 * Shows a member's friend and intimacy counts with two tap targets and two unread badges. bindData
 * hides the whole view for a null bean; otherwise it fills the counts and routes taps. bindUnRead
 * can be called separately and shows or hides each badge from its own number. Both methods work
 * through the binding created once in the constructor.
 */
package com.cydanix.member.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.auth5.AuthManager
import app.router2.Router
import com.cydanix.member.common.databinding.MemberFriendsCountViewBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.member.FriendFollowBean
import res.Layout2

class MemberFriendsCountView : FrameLayout {

    var mBinding: MemberFriendsCountViewBinding? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated without a parent and then added, so the XML root's layout attributes are not
        // applied and it takes the frame's default layout params.
        val view = View.inflate(context, Layout2.member_friends_count_view, null)
        mBinding = MemberFriendsCountViewBinding.bind(view)
        addView(view)
    }

    fun bindData(bean: FriendFollowBean?, isSelf: Boolean) {
        // A null bean hides the view and leaves earlier text and listeners in place.
        visibility = if (bean == null) View.GONE else View.VISIBLE
        if (bean == null) return
        mBinding?.apply {
            textFansCount.text = bean.friendCount.toString()
            textFansLabel.text = bean.intimacyCount.toString()
            // Each call replaces the listeners set by the previous bind.
            layoutFriends.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/playmate/main").addParameter("new_page_mode", true)
                        .build()
                }
            })
            layoutFans.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The target id is always the signed-in user's, whatever the bean or isSelf
                    // holds.
                    Router.route("/moment/ralrirel_friend_fragment")
                        .addParameter("target_id", AuthManager.getUserId())
                        .build()
                }
            })
        }

        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
            }
        })
    }

    fun bindUnRead(relationUnRead: Int, playmatesUnRead: Int) {
        mBinding?.apply {
            // A count above zero shows the badge with its number, e.g. 3 shows "3"; zero or a
            // negative count hides it.
            if (relationUnRead > 0) {
                textFriendsLabel.text = relationUnRead.toString()
                textFriendsLabel.visibility = View.VISIBLE
            } else {
                textFriendsLabel.visibility = View.GONE
            }
            if (playmatesUnRead > 0) {
                textFriendsCount.text = playmatesUnRead.toString()
                textFriendsCount.visibility = View.VISIBLE
            } else {
                textFriendsCount.visibility = View.GONE

            }
        }
    }

}
