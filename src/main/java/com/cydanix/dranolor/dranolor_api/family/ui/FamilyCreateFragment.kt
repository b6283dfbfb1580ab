/*
 * Collects the inputs for a new family (logo, name, nameplate, slogan and join way) and hands them
 * as one FamilyListItem to a FamilyJoinPresenter, which reports back through createFamilySuccess.
 * onCreateView builds the binding once. initView then fills the defaults and reads the "is_pass"
 * and "pay_price" fragment arguments. initListeners wires the image picker, the join-way dialog,
 * the create button and the live character counters. Two fields written by asynchronous callbacks,
 * mFamilyLogoUrl from the upload and mJoinLimit from the dialog, are read only when createFamily
 * assembles the request.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event7.MessageEvent
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentCreateFamilyBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import com.cydanix.dranolor.dranolor_api.utils.ImageUploader
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import family.presenter.FamilyJoinPresenter
import media.FileItem
import family2.FamilyCreateSuccessCallback
import java.io.File

/**
 * Fragment for creating a new family.
 * 
 * This fragment allows users to:
 * - Upload family logo
 * - Set family name (max 20 characters)
 * - Add family slogan (max 50 characters)
 * - Set nameplate (max 10 chars, or 30 when LocaleManager.isRtlLayout is true)
 * - Choose join way
 * 
 * After successful creation, shows a toast, posts an event and reports the action.
 */
class FamilyCreateFragment : BaseImmersiveFragment(), FamilyCreateSuccessCallback {

    /**
     * Kept after the first inflation. A later onCreateView returns the same root, so text already
     * typed into the form is still there.
     */
    private var mBinding: FragmentCreateFamilyBinding? = null
    /**
     * Built with this fragment as its FamilyCreateSuccessCallback, so success is reported to
     * createFamilySuccess.
     */
    private var mCreatePresenter: FamilyJoinPresenter? = null
    /**
     * Stays empty until an upload returns a non-nullish URL. createFamily then falls back to the
     * member avatar and, failing that, DEFAULT_LOGO.
     */
    private var mFamilyLogoUrl: String? = ""
    /**
     * Join-limit code sent with the request. It starts at -1, the joinWayMap key for the "anyone"
     * label, and is replaced by whatever the join-way dialog returns.
     */
    private var mJoinLimit = -1
    private var mPayPrice = ""
    /**
     * Whether creation is allowed. It is read from the "is_pass" argument and checked on every
     * create click.
     */
    private var isPass = true

    /**
     * Labels are looked up once, when the fragment is constructed. A code missing from the map
     * gives a null label.
     */
    private val joinWayMap = mapOf(
        -1 to LocaleManager.getString2(StringRes2.joinWayAnyone),
        1 to LocaleManager.getString2(StringRes2.joinWayApply),
    )

    companion object {
        const val FAMILY_NAMEPLATE_LENGTH = 10
        const val FAMILY_NAMEPLATE_LENGTH_AR = 30
        const val FAMILY_NAME_MAX_LENGTH = 20
        const val WELCOME_MAX_LENGTH = 50
        // Last-resort logo, used only when there is no uploaded logo and the member has no avatar.
        const val DEFAULT_LOGO = "https://img.assets.example/upload/files/202411/2024111116311044790726.webp"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Guarding on the binding makes initView and initListeners run once, so listeners and
        // TextWatchers are not added twice when the view is recreated.
        if (mBinding == null) {
            mBinding = FragmentCreateFamilyBinding.inflate(inflater, container, false)
            mCreatePresenter = FamilyJoinPresenter(this)
            
            initView()
            initListeners()
        }
        return mBinding?.root
    }

