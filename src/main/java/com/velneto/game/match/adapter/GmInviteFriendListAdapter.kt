/*
 * Shows a list of members in a RecyclerView, one row each with avatar, nickname, a relation label,
 * an online marker and the current invite state. onCreateViewHolder inflates a row binding and
 * onBindViewHolder fills it from friendList at the given position. Each bind also attaches two
 * click handlers: view c opens the member's info route, and view d hands the member to the
 * callback stored by setOnInviteListener. friendList is read on every bind, so the caller must
 * notify the adapter after replacing or changing it.
 */
package com.velneto.game.match.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.databinding.ItemListGmInviteBinding
import gamematch.GameString3
import image.loadUrlWithDefaults as loadUrl
import app.locale2.LocaleManager
import app.router2.Router

/**
 * A null friendList is treated as empty: getItemCount returns 0, so no rows are bound.
 */
class GmInviteFriendListAdapter(var context: Context, var friendList: List<DranoLorMember>?) :
    RecyclerView.Adapter<GmInviteFriendListAdapter.FriendListHolder>() {

    class FriendListHolder(val binding: ItemListGmInviteBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Stays null until setOnInviteListener is called, and invite taps do nothing while it is null.
     */
    private var inviteCallback: ((DranoLorMember?) -> Unit)? = null

    fun setOnInviteListener(callback: ((DranoLorMember?) -> Unit)?) {
        inviteCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendListHolder {
        val binding =
            ItemListGmInviteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return FriendListHolder(binding)
    }

    override fun getItemCount(): Int {
        // With a null list this yields 0, so onBindViewHolder never runs and the get below is
        // never reached.
        return friendList?.size ?: 0
    }

    override fun onBindViewHolder(holder: FriendListHolder, position: Int) {
        val liveMember = friendList?.get(position)
        var binding = holder.binding
        binding.c.loadUrl(liveMember?.avatar_url, isCircle = true)
        binding.h.text = liveMember?.nickname

        // relation: 1 friend, 2 fans, 3 followed, 100 self
        when (liveMember?.relation) {
            1 -> {
                binding.i.visibility = View.VISIBLE
                binding.i.text = LocaleManager.getString2(GameString3.FRIEND)
            }

            2 -> {
                binding.i.visibility = View.VISIBLE
                binding.i.text = LocaleManager.getString2(GameString3.FANS)
            }

            3 -> {
                binding.i.visibility = View.VISIBLE
                binding.i.text = LocaleManager.getString2(GameString3.FOLLOWED)
            }

            100 -> {
                binding.i.visibility = View.VISIBLE
                binding.i.text = LocaleManager.getString2(GameString3.MYSELF)
            }

            else -> {
                // Rows are recycled, so the label must be hidden here, or a row with an unknown
                // relation would keep the previous member's label.
                binding.i.visibility = View.GONE
            }
        }
        binding.e.visibility = if (liveMember?.is_online == true) View.VISIBLE else View.GONE

        // Refusal is checked before the invited flag, so a member flagged as both shows the red
        // refusal text. Making d INVISIBLE rather than GONE keeps its space in the row.
        if (liveMember?.hasRejectInvited == true){
            binding.d.visibility = View.INVISIBLE;
            binding.g.visibility = View.VISIBLE;
            binding.g.setTextColor(Color.RED)
            binding.g.text = LocaleManager.getString2(GameString3.REFUSE_TO_PLAY)
        } else if (liveMember?.hasInvited == true) {
            binding.d.visibility = View.INVISIBLE;
            binding.g.visibility = View.VISIBLE;
            // ARGB string: semi-transparent black for the invited state, as opposed to red for
            // refusal.
            binding.g.setTextColor(Color.parseColor("#99000000"))
            binding.g.text = LocaleManager.getString2(GameString3.INVITED)
        } else {
            // d is shown again because a recycled holder may still have it hidden from an earlier
            // invited or refused row.
            binding.g.visibility = View.GONE;
            binding.d.visibility = View.VISIBLE;
        }

        // Listeners are replaced on every bind, so each one captures the member of the row it is
        // currently showing.
        binding.c.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val member = liveMember
                Router
                    .route("/member/info")
                    .addParameter("id", member?.id)
                    .addParameter("from_tag", "GmInviteFriendListAdapter88")
                    .build()
            }

        })
        binding.d.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The member is passed through as is, and the callback type allows null.
                inviteCallback?.invoke(liveMember)
            }

        })
    }
}
