/*
 * Shows a full-width dialog that the user cannot cancel, built from an IntimacyInfoBean passed in
 * the fragment arguments. newInstance stores the bean, onCreate reads it back, and onCreateView
 * inflates the binding once and wires the clicks in initView. All three click handlers dismiss the
 * dialog. The c and d handlers first route to "/zalvonor/relation/bind" with the target member id
 * and a bind_type of 1 or 2.
 */
package com.velneto.relation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.Fragment
import locale.getFormattedString
import app.navigation2.NavigationManager
import relation.RelationStrings
import app.router2.Router
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.relation.databinding.DialogIntimacyLevel3Binding

class IntimacyLevel3Dialog : BaseDialogFragment() {

    /**
     * The binding is kept across view recreation, because onCreateView only inflates and wires it
     * when it is null.
     */
    private var mBinding: DialogIntimacyLevel3Binding? = null
    private var dataBean: IntimacyInfoBean? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves dataBean null when the argument is missing or of another type.
        // Later code then falls back to level 0 and a null member id.
        dataBean = arguments?.getSerializable(KEY_DATA) as? IntimacyInfoBean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogIntimacyLevel3Binding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // With both cancel paths turned off, the dialog closes only through the click handlers in
        // initView.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // This runs in onStart, once the dialog's window exists, so the window fills the width and
        // its height follows the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun initView() {
        setOnBackListener{}

        // The level text is formatted with the stage level, so a level of 3 gives levelText filled
        // with 3. A missing bean or stage shows 0.
        mBinding?.f?.text = getFormattedString(
            RelationStrings.levelText,
            dataBean?.levelStage?.level ?: 0
        )

        mBinding?.apply {
            c.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // If build() does not return a Fragment, nothing navigates, but the dialog is
                    // still dismissed.
                    val uri = Router.route("/zalvonor/relation/bind")
                        .addParameter("member_id", dataBean?.targetInfo?.base?.id)
                        .addParameter("bind_type", 1)
                        .build()
                    (uri as? Fragment)?.let { NavigationManager.navigate(it) }
                    dismissAllowingStateLoss()
                }
            })
            d.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {

                    // This is the same route as the c handler, differing only in bind_type 2.
                    val uri = Router.route("/zalvonor/relation/bind")
                        .addParameter("member_id", dataBean?.targetInfo?.base?.id)
                        .addParameter("bind_type", 2)
                        .build()
                    (uri as? Fragment?)?.let { NavigationManager.navigate(it) }
                    dismissAllowingStateLoss()

                }
            })
            e.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    companion object {
        const val TAG = "TramcarFullDialog"
        private const val KEY_DATA = "key_intimacy_data"
        /**
         * A null bean is stored as is and read back as null in onCreate.
         */
        fun newInstance(dataBean: IntimacyInfoBean?): IntimacyLevel3Dialog =
            IntimacyLevel3Dialog().apply { arguments = Bundle().apply { putSerializable(KEY_DATA, dataBean) } }
    }
}
