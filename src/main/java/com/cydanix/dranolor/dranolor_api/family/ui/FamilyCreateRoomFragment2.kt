/*
 * Shows a form for creating a family room: a name field, an avatar image and a three-column grid
 * of backgrounds to pick from. On the first view creation it inflates the binding, wires the click
 * listeners, asks the view model for background and random-name data, and starts collectors that
 * push those results into the grid adapter and the name field. The avatar URL starts as the
 * current member's avatar and is replaced after a successful upload. The create button gathers the
 * trimmed name, the adapter's selected background and the avatar URL into a CreateRoomParam and
 * hands it to the view model's createRoom.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.CreateRoomParam
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyCreateRoom2Binding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyBackgroundListAdapter
import com.cydanix.dranolor.dranolor_api.family.ui.vm.FamilyRoomCreateViewModel
import com.cydanix.dranolor.dranolor_api.utils.ImageUploader
import com.alrivio.core.common.kotlin_ext.setTextWithMaxLength
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import kotlinx.coroutines.launch
import media.FileItem
import java.io.File

class FamilyCreateRoomFragment2 : BaseFragment() {

    /**
     * Log tag used when the create button is pressed.
     */
    val TAG = "FamilyCreateRoomFragment2"

    private var binding: FragmentFamilyCreateRoom2Binding? = null

    private val mViewModel by viewModels<FamilyRoomCreateViewModel>()
    private val adapter = FamilyBackgroundListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so views, listeners, observers and the initial
        // loads are set up only once.
        if (binding == null) {
            binding = FragmentFamilyCreateRoom2Binding.inflate(inflater, container, false)
            initView()
            initLoadData()
            addObserver()
        }
        return binding?.root
    }

    /**
     * Last name list written into the field; repeatOnLifecycle restarts the collector on every
     * return to STARTED, and without this check receiving the same list again would overwrite
     * whatever the user typed.
     */
    private var lastNameList: Any? = null

    private fun addObserver() {
        // Both collectors run only while the fragment is at least STARTED; they are cancelled on
        // stop and relaunched on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.randomNameList.collect {
                        // Compared with ==, so a new list that is equal to the previous one is
                        // skipped too.
                        if (it == lastNameList) return@collect
                        lastNameList = it
                        // Fills in a random suggested room name
                        binding?.editText?.setTextWithMaxLength(
                            it.randomOrNull() ?: ""
                        )
                    }
                }

                launch {
                    mViewModel.backgrounds.collect {
                        // Each emitted background list replaces the grid's items.
                        adapter.setItems(it)
                    }
                }
            }
        }
    }

    /**
     * Computed once when the fragment is constructed, before any view exists; later sent as
     * logo_url unless an upload replaces it.
     */
    var mFamilyRoomAvatarUrl = getDefaultLogo()
    private fun getDefaultLogo(): String {
        // The fixed fallback URL is used only when the member's avatar is null.
        return AuthManager.getMemberManager().getCurrentMember().avatar
            ?: "https://img.media.example/upload/files/202411/2024111116311044790726.webp"
    }

    /**
     * Both requests are fired once; their results arrive through the flows collected in
     * addObserver.
     */
    private fun initLoadData() {
        mViewModel.getBackgroundList()
        mViewModel.getRandomNames()
    }

    private fun initView() {
        binding?.run {
            titleBar.setMiddleTitle(LocaleManager.getString2(StringRes2.family_create_room_title))

            titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The back arrow returns to the navigation root, not just one level up.
                    NavigationManager.popToRoot()
                }
            })

            // Shows the initial avatar before any upload.
            ImageLoader.loadUrlWithDefaults(shapeableImage, mFamilyRoomAvatarUrl)
            // Picks one image, uploads it and shows it as the room avatar
            shapeableImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The picker is attached inside picker_container and delivers its result to
                    // the listener as a key and a bundle holding the selected FileItem list.
                    PickerDelegateFragment.Builder()
                        .setAutoCompress(true)
                        .setAutoConvert(true)
                        .setMaxSelectCount(1)
                        .setListener { key, bundle ->
                            var list = bundle.getParcelableArrayList<FileItem>(key)
                            if (list?.isNotEmpty() == true) {
                                // Only the first item is used, matching the one-item limit; a null
                                // path gives a null file and the failure toast.
                                var file = list[0].path?.run {
                                    try {
                                        File(this)
                                    } catch (e: Throwable) {
                                        null
                                    }
                                }
                                if (file == null) {
                                    ToastUtils.show(LocaleManager.getString2(StringRes2.image_select_failed))
                                } else {
                                    ImageUploader.uploadImage(
                                        file
                                    ) { url ->
                                        if (!url.isNullOrEmpty()) {
                                            mFamilyRoomAvatarUrl = url
                                            ImageLoader.loadUrlWithDefaults(
                                                binding?.shapeableImage,
                                                url
                                            )
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.show(LocaleManager.getString2(StringRes2.image_select_failed))
                            }
                        }
                        .attachTo(
                            this@FamilyCreateRoomFragment2,
                            ViewIds2.picker_container
                        )
                }
            })
            // Re-rolls the name from the list's current value, so tapping can pick a new name even
            // when the list itself has not changed.
            firstImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    editText.setTextWithMaxLength(
                        mViewModel.randomNameList.value.randomOrNull() ?: ""
                    )
                }

            })

            // Three columns; nested scrolling is turned off so the grid moves with its scrolling
            // parent instead of scrolling on its own.
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.adapter = adapter
            recyclerView.setNestedScrollingEnabled(false)

            fourthText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The name is trimmed but not checked here; an empty name is passed on as is.
                    var name = editText.text.toString().trim()
                    var bgImg = adapter.getSelectedItem()
                    var logoImg = mFamilyRoomAvatarUrl

                    LogFacade.info(
                        TAG, "创建房间：名称=" + name + ", 背景=" + bgImg + ", 头像=" + logoImg

                    )
                    var createRoomParam = CreateRoomParam()
                    createRoomParam.title = name
                    // Every room created from this screen uses the same room type value.
                    createRoomParam.roomTy = 60001
                    createRoomParam.bg_url = bgImg
                    createRoomParam.logo_url = logoImg
                    // The view model performs the creation; no result of it is observed in this
                    // fragment.
                    mViewModel.createRoom(createRoomParam)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