    /**
     * Set up UI components and initialize form fields.
     */
    private fun initView() {
        // With no context, initView stops here and skips all default texts. initListeners still
        // runs.
        val activityContext = context ?: return
        
        // Size the status bar spacer
        val layoutParams = mBinding?.plainView?.layoutParams
        var statusBarHeight = StatusBarUtils.getStatusBarHeight(activityContext)
        // A reported height of zero or less falls back to 25dp, so the spacer is never collapsed.
        if (statusBarHeight <= 0) statusBarHeight = dpToPx(25)
        if (layoutParams != null) {
            layoutParams.height = statusBarHeight
            mBinding?.plainView?.layoutParams = layoutParams
        }
        
        // Configure title bar
        mBinding?.titleBar?.setMiddleTitle(
            LocaleManager.getString2(StringRes2.familyCreateTitle)
        )?.leftImg?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        
        // Set default texts
        mBinding?.eighthText?.text = LocaleManager.getString2(StringRes2.familyNameplatePreview)
        // Shows the label for the default code -1 before any dialog choice.
        mBinding?.fourthText?.text = joinWayMap[mJoinLimit]
        mBinding?.tenthText?.text = "0/$WELCOME_MAX_LENGTH"
        mBinding?.thirdText?.text = "0/$FAMILY_NAME_MAX_LENGTH"
        
        // Set character limits for nameplate field
        if (LocaleManager.isRtlLayout) {
            mBinding?.seventhText?.text = "0/$FAMILY_NAMEPLATE_LENGTH_AR"
            // Only the nameplate field gets a length filter here. The 30-character limit applies
            // when the layout is right-to-left.
            mBinding?.firstEdit?.filters = arrayOf(InputFilter.LengthFilter(FAMILY_NAMEPLATE_LENGTH_AR))
        } else {
            mBinding?.seventhText?.text = "0/$FAMILY_NAMEPLATE_LENGTH"
            mBinding?.firstEdit?.filters = arrayOf(InputFilter.LengthFilter(FAMILY_NAMEPLATE_LENGTH))
        }
        
        // Apply pass status (dims the create button when creation isn't allowed)
        isPass = arguments?.getBoolean("is_pass") ?: true
        mBinding?.innerLayout?.alpha = (if (isPass) 1.0f else 0.5f)
        
        // Set payment price if applicable
        mPayPrice = arguments?.getString("pay_price") ?: "0"
        // The comparison is on the exact string. A missing price becomes "0" and hides the price
        // icon and text. Any other string is shown as given.
        if (mPayPrice == "0") {
            mBinding?.secondImage?.visibility = View.GONE
            mBinding?.ninthText?.text = ""
        } else {
            mBinding?.secondImage?.visibility = View.VISIBLE
            mBinding?.ninthText?.text = mPayPrice
        }
        
        // Show the member's avatar as the initial logo
        ImageLoader.loadUrlWithDefaults(
            mBinding?.shapeableImage,
            AuthManager.getMemberManager().currentMember.avatar,
            corner = dpToPx(12)
        )
        
        mBinding?.firstText?.text = LocaleManager.getString2(StringRes2.familyCreateNotice)
        mBinding?.secondText?.text = LocaleManager.getString2(StringRes2.familyCreateDescription)
    }

