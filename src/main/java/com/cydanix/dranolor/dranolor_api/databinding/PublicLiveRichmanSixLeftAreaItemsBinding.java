/*
 * Binds the left item area of the game overlay, a ConstraintLayout holding an add-apply view and a
 * banner view, to typed fields. It has no inflate; bind takes an existing view, as the overlay
 * binding does with the view it finds by the left_area_items id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixAddApplyView;

public final class PublicLiveRichmanSixLeftAreaItemsBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final PublicLiveRichManSixAddApplyView addApplyView;

    @androidx.annotation.NonNull
    public final com.cydanix.dranolor.dranolor_api.view.PublicLiveBannerView bannerView;

    public PublicLiveRichmanSixLeftAreaItemsBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull PublicLiveRichManSixAddApplyView addApplyView, @androidx.annotation.NonNull com.cydanix.dranolor.dranolor_api.view.PublicLiveBannerView bannerView) {
        this.rootView = rootView;
        this.addApplyView = addApplyView;
        this.bannerView = bannerView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PublicLiveRichmanSixLeftAreaItemsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Both children are required and are checked in order, add_apply_view first; id keeps the
        // last id tried, so a break reports the missing one.
        int id;
        missingId: {
            id = com.cydanix.dranolor.dranolor_api.ViewIds2.add_apply_view;
            PublicLiveRichManSixAddApplyView addApplyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addApplyView == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.banner_view;
            com.cydanix.dranolor.dranolor_api.view.PublicLiveBannerView bannerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            // The cast requires the passed root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown instead of the missing-view error.
            return new PublicLiveRichmanSixLeftAreaItemsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addApplyView, bannerView);
        }
        // When bind is called from the overlay's bind, this is thrown inside it, so the overlay
        // never receives a binding with a missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
