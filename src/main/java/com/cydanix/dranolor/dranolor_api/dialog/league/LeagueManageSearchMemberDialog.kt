/*
 * Shows a search dialog for choosing a member and making them a league manager. Pressing search
 * sends the typed keyword to FamilyApi. A found member is shown in the result panel, their id is
 * stored in mTargetId, and confirm is enabled. A failed or empty search clears the id and shows
 * the empty panel. Confirm sends mTargetId with the current room id to FamilyApi.operateMember,
 * then closes the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.text.isNullish
import app.util5.KeyboardUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveLeagueManageSearchBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.locale2.LocaleManager
import app.common2.ToastUtils
import family.FamilyApi

class LeagueManageSearchMemberDialog : BaseDialogFragment() {
    /**
     * Created once and kept while the fragment lives, so later view recreations reuse the same
     * views.
     */
    private var mBinding: DialogPublicLiveLeagueManageSearchBinding? = null

    /**
     * Holds the id from the last successful search, and is null after a failed one; it is the only
     * input to setLeagueManager.
     */
    var mTargetId :String? = null
    /**
     * Kept in step with the confirm button's enabled state by setEnableChange; read by the confirm
     * listener.
     */
    private var enableChange :Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null check keeps initView from running again, so listeners are attached only once.
        if (mBinding == null) {
            mBinding = DialogPublicLiveLeagueManageSearchBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * A null member switches to the empty panel. INVISIBLE, not GONE, keeps the result panel's
     * space in the layout.
     */
    fun initSearchResult(memeber : DranoLorMember? = null){
        if(memeber == null){
            mBinding?.clResult?.visibility = View.INVISIBLE
            mBinding?.clEmpty?.visibility = View.VISIBLE
        }else{
            mBinding?.clResult?.visibility = View.VISIBLE
            mBinding?.clEmpty?.visibility = View.INVISIBLE
            ImageLoader.loadUrlWithDefaults(mBinding?.ivAvatar,memeber.avatar_url)

            mBinding?.tvNickname?.text = memeber.nickname
            // Both family labels become null when the member has no belong_family.
            mBinding?.tvFamilyRole?.text = memeber.belong_family?.family_role_name
            mBinding?.tvFamilyName?.text = memeber.belong_family?.family_name
        }
    }
    private fun initView() {
        mBinding?.apply {

            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Confirm starts dimmed and disabled until a search finds someone.
            setEnableChange(false)
            tvSearch.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    val searchStr = etSearch.text.toString()
                    if(searchStr.isNullOrEmpty()){
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.search_keyword_empty))
                    }else{
                        searchMemberInfo(searchStr){ isOk, member ->
                            if(isOk && member != null){
                                mTargetId = member?.id
                                setEnableChange(true)
                                initSearchResult(member)
                            }else{
                                mTargetId = null
                                setEnableChange(false)
                                initSearchResult()
                            }
                        }
                    }

                }
            })
            tvConfirm.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    if(!enableChange){
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.select_member_first))
                    }else{
                        // The keyboard is closed before the request, because the dialog dismisses
                        // itself when the call returns.
                        KeyboardUtils.hideKeyboard(mBinding?.etSearch)
                        setLeagueManager(mTargetId)
                    }
                }
            })
        }
    }

    /**
     * Changes FamilyApi's callback into a (success, member) pair. Every failure reports (false,
     * null).
     */
    fun searchMemberInfo(keyword: String, cb: (isOk: Boolean, data: DranoLorMember?) -> Unit){
        FamilyApi.instance.api().getFamilyOfUser(keyword){ isOk, data ->
            if(isOk){
                // A success whose data is not a DranoLorMember is still reported as success,
                // with a null member.
                cb.invoke(true,data as? DranoLorMember)
            }else{
                cb.invoke(false, null)
            }
        }
    }

    /**
     * The only place that changes enableChange, so the flag, isEnabled and the dimmed alpha of 0.5
     * always agree.
     */
    fun setEnableChange(isEnable : Boolean){
        this.enableChange = isEnable
        mBinding?.tvConfirm?.isEnabled = isEnable
        mBinding?.tvConfirm?.alpha = if(isEnable) 1.0f else 0.5f
    }

    /**
     * A null targetId does nothing: no request, no toast, no dismiss.
     */
    private fun setLeagueManager(targetId: String?){
        targetId?.let {
            val room = DranoLorState.currentRoom
            val familyId = room?.id
            // The family id is the current room's id from DranoLorState. A missing room or id only
            // shows a toast and leaves the dialog open.
            if(familyId.isNullish()){
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.room_id_missing))
            }else{
                FamilyApi.instance.api().operateMember(
                    familyId,it, 1
                ){ isOk,_->
                    if(isOk){
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.set_manager_success))
                    }
                    // The dialog closes whether or not the call succeeded. Only success shows a
                    // toast.
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
