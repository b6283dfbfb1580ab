/*
 * Binds the right item area of the game overlay, a ConstraintLayout holding a Banner, a
 * DashPointView, an inner ConstraintLayout, a shop entrance view and a withdraw task view. Like
 * the left area, it has only bind, which the overlay binding calls with the view found by the
 * right_area_items id. Children are looked up in a fixed order, and the first one missing aborts
 * binding with its resource name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixShopEntranceView;
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixWithDrawTaskView;

public final class PublicLiveRichmanSixRightAreaItemsBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final com.cydanix.view.banner.Banner banner;

    @androidx.annotation.NonNull
    public final com.cydanix.view.banner.DashPointView dashPointView;

    /**
     * An inner ConstraintLayout found by the container id; it is a descendant of rootView, never
     * rootView itself, since the child search skips the root.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @androidx.annotation.NonNull
    public final PublicLiveRichManSixShopEntranceView shopEntranceView;

    @androidx.annotation.NonNull
    public final PublicLiveRichManSixWithDrawTaskView withDrawTaskView;

    /**
     * Parameter order matches the lookup order in bind; rootView and container share a type, so
     * exchanging them would compile but bind the wrong layout.
     */
    public PublicLiveRichmanSixRightAreaItemsBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.cydanix.view.banner.Banner banner, @androidx.annotation.NonNull com.cydanix.view.banner.DashPointView dashPointView, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container, @androidx.annotation.NonNull PublicLiveRichManSixShopEntranceView shopEntranceView, @androidx.annotation.NonNull PublicLiveRichManSixWithDrawTaskView withDrawTaskView) {
        this.rootView = rootView;
        this.banner = banner;
        this.dashPointView = dashPointView;
        this.container = container;
        this.shopEntranceView = shopEntranceView;
        this.withDrawTaskView = withDrawTaskView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PublicLiveRichmanSixRightAreaItemsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Each step stores the id before searching so that a break leaves id naming the view that
        // was not found; the later lookups are then skipped.
        missingId: {
            id = com.cydanix.dranolor.dranolor_api.ViewIds2.banner;
            com.cydanix.view.banner.Banner banner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.dash_point_view;
            com.cydanix.view.banner.DashPointView dashPointView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dashPointView == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.container;
            androidx.constraintlayout.widget.ConstraintLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.shop_entrance_view;
            PublicLiveRichManSixShopEntranceView shopEntranceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shopEntranceView == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.with_draw_task_view;
            PublicLiveRichManSixWithDrawTaskView withDrawTaskView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (withDrawTaskView == null) {
                break missingId;
            }

            // Reached only when all five children were found; casting the root throws
            // ClassCastException if it is not a ConstraintLayout.
            return new PublicLiveRichmanSixRightAreaItemsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, banner, dashPointView, container, shopEntranceView, withDrawTaskView);
        }
        // getResourceName gives the full resource name for the numeric id, so a missing
        // dash_point_view after a found banner appears by name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
