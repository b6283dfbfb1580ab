/*
 * Shows a two-column grid of match entries that a YoungUserMatchViewModel loads, and reloads them
 * each time the fragment becomes visible. The view model's matchList feeds an observer that drops
 * entries with nullish content and passes the rest to initTtWall. initTtWall either shows the
 * empty state or refills a shared list behind an adapter that is built once. Taps on the e view or
 * on a grid item go through checkIsNoDisturb before a dialog opens. The view model stays
 * registered on the event bus from onCreate to onDestroy.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.event.EventBusHelper
import locale.getString2
import app.navigation2.NavigationManager
import app.text.isNullish
import com.cydanix.feature.echo.echo_api.adapter.TtWallAdapter
import com.cydanix.feature.echo.echo_api.adapter.TtWallTouristWrapAdapter
import com.cydanix.feature.echo.echo_api.base.BaseCommonFragment
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentBlindBoxBinding
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import echo.LayoutIds
import echo.StringIds
import echo.youngmatch.YoungUserMatchViewModel

internal class BoxAndCardFragment : BaseCommonFragment(true) {

    /**
     * Created with the fragment rather than the view, so its data and event-bus registration
     * outlive view recreation.
     */
    internal val service = YoungUserMatchViewModel()

    /**
     * Kept across view recreation, because inflateRootView only inflates when this is still null.
     */
    private var mBinding: EchoFragmentBlindBoxBinding? = null
    private var mTtWallAdapter: TtWallTouristWrapAdapter? = null

    /**
     * The inner adapter holds this exact list, so initTtWall refills it in place instead of
     * replacing the reference.
     */
    private val mTtWallList = ArrayList<YoungUserMatchMainBean.Data>()

    // Drops entries without content before showing the wall
    private val mTtWallObserver : Observer<MutableList<YoungUserMatchMainBean.Data>> = Observer { httpData ->
        val iterator = httpData.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().content.isNullish) iterator.remove()
        }
        initTtWall(httpData)
    }

    private  val TAG ="YoungUserMatchMainFragment"

    override fun layoutId() = LayoutIds.echo_fragment_blind_box

    override fun inflateRootView(container: ViewGroup?): View? {
        if (mBinding == null)
            mBinding = EchoFragmentBlindBoxBinding.inflate(
                layoutInflater, container, false)

        return mBinding?.root
    }

    override fun initView() {
        super.initView()
        // The fragment itself is the lifecycle owner, so updates keep arriving until onDestroy and
        // not only while a view exists.
        addDataObserver()
        initListeners()
    }

    private fun addDataObserver () {
        service.matchList.observe(this, mTtWallObserver)
    }

    // When do-not-disturb is on, asks for confirmation before running the action
    private fun checkIsNoDisturb(action: () -> Unit) {
        // A true flag means do-not-disturb is on; on confirm the action is deferred to
        // checkSettingEnabled's callback, and the negative button drops it.
        service.checkNoDisturb {
            if (it) NavigationManager.showDialog(hintDialog {
                setTitle(getString2(StringIds.no_disturb_title).toString())
                setHint(getString2(StringIds.no_disturb_hint).toString())
                setPositiveButton(getString2(StringIds.no_disturb_confirm).toString()) {
                    service.checkSettingEnabled {
                        action()
                    }
                }
                setNegativeButton(getString2(StringIds.no_disturb_cancel).toString()) { }
            }) else {
                action()
            }
        }
    }

    private fun initListeners() {
        mBinding?.b?.run {
            setOnClickListener(object : NoDoubleClickListener(500L) {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })
        }
        mBinding?.e?.run {
            setOnClickListener(object : NoDoubleClickListener(500L) {
                override fun onNoDoubleClick(v: View?) {
                    checkIsNoDisturb {
                        NavigationManager.showDialog(SendBarrageDialogUi())
                    }
                }
            })
        }
    }

    private fun initTtWall(list: List<YoungUserMatchMainBean.Data>?) {
        // This also covers a list that the observer's filter emptied; g is shown, f is hidden, and
        // the shared list and adapter keep their previous contents.
        if (list.isNullOrEmpty()) {
            mBinding?.g?.visibility = View.VISIBLE
            mBinding?.f?.visibility = View.GONE
            return
        }
        mBinding?.g?.visibility = View.GONE
        mBinding?.f?.visibility = View.VISIBLE

        mTtWallList.clear()
        mTtWallList.addAll(list)
        // Only the first non-empty load sets the grid and adapter; later loads reuse them.
        if (mTtWallAdapter == null) {
            mBinding?.f?.run {
                layoutManager = GridLayoutManager(requireContext(), 2)
            }

            mTtWallAdapter = TtWallTouristWrapAdapter(requireContext(),
                    TtWallAdapter(requireContext(), mTtWallList))
            mBinding?.f?.run {
                adapter = mTtWallAdapter
            }
            // The listener is set on the wrapping adapter, and the item data it receives may be
            // null, so every dialog argument is passed as nullable.
            mTtWallAdapter?.setItemClickListener(object : TtWallAdapter.ItemClickListener {
                override fun onItemClick(data: YoungUserMatchMainBean.Data?) {
                    checkIsNoDisturb {
                        val uiTmp = PublicBarrageDialogUI(
                            data?.msg_id,
                            data?.avatar_url,
                            data?.created_at,
                            data?.content,
                            data?.msg_type,
                            data?.member_id,
                            data?.nickname
                        )
                        // Uses the current fragment's child fragment manager, which is null when
                        // there is no current fragment.
                        NavigationManager.showDialog(
                            uiTmp,
                            NavigationManager.getCurrentFragment()?.childFragmentManager
                        )
                    }
                }
            })

        } else {
            // Scrolls back to the first item before the full refresh, so a reload starts the wall
            // at its top.
            mBinding?.f?.scrollToPosition(0)
            mTtWallAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page's IM handler (onHomeMsg) is on its view model; the fragment itself has none, and
        // EventBus refuses a subscriber without one. Paired with unregister2 in onDestroy.
        EventBusHelper.register2(service)
        // Ties the page name to this fragment's lifecycle.
        NetPageUtil.bindPageLifecycle(lifecycleOwner = this, page = "cydanix_wall_page")
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(enable = true)
    }

    override fun onVisible() {
        super.onVisible()
        // Called on every visible transition, so returning to the page fetches the list again.
        service.loadMatchList()
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register2 in onCreate, so the view model gets no events after the fragment is
        // destroyed.
        EventBusHelper.unregister2(service)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
