/*
 * Builds the banner page view for one room activity entry. A RoomActivityInfo is mapped by its
 * type to a matching entry view. That view then gets the type as its banner tag and the entry's
 * businessData as its content. If no view is produced, an empty placeholder View is returned, so
 * the banner never receives null.
 */
package room.gameentry

import android.content.Context
import android.view.View
import com.cydanix.dranolor.dranolor_api.bingo.BingoEnterView
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixBossEntranceView
import com.cydanix.view.banner.BannerItemHolder
import com.cydanix.view.banner.HolderCreator
import com.alrivio.feature.game_caravan.view.GameCaravanInfoEnterView
import com.velneto.game.quiz.view.FarmQuizEntryView
import com.velneto.monopoly.view.MonopolyEnterView
import com.velneto.view.FamilyBossEnterView
import com.velneto.view.RoomBossEnterView

class BannerViewFactory : HolderCreator {

    override fun createView(context: Context?, index: Int, any: Any?): View {
        var v: BannerItemHolder? = null
        var view: View? = null
        // A null context or an item of another class skips construction and falls through to the
        // placeholder below.
        if (any is RoomActivityInfo && context != null) {
            when (any.type) {
                RoomActivityType.RoomBoss -> {
                    v = RoomBossEnterView(context)
                    view = v
                }
                RoomActivityType.FamilyBoss -> {
                    v = FamilyBossEnterView(context)
                    view = v
                }
                RoomActivityType.Caravan -> {
                    v = GameCaravanInfoEnterView(context)
                    view = v
                }
                RoomActivityType.Monopoly -> {
                    v = MonopolyEnterView(context)
                    view = v
                }
                RoomActivityType.Bingo -> {
                    v = BingoEnterView(context)
                    view = v
                }
                RoomActivityType.Quiz -> {
                    v = FarmQuizEntryView(context)
                    // The quiz entry is told that it is shown in the room scene.
                    v.setScene(FarmQuizEntryView.Companion.Scene.Room)
                    view = v
                }
                RoomActivityType.RoomBoss2 -> {
                    v = PublicLiveRichManSixBossEntranceView(context)
                    view = v
                }
                else -> {}
            }
            // The tag and data are applied only when a view was created, because v is null
            // otherwise.
            v?.setBannerTag(any.type)
            v?.updateBannerData(any.businessData)
        }
        // v and view are always assigned together, so view!! cannot fail when v is non-null.
        return if (v != null) view!! else View(context)
    }
}
