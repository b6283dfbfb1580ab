/*
 * Builds a screen for creating a family: the user picks a logo image that is uploaded and
 * previewed, types a name and a slogan with live character counters, then taps one of two create
 * buttons. The rules for those buttons come from a FamilyCreateCondition that onCreate reads from
 * the fragment arguments, so it must be set before onCreateView wires the listeners. Both buttons
 * run the same name check, then their own pass flag, and call createFamily with a different use
 * type. createFamily reads the current avatar URL and the two text fields and submits a
 * FamilyListItem through FamilyApi.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.ToastUtils
import app.auth5.AuthManager
import app.event.EventBusHelper
import app.event7.MessageEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.text.isNullish
import com.cydanix.DangerousFuncChecker
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentCreateFamily2Binding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import com.cydanix.dranolor.dranolor_api.utils.ImageUploader
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import family.FamilyApi
import media.FileItem
import java.io.File

/**
 * 家族创建页面
 */
class FamilyCreateFragment2 : BaseFragment() {
    
    companion object {
        const val DEFAULT_LOGO = "https://img.cdn.example/upload/files/202411/2024111116311044790726.webp"
    }
    
    var binding: FragmentCreateFamily2Binding? = null
    /**
     * Set when the fragment is constructed, from the signed-in member's avatar, or DEFAULT_LOGO
     * when that avatar is null. Only a non-empty URL from a finished upload replaces it.
     */
    private var mFamilyAvatarUrl: String = getDefaultLogo()
    /**
     * Stays null when the arguments hold no FamilyCreateCondition under "condition". Every pass
     * flag then reads false, so both buttons show dimmed and refuse to create.
     */
    private var mCondition: FamilyCreateCondition? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCondition = arguments?.getSerializable("condition") as? FamilyCreateCondition
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are inflated and listeners attached only on the first call. Later calls return the
        // same root, so entered text and the chosen avatar survive, and no listener is added
        // twice.
        if (binding == null) {
            binding = FragmentCreateFamily2Binding.inflate(inflater, container, false)
            initView()
            initListeners()
        }
        return binding?.root
    }
    
    private fun initView() {
        // The back arrow in the title bar pops the whole navigation stack to its root rather than
        // one step.
        binding?.q?.setMiddleTitle(LocaleManager.getString2(StringRes2.family_create_title))?.leftImg?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        ImageLoader.loadUrlWithDefaults(binding?.h, mFamilyAvatarUrl)
    }
    
    private fun initListeners() {
        // Logo:
        binding?.h?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                PickerDelegateFragment.Builder()
                    .setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(1)
                    .setListener { key, bundle ->
                        val list = bundle.getParcelableArrayList<FileItem>(key)
                        // A null or empty result list, for example when the picker returns
                        // nothing, shows the failure toast and leaves the current avatar as it is.
                        if (list.isNullOrEmpty()) {
                            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.image_select_failed))
                            return@setListener
                        }
                        val file: File? = list[0].path?.let {
                            try {
                                File(it)
                            } catch (e: Throwable) {
                                null
                            }
                        }
                        if (file == null) {
                            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.image_select_failed))
                            return@setListener
                        }
                        // The callback gets the uploaded URL. A null or empty result keeps the
                        // earlier avatar URL and preview, so a failed upload never blanks the
                        // logo.
                        ImageUploader.uploadImage(file) {
                            if (!it.isNullOrEmpty()) {
                                mFamilyAvatarUrl = it
                                ImageLoader.loadUrlWithDefaults(binding?.h, it)
                            }
                        }
                    }
                    .attachTo(this@FamilyCreateFragment2, ViewIds2.picker_container)
            }
        })
        // View v is a second tap target that forwards to the logo view h, so it opens the same
        // picker.
        binding?.v?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                binding?.h?.performClick()
            }
        })
        
        // 名称：
        binding?.g?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                
                }
                
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                
                }
                
                // Updates the counter, for example "7/20" after seven characters, and shows the
                // clear button i only while the name is not empty.
                override fun afterTextChanged(s: Editable?) {
                    val len = s?.length ?: 0
                    binding?.u?.text = "$len/${20}"
                    binding?.i?.visibility = if (len <= 0) View.GONE else View.VISIBLE
                }
            })
        }
        
        // Clearing the name fires the text watchers again, which hides this button and dims both
        // create buttons.
        binding?.i?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                binding?.g?.setText("")
            }
        })
        
        // slogan:
        binding?.f?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                
                }
                
                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                
                }
                
                override fun afterTextChanged(text: Editable?) {
                    val len = text?.length ?: 0
                    // Only the counter is updated, for example "12/50"; the slogan is not required
                    // for creation.
                    binding?.t?.setText("$len/${50}")
                }
            })
        }
        
        // button:
        val isSvipAvailable: Boolean = DangerousFuncChecker.currentConfig?.let { response ->
            response.identityPermission?.permissions?.getRedPacketAccess(response)
        } ?: false
        
        // These flags are read once, when the listeners are attached. Later changes to the
        // condition do not reach the click handlers.
        val freeNeedValue: Long = mCondition?.cond_coin?.need_value ?: 0L
        val freeIsPass: Boolean = mCondition?.cond_coin?.is_pass ?: false
        val payIsPass: Boolean = mCondition?.cond_pay?.is_pass ?: false
        
        // A second watcher on the name field refreshes the alpha of both create buttons. It is
        // also run once directly below, so the starting state matches an empty name.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                updateCoinButtonState()
                updateRedPacketButtonState()
            }
        }
        
        binding?.g?.addTextChangedListener(textWatcher)
        updateCoinButtonState()
        updateRedPacketButtonState()
        
        binding?.c?.text = LocaleManager.getString2(StringRes2.family_create_coin_cost) + freeNeedValue
        binding?.n?.setOnNoDoubleClickListener {
            val name = binding?.g?.text?.toString() ?: ""
            // The name is checked before the pass flag, so an empty name shows the name toast even
            // when the coin condition fails too.
            if (name.isNullish()) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_name_empty))
                return@setOnNoDoubleClickListener
            }
            if (!freeIsPass) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_create_coin_not_enough))
                return@setOnNoDoubleClickListener
            }
            createFamily(6)
        }
        
        val payConst: Int = mCondition?.cond_pay?.need_rose ?: 0
        // need_rose is divided by 100 and trailing zeros and the dot are removed. For example,
        // 1000 gives "10.0", then "10.", then "10"; 1250 gives "12.5", which stays as it is.
        var payValue: String = (payConst / 100f).toString().trimEnd('0').trimEnd('.')
        // When the red-packet access check passes, a dollar sign is put before the amount. A
        // missing config counts as not available.
        if (isSvipAvailable) {
            payValue = "$$payValue"
        }
        binding?.d?.text = LocaleManager.getString2(StringRes2.family_create_pay_cost) + payValue
        binding?.o?.setOnNoDoubleClickListener {
            val name = binding?.g?.text?.toString() ?: ""
            if (name.isNullish()) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_name_empty))
                return@setOnNoDoubleClickListener
            }
            if (!payIsPass) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_create_pay_not_met))
                return@setOnNoDoubleClickListener
            }
            // Use type 16 marks creation through the pay condition; the coin button passes 6.
            createFamily(16)
        }
    }
    
    /**
     * Changes only the look of the button, at full or half alpha. A dimmed button still takes
     * clicks, and its handler repeats the name and pass checks.
     */
    private fun updateCoinButtonState() {
        val isNameValid = (binding?.g?.text?.length ?: 0) > 0
        val isConditionPassed = mCondition?.cond_coin?.is_pass ?: false
        val isButtonEnabled = isNameValid && isConditionPassed
        
        binding?.n?.let {
            it.alpha = if (isButtonEnabled) 1.0f else 0.5f
        }
    }
    
    private fun updateRedPacketButtonState() {
        val isNameValid = (binding?.g?.text?.length ?: 0) > 0
        val isConditionPassed = mCondition?.cond_pay?.is_pass ?: false
        val isButtonEnabled = isNameValid && isConditionPassed
        
        binding?.o?.let {
            it.alpha = if (isButtonEnabled) 1.0f else 0.5f
        }
    }
    
    /**
     * The avatar URL, the name from g and the slogan from f are read at call time. Nothing is sent
     * if the name is empty.
     */
    private fun createFamily(useType: Int? = null) {
        val name = mFamilyAvatarUrl
        val slogan = binding?.g?.text?.toString() ?: ""
        val desc = binding?.f?.text?.toString() ?: ""
        
        // This repeats the name check done by the callers, so a direct call with an empty name
        // also stops here with a toast.
        if (slogan.isNullish()) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_name_empty))
            return
        }
        
        val item = FamilyListItem().apply {
            avatar_url = name
            title_theme = slogan
            this.slogan = desc
            this.use_type = useType
            // join_limit is always sent as -1 from this screen, whichever button was used.
            join_limit = -1
        }
        
        // Only success has an effect: it posts MessageEvent(4) and reports the beginner-guide step
        // "42". On failure the screen stays open with no message.
        FamilyApi.instance.editFamilyItem(item) { res, _ ->
            if (res) {
                EventBusHelper.post2(MessageEvent(4))
                LiveEventReporter.reportBeginnerGuide("42")
            }
        }
    }
    
    /**
     * Runs while the field initialiser runs, so the member info must already be available when the
     * fragment is constructed.
     */
    private fun getDefaultLogo(): String {
        return AuthManager.getMemberManager().getMemberInfo().avatar ?: DEFAULT_LOGO
    }
}
