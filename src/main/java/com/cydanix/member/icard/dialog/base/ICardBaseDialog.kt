/*
 * Bottom-sheet dialog base that inflates one shared choice layout and fills it from abstract hooks
 * that subclasses implement: title, optional subtitle, confirm button visibility and text, and the
 * list's layout manager, decoration and adapter. onCreateView inflates the binding only the first
 * time, then initView reads every hook once. The enableBtn setter restyles the confirm button; if
 * it is set before the view exists, initView applies the stored value later. The dismiss override
 * takes the dialog and the fragment down directly, allowing state loss, and swallows any
 * exception.
 */
package com.cydanix.member.icard.dialog.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.altenia.DrawableIds
import com.cydanix.member.icard.databinding.DialogLayoutIcardChoiceBinding
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

abstract class ICardBaseDialog<T> : BaseBottomDialogFragment() {
    private var mSelectedCallback: ((MutableList<T>) -> Unit)? = null
    /**
     * Stays null until the first onCreateView and is then reused, so a later onCreateView returns
     * the same root without re-running initView.
     */
    private var mBinding : DialogLayoutIcardChoiceBinding? = null
    /**
     * Changes only the button's look; the click listener stays attached whether this is true or
     * false.
     */
    var enableBtn: Boolean = false
        set(value) {
            field = value
            refreshButtonState()
        }



    /**
     * Requires mBinding to be set, which onCreateView does just before calling this.
     */
    private fun initView(){
        mBinding?.run {
            tvTitle.text = getTitleText()
            val subTitle = getSubTitleText()
            // Both null and whitespace-only subtitles hide the row, so it takes no space.
            if (!subTitle.isNullOrBlank()){
                tvSubTitle.text = subTitle
                tvSubTitle.visibility = View.VISIBLE
            }else{
                tvSubTitle.visibility = View.GONE
            }
            btnConfirm.visibility = if (showBtn()) View.VISIBLE else View.GONE
            btnConfirm.text = getBtnText()
            // The subclass handler runs first and the dialog then closes, even when the subclass
            // handler is empty.
            btnConfirm.setOnClickListener {
                onBtnClicked(it)
                dismissAllowingStateLoss()
            }
            rvList.layoutManager = getLayoutManager()
            // A null decoration means the list gets no spacing or divider.
            var itemDecoration = getItemDecoration()
            if (itemDecoration != null){
                rvList.addItemDecoration(itemDecoration)
            }
            rvList.adapter = getAdapter()
        }

        // Applies an enableBtn value that was set before the binding existed, when the setter
        // could not style anything.
        refreshButtonState()
    }

    abstract fun showBtn():Boolean

    abstract fun getTitleText():CharSequence?

    abstract fun getSubTitleText():CharSequence?

    abstract fun getBtnText():CharSequence?

    abstract fun getLayoutManager():RecyclerView.LayoutManager?

    abstract fun getItemDecoration():RecyclerView.ItemDecoration?

    abstract fun getAdapter():RecyclerView.Adapter<*>?

    abstract fun onBtnClicked(it: View?)


    /**
     * Does nothing while mBinding is null; disabled text uses a semi-transparent white.
     */
    private fun refreshButtonState(){
        // 按钮状态处理
        mBinding?.run {
            btnConfirm.setBackgroundResource(if (enableBtn) DrawableIds.bgIcardBtnEnable else DrawableIds.bgIcardBtnDisable)
            val btnTextColor = if(enableBtn) Color.WHITE else Color.parseColor("#80FFFFFF")
            btnConfirm.setTextColor(btnTextColor)
        }
    }

    override fun dismiss() {
        // Any failure here is printed and not rethrown, so callers never see an exception from
        // dismissing.
        try {
            if (dialog != null && dialog!!.isShowing) {
                // Clears the listener first so dismissing the window does not also fire its
                // dismiss callback.
                dialog?.setOnDismissListener(null)
                dialog?.dismiss()
            }
            // Removes the fragment only while it is attached, because a detached fragment has no
            // fragment manager to commit through.
            if (isAdded){
                val transaction = requireFragmentManager().beginTransaction()
                transaction.remove(this)
                transaction.commitAllowingStateLoss()
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null){
            mBinding = DialogLayoutIcardChoiceBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


}
