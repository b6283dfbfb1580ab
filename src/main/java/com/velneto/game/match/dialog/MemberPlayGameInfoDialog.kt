/*
 * Shows a centered popup with a member's stats for one game type, plus an optional button for
 * adding that member as a playmate. Callers pass the target id and game type through bindData
 * before the view is created. onCreateView then inflates the binding once and starts two
 * independent flows. initGameInfo fetches the user's game info, stores the returned member and
 * fills the views. initAddFriend asks MemberRelationManager whether to show the add button and
 * wires its click to the bind dialog, which needs the member stored by initGameInfo.
 */
package com.velneto.game.match.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import app.client.NetworkManager
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.relation.MemberRelationManager
import com.cydanix.ViewUtils
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.match.databinding.DialogMemberPlayGameInfoBinding
import gamematch.GameMatchStrings
import gamematch2.GameMatchApi

class MemberPlayGameInfoDialog(): BaseDialogFragment() {

    /**
     * Set only by bindData. If it is still null when the view is created, the request is sent with
     * a null id and the add-button check is skipped.
     */
    private var mTargetId: String? = null
    private var gameTy: Int? = null
    var mBinding: DialogMemberPlayGameInfoBinding? = null
    var mTargetMember: Member? = null

    /**
     * Runs again after the bind dialog reports back, so the button reflects the new relation
     * state.
     */
    fun initAddFriend() {
        // No add-playmate button when looking at one's own info
        if (mTargetId == AuthManager.userId) {
            mBinding?.llAddFriend?.setVisibility(View.GONE);
            return;
        }
        val targetId = mTargetId ?: return
        // Of the three callbacks, the first always hides the button and the second shows or hides
        // it as told. Only the third also attaches a click handler, together with the state value
        // that is handed to the bind dialog.
        MemberRelationManager.checkAddPlaymate(targetId, {
            updateAddPlaymateBtnVisible(false);
        }, { showAddPlaymate ->
            updateAddPlaymateBtnVisible(showAddPlaymate);
        }, { showBtn, btnMsg, state ->
            mBinding?.let {
                if (showBtn) {
                    ViewUtils.show(it.llAddFriend)
                } else {
                    ViewUtils.gone(it.llAddFriend)
                }
                it.llAddFriend.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // mTargetMember is filled only when the game-info response arrives, so a
                        // tap before that, or after a failed request, does nothing.
                        mTargetMember?.let { member ->
                            MemberRelationManager.showBindPlaymateDialog(member, state, "live") {
                                initAddFriend()
                            }
                        }
                    }
                })
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initGameInfo() {
        val gameMatchApi = NetworkManager.createService(GameMatchApi::class.java);
        // A null game type is sent as 0.
        gameMatchApi.getUserGameInfo(mTargetId, gameTy?:0).enqueueApi {
            this.setOnSuccess { call, response ->
                mBinding?.let {
                    mTargetMember = response?.member
                    val svgaName = mTargetMember?.brand?.svga_name;
                    val imgAvatar = GiftResourceUtil.getSvgaPath(context, svgaName);
                    mBinding?.avatarView?.showAvatarWithPath(mTargetMember?.avatar_url, imgAvatar);

                    mBinding?.tvNickname?.text = mTargetMember?.nickname;

                    // All three slots are hidden first, so when fewer than three recent plays
                    // arrive the unused slots stay hidden.
                    it.ivLastPlay1.visibility = View.GONE;
                    it.ivLastPlay2.visibility = View.GONE;
                    it.ivLastPlay3.visibility = View.GONE;
                    // Show the logos of at most the last three games played
                    response?.last_plays?.take(3)?.forEachIndexed { index, item ->
                        when (index) {
                            0 -> {
                                it.ivLastPlay1.visibility = View.VISIBLE;
                                ImageLoader.loadUrlWithDefaults(it.ivLastPlay1, item.logo)
                            }
                            1 -> {
                                it.ivLastPlay2.visibility = View.VISIBLE;
                                ImageLoader.loadUrlWithDefaults(it.ivLastPlay2, item.logo)
                            }
                            2 -> {
                                it.ivLastPlay3.visibility = View.VISIBLE;
                                ImageLoader.loadUrlWithDefaults(it.ivLastPlay3, item.logo)
                            }
                        }
                    }

                    // A null or empty list switches the title to the no-recent-plays string.
                    it.tvLastPlaysTitle.text = if (response?.last_plays.isNullOrEmpty()){
                        LocaleManager.getString(GameMatchStrings.noRecentPlays);
                    } else{
                        LocaleManager.getString(GameMatchStrings.recentPlays);
                    }

                    ImageLoader.loadUrlWithDefaults(it.ivCurGameLogo, response?.cur_game_info?.logo);

                    val sums = response?.cur_game_info?.sums?:0;
                    // Counts above 999 are capped in the label, so 1200 shows "999+" and 999 shows
                    // "999".
                    it.tvPlayCount.text = if(sums > 999) "999+" else sums.toString();

                    val wins = response?.cur_game_info?.wins?:0;
                    val lost = response?.cur_game_info?.lost?:0;
                    val count = wins + lost;
                    // The rate is wins over wins plus losses. For example, 3 wins and 1 loss gives
                    // 0.75, which is shown as "75.0%". With no games the count is 0, so it falls
                    // back to "0.0%" rather than dividing by zero. The decimal separator follows
                    // the default locale.
                    val percent = if(count > 0) (wins.toFloat()/count) else 0f;
                    val percentInt = String.format("%.1f", percent * 100)
                    it.tvWinRate.text = percentInt + "%";
                }
            }
        }
    }

    private fun updateAddPlaymateBtnVisible(showAddPlaymate: Boolean) {
        mBinding?.llAddFriend?.visibility = if(showAddPlaymate) View.VISIBLE else View.GONE;
    }

    fun bindData(targetId: String?, gameTy: Int?) {
        mTargetId = targetId;
        this.gameTy = gameTy;
    }

    override fun dismissAllowingStateLoss() {
        // Dismissing only while attached to a fragment manager keeps calls made after the fragment
        // is removed from reaching the base class.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss();
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, but both loaders still run on every call.
        if (mBinding == null) {
            mBinding = DialogMemberPlayGameInfoBinding.inflate(inflater, container, false);
        }
        initGameInfo();
        initAddFriend();
        return mBinding?.root;
    }

    override fun onStart() {
        // The window is centered at a fixed 280×318 dp size with no background or decor padding,
        // and a tap outside closes it.
        dialog?.window?.attributes?.gravity = Gravity.CENTER;
        dialog?.window?.setBackgroundDrawable(null);
        dialog?.window?.attributes?.width = dpToPx(280);
        dialog?.window?.attributes?.height = dpToPx(318);
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0);
        dialog?.setCanceledOnTouchOutside(true);
        super.onStart();
    }
}
