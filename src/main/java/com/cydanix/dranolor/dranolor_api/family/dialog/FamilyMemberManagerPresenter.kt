/*
 * Lets a fragment pick one of three expert options and sends the matching expert type for a member
 * through MentorViewModel. bindManagerBinding must run first: it stores the binding, collects the
 * three indicator views and wires the click handlers. Clicks only change the choice while
 * setSelectionEnabled(true) is in effect. fetchMemberState later sends whichever expertType is
 * current, and reports it back with the result.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import Ad.RadioHost
import Jl.getString
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelProvider
import com.cydanix.dranolor.dranolor_api.DranolorStrings
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogMemberManageBinding
import com.alrivio.core.common.data.member.Member
import com.velneto.expert.vm.MentorViewModel

class FamilyMemberManagerPresenter(private val fra: Fragment,private val view: RadioHost): DefaultLifecycleObserver {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so the observer
        // is registered before viewModel is fetched.
        fra.lifecycle.addObserver(this)
    }

    /**
     * Starts at 3 to match selectedIndex 0, since the first item also sets type 3.
     */
    private var expertType = 3//专家接单类别

    private val viewModel:MentorViewModel = ViewModelProvider(fra).get(MentorViewModel::class.java)

    private var selectionEnabled = false

    private var binding : FamilyDialogMemberManageBinding? = null

    /**
     * Holds the three indicators in item order, so list position equals selectedIndex.
     */
    private val selectViews = mutableListOf<View>()

    private var selectedIndex = 0

    /**
     * When binding is null the visibility stays as it is, but the non-master branch still adds a
     * radio button, and it adds another one on every call.
     */
    fun applyExpertMode(isMaster:Boolean){
        if(isMaster){
            binding?.let {
                it.expertLayout.visibility = View.GONE
            }
        } else {
            binding?.let {
                it.expertLayout.visibility = View.VISIBLE
            }
            view.addRadioButton(DranolorStrings.nonExpertRadioText.getString(), -2)
        }
    }

    fun bindManagerBinding(newBinding: FamilyDialogMemberManageBinding?) {
        // A null binding is ignored and the previous binding is kept.
        if(newBinding == null)return
        this.binding = newBinding
        // Clearing first keeps the list at exactly three entries when a new binding replaces an
        // old one.
        this.selectViews.clear()
        binding?.let {
            selectViews.add(it.expertSelect1)
            selectViews.add(it.expertSelect2)
            selectViews.add(it.expertSelect3)
            it.expertItem1.setOnClickListener {
                if (!selectionEnabled) return@setOnClickListener
                selectedIndex = 0
                // The type is 3 minus the index: item 2 gives index 1 and type 2.
                expertType = 3
                refreshSelection()
            }
            it.expertItem2.setOnClickListener {
                if (!selectionEnabled) return@setOnClickListener
                selectedIndex = 1
                expertType = 2
                refreshSelection()
            }
            it.expertItem3.setOnClickListener {
                if (!selectionEnabled) return@setOnClickListener
                selectedIndex = 2
                expertType = 1
                refreshSelection()
            }
        }
    }

    /**
     * Refreshing at once means disabling clears every highlight while keeping selectedIndex for
     * when selection is enabled again.
     */
    fun setSelectionEnabled(enabled:Boolean){
        selectionEnabled = enabled
        refreshSelection()
    }

    private fun refreshSelection(){
        // Before any binding is set, this does nothing.
        if(selectViews.isEmpty())return
        selectViews.forEachIndexed { index, view ->
            if(selectionEnabled){
                view.isSelected = index == selectedIndex
            }else{
                view.isSelected = false
            }
        }
    }

    fun fetchMemberState(memberBean:Member?,callback:(Boolean,Int)->Unit){
        // With a null member or id, no request is sent and the callback never runs.
        memberBean?.id?.let {
            viewModel.updateExpertType(it,expertType,MemberCallback(callback,this))
        }
    }

    /**
     * expertType is read when the result arrives, not when the request is made, so a selection
     * changed in between is the one reported.
     */
    private class MemberCallback(private val callback:(Boolean,Int)->Unit,private val presenter: FamilyMemberManagerPresenter):(Boolean)->Unit{
        override fun invoke(isInviteMember: Boolean) {
            callback(isInviteMember,presenter.expertType)
        }
    }

    companion object
}
