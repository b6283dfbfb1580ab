/*
 * Bottom dialog that lists friends for a game match and lets the user invite them. On view
 * creation it gets a GameMatchViewModel scoped to the dialog, observes its invite list and asks it
 * to fetch the list for the game type and match type that create put in the arguments. Each time a
 * list arrives, initView builds a new adapter and reapplies the invited and rejected flags from
 * two id sets held by the dialog, so the flags survive a reload. Tapping invite sends a request
 * with the current match id, and on success records the friend's id and redraws the rows.
 */
package com.velneto.game.match.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.ViewUtils
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.game_match.GmInviteListBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.velneto.game.match.adapter.GmInviteFriendListAdapter
import com.velneto.game.match.bean.GmParams
import com.velneto.game.match.databinding.DialogGmInviteFriendListBinding
import com.velneto.game.match.viewmodel.GameMatchViewModel
import app.client.NetworkManager
import app.common2.ToastUtils
import app.gamematch.GmManager
import app.locale2.LocaleManager
import gamematch.GameErrorCode
import gamematch2.GameMatchApi

/**
 * 游戏匹配邀请列表弹窗
 */
class GmInviteDialog : BaseBottomDialogFragment() {

    /**
     * Kept across view recreations: onCreateView inflates only while this is null, so a later
     * onCreateView returns the same root view.
     */
    private var binding: DialogGmInviteFriendListBinding? = null

    private var gameMatchViewModel: GameMatchViewModel? = null

    /**
     * Set from the arguments in onCreate; getInt gives 0 for a missing key, so this is null only
     * when there are no arguments at all.
     */
    private var gameTy: Int? = null
    private var matchType: Int? = null
    private var mAdapter: GmInviteFriendListAdapter? = null

    /**
     * Ids of friends invited successfully while this dialog lives; the set outlives each list
     * reload so initView and notifyFriendList can restore hasInvited.
     */
    private val mInvitedSet = HashSet<String>()
    /**
     * Ids whose invite was rejected; initView and notifyFriendList read it to set
     * hasRejectInvited.
     */
    private val mRejectInvitedSet = HashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameTy = arguments?.getInt(KEY_GAME_TY)
        matchType = arguments?.getInt(KEY_MATCH_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogGmInviteFriendListBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the fetch starts, so the list that loadData requests
        // reaches initView.
        initViewModelObserver()
        loadData()
    }

    private fun initViewModelObserver() {
        if (gameMatchViewModel == null) {
            // Scoped to this dialog, so the view model and its invite list live as long as this
            // fragment rather than the activity.
            gameMatchViewModel = ViewModelProvider(this)[GameMatchViewModel::class.java]
        }

        gameMatchViewModel?.inviteList?.observeSticky(false, viewLifecycleOwner) {
            initView(it)
        }
    }

    private fun loadData() {
        gameMatchViewModel?.fetchInviteList(gameTy, matchType)
    }

    //region Init View
    @SuppressLint("NotifyDataSetChanged")
    private fun initView(data: GmInviteListBean?) {
        val ctx = context ?: return
        val binding = binding ?: return
        binding.run {
            // state layout init
            stateLayout.visibility = View.VISIBLE
            // recycler view height
            friendRecyclerView.layoutParams?.apply {
                val friendSize = data?.list?.size ?: 0
                // For example, 4 friends give 182dp, while 3 or fewer, or a null list, give 156dp.
                height = ViewUtils.dpToPx(if (friendSize > 3) 182 else 156)
            }

            // adapter
            val friendList = data?.list as? MutableList<DranoLorMember>
            // Flags are only set to true here and never cleared, unlike in notifyFriendList.
            friendList?.forEach {
                if (mInvitedSet.contains(it.id)) {
                    it.hasInvited = true
                }
                if (mRejectInvitedSet.contains(it.id)) {
                    it.hasRejectInvited = true
                }
            }
            // A new adapter is built on every emission and replaces mAdapter.
            val adapter = GmInviteFriendListAdapter(ctx, friendList).also {
                mAdapter = it
            }
            friendRecyclerView.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
            friendRecyclerView.adapter = adapter
            adapter.setOnInviteListener { item ->
                if (item?.hasRejectInvited == true) {
                    ToastUtils.showTextToast(LocaleManager.getString(GameErrorCode.inviteRejected))
                } else if (item?.hasInvited == true) {
                    ToastUtils.showTextToast(LocaleManager.getString(GameErrorCode.alreadyInvited))
                } else {
                    inviteFriend(item) {
                        if (it) {
                            // The tapped item is flagged and its id is recorded in the invited set,
                            // since `notifyFriendList` recomputes both flags from the sets.
                            item?.id?.let { id -> mInvitedSet.add(id) }
                            item?.hasInvited = true
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
    //endregion

    private fun inviteFriend(member: DranoLorMember?, callback: (Boolean) -> Unit) {
        // A missing member or id shows a toast and returns without calling callback, so no flag
        // changes.
        val friendId = member?.id ?: run {
            ToastUtils.showTextToast("[inviteFriend]error:member id is empty!")
            return
        }
        // The match id is read from GmManager's shared state at the moment of the tap.
        val gmId = GmManager.matchingInfo?.gmId ?: run {
            ToastUtils.showTextToast("[inviteFriend]error:game match id is empty!")
            return
        }
        val call = NetworkManager.createService(GameMatchApi::class.java).inviteGameMatch(GmParams().apply {
            this.gmId = gmId
            targetId = friendId
        })
        // Error and failure both report false, so the row stays uninvited and can be tapped again.
        call.enqueueApi {
            onSuccess { _, _ ->
                callback(true)
            }
            onError { _, _ ->
                callback(false)
            }
            onFailure { _, _ ->
                callback(false)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyFriendList() {
        // Works on whichever adapter is attached and does nothing when the view or adapter is
        // absent; both flags are set or cleared to match the sets.
        val adapter = binding?.friendRecyclerView?.adapter as? GmInviteFriendListAdapter
        val friendList = adapter?.friendList

        friendList?.forEach {
            it.hasInvited = mInvitedSet.contains(it.id)
            it.hasRejectInvited = mRejectInvitedSet.contains(it.id)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Adds the fragment through its own transaction and commit instead of calling the base show.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }

    companion object {
        const val TAG = "GmInviteDialog"
        private const val KEY_GAME_TY = "key_game_ty"
        private const val KEY_MATCH_TYPE = "key_match_type"

        /**
         * Stores both values in the arguments, which onCreate reads back when the dialog is
         * created.
         */
        fun create(gameTy: Int, matchType: Int): GmInviteDialog {
            val args = Bundle()
            args.putInt(KEY_GAME_TY, gameTy)
            args.putInt(KEY_MATCH_TYPE, matchType)

            return GmInviteDialog().apply {
                arguments = args
            }
        }
    }
}
