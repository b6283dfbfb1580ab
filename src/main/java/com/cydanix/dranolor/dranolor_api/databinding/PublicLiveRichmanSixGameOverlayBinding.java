/*
 * Binds the game overlay layout, a ConstraintLayout root, to fourteen typed fields covering
 * frames, custom live views, a Guideline and two nested bindings for the left and right item
 * areas. inflate creates the layout and delegates to bind, which looks up thirteen children by id
 * in a fixed order. For the two area ids, bind finds the included view and passes it to that
 * area's own bind. The first missing view at either level aborts with a NullPointerException
 * naming its id, so no partial binding is returned.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManGameLoadingView;
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixAddPartnerGuideView;
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixTopView;

public final class PublicLiveRichmanSixGameOverlayBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final PublicLiveRichManSixAddPartnerGuideView addPartnerGuideView;

    /**
     * A ConstraintLayout found by id among the root's descendants, so it is a different object
     * from rootView; the child search never matches the root.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentFrame;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout extraFrame;

    @androidx.annotation.NonNull
    public final PublicLiveRichManGameLoadingView gameLoadingView;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @androidx.annotation.NonNull
    public final com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView inputView;

    /**
     * Holds the nested binding for the left item area rather than a view; its views are reached
     * through its fields and its root through getRoot.
     */
    @androidx.annotation.NonNull
    public final PublicLiveRichmanSixLeftAreaItemsBinding leftAreaItems;

    @androidx.annotation.NonNull
    public final com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView messageView;

    @androidx.annotation.NonNull
    public final com.cydanix.dranolor.dranolor_api.view.PublicLivePartyRichManSixMicContainer micContainer;

    @androidx.annotation.NonNull
    public final com.cydanix.dranolor.dranolor_api.view.SuperStarRelegationTaskView relegationTaskView;

    /**
     * Same arrangement as leftAreaItems, built from the view found by the right_area_items id.
     */
    @androidx.annotation.NonNull
    public final PublicLiveRichmanSixRightAreaItemsBinding rightAreaItems;

    @androidx.annotation.NonNull
    public final PublicLiveRichManSixTopView topView;

    /**
     * Parameters follow bind's lookup order rather than field order; contentFrame and extraFrame
     * share a type, as do rootView and containerLayout, so swapping them would compile yet wire
     * the wrong views.
     */
    public PublicLiveRichmanSixGameOverlayBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.FrameLayout contentFrame, @androidx.annotation.NonNull PublicLiveRichManGameLoadingView gameLoadingView, @androidx.annotation.NonNull com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView messageView, @androidx.annotation.NonNull com.cydanix.dranolor.dranolor_api.view.SuperStarRelegationTaskView relegationTaskView, @androidx.annotation.NonNull PublicLiveRichManSixTopView topView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline guideline, @androidx.annotation.NonNull com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView inputView, @androidx.annotation.NonNull PublicLiveRichmanSixLeftAreaItemsBinding leftAreaItems, @androidx.annotation.NonNull android.widget.FrameLayout extraFrame, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout containerLayout, @androidx.annotation.NonNull com.cydanix.dranolor.dranolor_api.view.PublicLivePartyRichManSixMicContainer micContainer, @androidx.annotation.NonNull PublicLiveRichmanSixRightAreaItemsBinding rightAreaItems, @androidx.annotation.NonNull PublicLiveRichManSixAddPartnerGuideView addPartnerGuideView) {
        this.rootView = rootView;
        this.addPartnerGuideView = addPartnerGuideView;
        this.containerLayout = containerLayout;
        this.contentFrame = contentFrame;
        this.extraFrame = extraFrame;
        this.gameLoadingView = gameLoadingView;
        this.guideline = guideline;
        this.inputView = inputView;
        this.leftAreaItems = leftAreaItems;
        this.messageView = messageView;
        this.micContainer = micContainer;
        this.relegationTaskView = relegationTaskView;
        this.rightAreaItems = rightAreaItems;
        this.topView = topView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PublicLiveRichmanSixGameOverlayBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects;
        // attachToParent true needs a non-null parent for the addView call.
        android.view.View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.LiveResourceIds.ic_nrm_ntc_rdo_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PublicLiveRichmanSixGameOverlayBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // id is reassigned before each lookup so that a break leaves it holding the id that was
        // not found; the lookups run in this fixed order, so only the first missing view is
        // reported.
        missingId: {
            id = com.cydanix.dranolor.dranolor_api.ViewIds2.content_frame;
            android.widget.FrameLayout contentFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.game_loading_view;
            PublicLiveRichManGameLoadingView gameLoadingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (gameLoadingView == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.message_view;
            com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView messageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.relegation_task_view;
            com.cydanix.dranolor.dranolor_api.view.SuperStarRelegationTaskView relegationTaskView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (relegationTaskView == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.top_view;
            PublicLiveRichManSixTopView topView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.guideline;
            androidx.constraintlayout.widget.Guideline guideline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.input_view;
            com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView inputView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.left_area_items;
            // Found as a plain View because only its presence is checked here; its typed children
            // are resolved by the nested bind.
            View leftAreaItems = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftAreaItems == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException naming the missing inner id, so
            // a failure inside the left area stops binding before extra_frame is looked up.
            PublicLiveRichmanSixLeftAreaItemsBinding bindingLeftAreaItems = PublicLiveRichmanSixLeftAreaItemsBinding.bind(leftAreaItems);

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.extra_frame;
            android.widget.FrameLayout extraFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (extraFrame == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.container_layout;
            androidx.constraintlayout.widget.ConstraintLayout containerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.mic_container;
            com.cydanix.dranolor.dranolor_api.view.PublicLivePartyRichManSixMicContainer micContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (micContainer == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.right_area_items;
            View rightAreaItems = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rightAreaItems == null) {
                break missingId;
            }
            // Same pattern for the right area: a nested bind failure propagates from here, before
            // add_partner_guide_view is checked.
            PublicLiveRichmanSixRightAreaItemsBinding bindingRightAreaItems = PublicLiveRichmanSixRightAreaItemsBinding.bind(rightAreaItems);

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.add_partner_guide_view;
            PublicLiveRichManSixAddPartnerGuideView addPartnerGuideView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addPartnerGuideView == null) {
                break missingId;
            }

            // Passes the nested bindings, not the area views, and casts the root, which throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new PublicLiveRichmanSixGameOverlayBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentFrame, gameLoadingView, messageView, relegationTaskView, topView, guideline, inputView, bindingLeftAreaItems, extraFrame, containerLayout, micContainer, bindingRightAreaItems, addPartnerGuideView);
        }
        // Reached only through a break, so id is the first missing direct lookup; failures inside
        // the nested binds never get here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