    /**
     * Set up all event listeners.
     */
    private fun initListeners() {
        // Avatar upload
        mBinding?.shapeableImage?.setOnClickListener(object : NoDoubleClickListener(3000L) {
            // The 3000 ms window stops a second tap from opening the picker twice.
            override fun onNoDoubleClick(v: View?) {
                // Asks for a single image, compressed and converted. The result comes back in a
                // bundle under requestKey.
                PickerDelegateFragment.Builder()
                    .setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(1)
                    .setListener { requestKey, bundle ->
                        val files = bundle.getParcelableArrayList<FileItem>(requestKey)
                        if (files.isNullOrEmpty()) {
                            ToastUtils.showTextToast(
                                LocaleManager.getString2(StringRes2.imageSelectFailed)
                            )
                            return@setListener
                        }
                        val path = files[0].path
                        // A null path and a File constructor failure are treated alike: both end
                        // in the same failure toast.
                        val file = if (path != null) {
                            try {
                                File(path)
                            } catch (_: Throwable) {
                                null
                            }
                        } else {
                            null
                        }
                        if (file == null) {
                            ToastUtils.showTextToast(
                                LocaleManager.getString2(StringRes2.imageSelectFailed)
                            )
                            return@setListener
                        }
                        // The upload runs with a callback. The picture and mFamilyLogoUrl change
                        // only when the returned URL is not nullish, so a failed upload leaves the
                        // previous logo unchanged with no message.
                        ImageUploader.uploadImage(file) { result ->
                            if (!isNullish(result)) {
                                mFamilyLogoUrl = result
                                ImageLoader.loadUrlWithDefaults(
                                    mBinding?.shapeableImage,
                                    result
                                )
                            }
                        }
                    }.attachTo(this@FamilyCreateFragment, ViewIds2.familyLogoPicker)
            }
        })
        
        // Join way selection
        mBinding?.relativeLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigationManager.showDialog(
                    FamilyJoinWayDialog.newInstance(object : FamilyJoinWayDialog.JoinWayListener{
                        override fun onJoinWaySelected(joinWay: Int) {
                            // Stored for createFamily, and the label refreshes at once.
                            mJoinLimit = joinWay
                            mBinding?.fourthText?.text = joinWayMap[mJoinLimit]
                        }
                    })
                )
            }
        })
        
        // Create button
        mBinding?.innerLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A blocked click shows a toast and never reaches the presenter.
                if (!isPass){
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.familyCreateNotAllowed))
                    return
                }
                createFamily()
            }
        })
        
        // Family name character counter
        mBinding?.secondEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts the raw length, spaces included, while createFamily trims. For example, "
                // ab  " shows 6/20 but sends "ab".
                mBinding?.thirdText?.text = ((s?.length ?: 0).toString()) + "/$FAMILY_NAME_MAX_LENGTH"
            }
        })
        
        // Welcome message character counter
        mBinding?.thirdEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mBinding?.tenthText?.text = ((s?.length ?: 0).toString()) + "/$WELCOME_MAX_LENGTH"
            }
        })
        
        // Nameplate preview and character counter
        mBinding?.firstEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only input brings back the placeholder preview. Otherwise
                // the trimmed text is previewed.
                if (s?.trim().isNullOrEmpty()) {
                    mBinding?.eighthText?.text = LocaleManager.getString2(StringRes2.familyNameplatePreview)
                } else {
                    mBinding?.eighthText?.text = s?.trim()
                }
                
                // The counter limit is chosen by the same RTL check as the filter in initView, so
                // the two always agree.
                if (LocaleManager.isRtlLayout) {
                    mBinding?.seventhText?.text = ((s?.length ?: 0).toString()) + "/$FAMILY_NAMEPLATE_LENGTH_AR"
                } else {
                    mBinding?.seventhText?.text = ((s?.length ?: 0).toString()) + "/$FAMILY_NAMEPLATE_LENGTH"
                }
            }
        })
    }

    /**
     * Create the family with entered data.
     */
    private fun createFamily() {
        // Checks run in order, name first and then nameplate. The first failure shows its own
        // toast and returns without building a request.
        val name = mBinding?.secondEdit?.text?.toString()?.trim()
        if (isNullish(name)) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.familyNameEmpty))
            return
        }
        
        val ticket = mBinding?.firstEdit?.text?.toString()?.trim()
        if (isNullish(ticket)) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.familyNameplateEmpty))
            return
        }
        
        // The slogan is optional and is sent trimmed, even when empty.
        val welcome = mBinding?.thirdEdit?.text?.toString()?.trim()
        // Fallback used only if no logo was uploaded.
        val memberAvatar = AuthManager.getMemberManager().currentMember.avatar ?: DEFAULT_LOGO
        
        val familyListItem = FamilyListItem()
        familyListItem.title_theme = name
        familyListItem.nameplate = ticket
        // Logo priority: uploaded URL, then member avatar, then DEFAULT_LOGO.
        familyListItem.avatar_url = if (isNullish(mFamilyLogoUrl)) memberAvatar else mFamilyLogoUrl
        familyListItem.join_limit = mJoinLimit
        familyListItem.slogan = welcome
        
        // Only sends the request. Success arrives later in createFamilySuccess, and nothing here
        // handles failure.
        mCreatePresenter?.createFamily(familyListItem)
    }

    /**
     * Handle successful family creation.
     */
    override fun createFamilySuccess() {
        // The success toast includes mPayPrice, which is "0" when no price argument was given.
        ToastUtils.showTextToast(
            LocaleManager.getFormattedString(
                StringRes2.familyCreateSuccess,
                mPayPrice
            )
        )
        // Posts the event with code 4 on the shared bus after the toast, then records the action
        // with LiveEventReporter.
        EventBusHelper.post(MessageEvent(4))
        LiveEventReporter.reportElementClick("family_create","click_family_in_creat,,ion")
    }
}
