/*
 * Lets the user enter a room name and an announcement, shows live character counts, and sends a
 * create-room request. onCreateView inflates the binding once and calls initView, which wires the
 * back button, both text watchers and the submit view (fourthText). The name watcher keeps
 * fourthText enabled only while the trimmed name is non-empty. Tapping it passes both raw texts to
 * createRoom, which posts a CreateRoomParam. On success it pops to the root screen and, if a
 * nonzero room id came back, builds a route to the live screen carrying that id.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.CreateRoomParam
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyCreateRoomBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router

/**
 * Form for creating a family room from a name (secondEdit) and an announcement (firstEdit),
 * with counters shown against 30 and 200.
 */
class FamilyCreateRoomFragment(): BaseFragment() {
    /**
     * Null until onCreateView inflates it; every UI access goes through ?. so calls before then do
     * nothing.
     */
    private var binding: FragmentFamilyCreateRoomBinding ?= null
    private fun createRoom(roomName:String,announcement:String){
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val param = CreateRoomParam()
        param.title = roomName
        param.slogan = announcement
        // Fixed room type value sent with every creation request from this form.
        param.roomTy = 60001
        api.createRoom(param).enqueueApi {
            onSuccess ={r,data->
                NavigationManager.popToRoot()
                if (data?.roomId?:0!=0){
                    val bean = LiveParamsBean()
                    bean.room_id = data?.roomId?:0
                    bean.n_type = 1
                    Router.route("/friend/live")
                        .addParameter("live_params", bean)
                        .build()
                }
            }
            onFailure ={r,t->}
            onError = {r,error->}
        }
    }

    private fun initView() {

        binding?.apply {
            titleBar.leftImg.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })
            // Starts disabled because the name field is empty when the view is first built.
            ViewUtils.disable(fourthText)
            secondEdit.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable?) {
                    // Trimmed length, so "  ab " counts as 2 and a whitespace-only name keeps
                    // submit disabled, although createRoom still receives the untrimmed text.
                    val length = secondEdit.text.toString().trim().length
                    fifthText.text = "${length}/30"

                    if (length>0){
                        ViewUtils.enable(fourthText)
                    }else{
                        ViewUtils.disable(fourthText)
                    }
                }
            })
            firstEdit.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable?) {
                    // Counts raw length including spaces, unlike the name counter.
                    val length = firstEdit.text.toString().length
                    thirdText.text = "${length}/200"
                }
            })
            titleBar.setMiddleTitle(LocaleManager.getString2(StringRes2.family_create_room_title))
            fourthText.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    createRoom(secondEdit.text.toString(),firstEdit.text.toString())
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so initView and its listeners run only on the
        // first inflation and the reused views keep their text.
        if (binding == null) {
            binding = FragmentFamilyCreateRoomBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

}
