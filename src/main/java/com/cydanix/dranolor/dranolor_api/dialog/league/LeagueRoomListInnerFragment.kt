/*
 * Shows the rooms that belong to the user's current league or family room, fetched from
 * DranoLorApi and drawn in one of four adapter styles chosen by the room_mode argument. onCreate
 * reads the arguments, and onCreateView builds the binding and adapter once but requests data on
 * every call. Results come back through SuccessCallback2 and FailureCallback, which reach into
 * mBinding, mAdapter and checkEmpty, so those members must stay non-private. Pull-to-refresh
 * reruns the same request, and load-more is off, so each response hands a complete list to
 * setRoomList.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.log2.LogFacade
import app.util5.dpToPx
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.decoration.LinearSpacingItemDecoration
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueLayoutRoomListBinding
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.ILeagueRoomListAdapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueRoomListStyle1Adapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueRoomListStyle2Adapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueRoomListStyle3Adapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueRoomListStyle4Adapter
import com.alrivio.core.common.api.ResponseBaseBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRoomListBean
import com.alrivio.core.uikit.containers.BaseFragment

class LeagueRoomListInnerFragment : BaseFragment() {

    private val TAG = LeagueRoomListInnerFragment::class.java.simpleName
    var mBinding: FragmentLeagueLayoutRoomListBinding?  = null
    /**
     * room_mode picks the adapter style and is sent as the request's tag id; room_type is passed
     * through unchanged to the request.
     */
    private var room_mode: Int? = null
    private var room_type: Int? = null

    var mAdapter: ILeagueRoomListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so room_mode is null only when there are no
        // arguments; both cases fall to the default style in initView.
        room_mode = arguments?.getInt("room_mode")
        room_type = arguments?.getInt("room_type")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so the layout manager, decoration and adapter are
        // set up once; without this guard each recreation would stack another item decoration on
        // the same RecyclerView.
        if(mBinding==null){
            mBinding = FragmentLeagueLayoutRoomListBinding.inflate(inflater, container, false)
            // A missing fragment_type gives -1, and the value is stored as the root view's tag.
            val fragmentType = arguments?.getInt("fragment_type", -1) ?: -1
            mBinding?.root?.tag = fragmentType
            initView()
        }
        // This sits outside the guard, so the list is fetched again every time the view is
        // created.
        getRoomListData()
        return mBinding?.root
    }

    private fun getRoomListData(){
        LogFacade.info(TAG, "getRoomListData:: tag = ${room_mode}")
        val dranoLorState = DranoLorState
        //联盟公会 包含联盟房和家族，根据实际 选择用哪个id
        val league_room_id =
            if (dranoLorState.currentRoom != null &&  dranoLorState.currentRoom?.isLeagueRoom() == true) {
                dranoLorState.currentRoom?.id
            } else {
                "0"
            }
        val family_room_id =
            if (dranoLorState.currentRoom != null && dranoLorState.currentRoom?.isFamilyRoom() == true) {
                dranoLorState.currentRoom?.id
            } else {
                "0"
            }
        // Only one id is ever real: a family room with id "123" sends league "0" and family "123".
        // If both are "0", because there is no current room or it is neither kind, no request is
        // made and the spinner and empty view are settled here.
        if (league_room_id == "0" && family_room_id == "0"){
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            checkEmpty()
            return
        }
        // room_mode goes out as the tag id and room_type as the room type; either may be null.
        val call =
            NetworkManager.createService(DranoLorApi::class.java).getLeagueMemberRoomList(
                tagId = room_mode,
                leagueId = league_room_id,
                familyId = family_room_id,
                refresh_count = null,
                roomType = room_type
            )
        // Each response or failure builds a new handler bound to this fragment and passes it the
        // Retrofit Call.
        call?.enqueue(object : Callback<ResponseBaseBean<PublicLiveRoomListBean>> {
            override fun onResponse(call: Call<ResponseBaseBean<PublicLiveRoomListBean>>, response: Response<ResponseBaseBean<PublicLiveRoomListBean>>) =
                SuccessCallback2(this@LeagueRoomListInnerFragment).invoke(call, response)

            override fun onFailure(call: Call<ResponseBaseBean<PublicLiveRoomListBean>>, t: Throwable) =
                FailureCallback(this@LeagueRoomListInnerFragment).invoke(call, t)
        })
    }

    private fun initView(){
        // Modes 24 and 22 get single-column lists with styles 2 and 3, 50 gets a two-column grid
        // with style 4, and any other value, null included, gets style 1.
        if (room_mode==24){
            mBinding?.recyclerView?.layoutManager= LinearLayoutManager(context)
            mAdapter = LeagueRoomListStyle2Adapter()
            mBinding?.recyclerView?.addItemDecoration(LinearSpacingItemDecoration(8.dpToPx()))
        }else if(room_mode==22){
            mBinding?.recyclerView?.layoutManager= LinearLayoutManager(context)
            mAdapter = LeagueRoomListStyle3Adapter()
            mBinding?.recyclerView?.addItemDecoration(LinearSpacingItemDecoration(8.dpToPx()))
        }
        else if(room_mode==50){
            mBinding?.recyclerView?.layoutManager= GridLayoutManager(context,2)
            mAdapter = LeagueRoomListStyle4Adapter()
            mBinding?.recyclerView?.addItemDecoration( GridSpacingItemDecoration(2,10.dpToPx(),false))
        }else{
            mBinding?.recyclerView?.layoutManager= LinearLayoutManager(context)
            mAdapter = LeagueRoomListStyle1Adapter()
            mBinding?.recyclerView?.addItemDecoration(LinearSpacingItemDecoration(8.dpToPx()))
        }
        mBinding?.recyclerView?.adapter = mAdapter
        // Only pull-to-refresh stays active, and its listener reruns the full request.
        mBinding?.refreshLayout?.setLoadMoreEnable(false)
        mBinding?.refreshLayout?.setListener({
            getRoomListData()
        })
        mAdapter?.setRoomClickListener(RoomClickHandler())
    }



    /**
     * Called from both callbacks and from the early return in getRoomListData; a null adapter or a
     * null or empty list shows the empty view.
     */
    internal fun checkEmpty(){
        mBinding?.emptyView?.visibility = if(mAdapter?.getRoomList().isNullOrEmpty())View.VISIBLE else View.GONE
    }
}
