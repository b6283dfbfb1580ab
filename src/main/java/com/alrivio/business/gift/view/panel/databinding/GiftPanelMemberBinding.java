/*
 * Binds the views of the gift panel member layout to typed fields, so callers reach them without
 * repeated lookups. The static bind method looks up each required child of an already inflated
 * root by its IdRes2 id. It stops at the first id that is not found and throws with that id's
 * resource name; otherwise it passes every view to the constructor. The constructor only stores
 * its arguments in final fields, and getRoot returns the root so the binding works wherever a
 * ViewBinding is expected. Each bind call does a fresh lookup, and nothing is shared between
 * instances.
 */
package com.alrivio.business.gift.view.panel.databinding;

import res.IdRes2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.view.GarteViaBannerView;
import com.alrivio.business.gift.view.panel.banner.JalleRaPagerView;
import com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView;
import com.alrivio.business.gift.view.panel.subpanel.GiftSubPRucksackView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

/**
 * 礼物面板会员布局的视图绑定
 */
public final class GiftPanelMemberBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy: the same object given to bind, cast to RelativeLayout there.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ConstraintLayout constraintContainer;

    @NonNull
    public final TextView countText;

    /**
     * This panel and rucksackPanel are both required, so bind rejects a layout that contains only
     * one of them.
     */
    @NonNull
    public final GiftSubPClassicView classicPanel;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final FrameLayout frameStart;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final JalleRaPagerView jalleRaPager;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final StateTextView stateText;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final GarteViaBannerView garteViaBanner;

    @NonNull
    public final StateConstraintLayout stateLayout;


    /**
     * Typed as plain View, so any widget class carrying this id satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final GiftSubPRucksackView rucksackPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    public GiftPanelMemberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
        @NonNull ImageView secondImage, @NonNull GarteViaBannerView garteViaBanner,
        @NonNull TextView titleText, @NonNull JalleRaPagerView jalleRaPager,
        @NonNull FrameLayout bannerContainer, @NonNull RelativeLayout contentLayout,
        @NonNull FrameLayout frameStart, @NonNull FrameLayout frameBottom,
        @NonNull GiftSubPClassicView classicPanel, @NonNull GiftSubPRucksackView rucksackPanel,
        @NonNull LinearLayout tabLayout, @NonNull ConstraintLayout constraintContainer,
        @NonNull TextView countText, @NonNull TextView priceText, @NonNull TextView nameText,
        @NonNull TextView labelText, @NonNull LinearLayout bottomBar, @NonNull StateConstraintLayout stateLayout,
        @NonNull LinearLayout actionBar, @NonNull TextView sendText, @NonNull TextView hintText,
        @NonNull StateTextView stateText, @NonNull TextView subtitleText, @NonNull View divider) {
        // Only reference assignments happen here, so each field points at the live view in the
        // hierarchy, and changes made through a field show on screen.
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bottomBar = bottomBar;
        this.constraintContainer = constraintContainer;
        this.countText = countText;
        this.classicPanel = classicPanel;
        this.actionBar = actionBar;
        this.hintText = hintText;
        this.frameBottom = frameBottom;
        this.frameStart = frameStart;
        this.firstImage = firstImage;
        this.labelText = labelText;
        this.jalleRaPager = jalleRaPager;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.stateText = stateText;
        this.sendText = sendText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.secondImage = secondImage;
        this.garteViaBanner = garteViaBanner;
        this.stateLayout = stateLayout;

        this.rucksackPanel = rucksackPanel;
        this.divider = divider;
        this.titleText = titleText;
        this.nameText = nameText;
    }

    /**
     * The covariant RelativeLayout return type lets callers use layout-specific methods on the
     * root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a RelativeLayout whose subtree holds every view looked up below. A
     * found view of the wrong class fails at its typed local assignment. A root of another class
     * fails at the cast in the return, and only after all lookups succeed.
     */
    @NonNull
    public static GiftPanelMemberBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Labeled block: each break skips the return and lands on the throw below. The block ends
        // in a return, so control reaches the throw only through a break.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so when several views
            // are absent only the earliest is reported. For example, if firstImage is found but
            // secondImage is not, id equals IdRes2.secondImage and the message names that
            // resource. Reordering these steps changes which id a broken layout reports.
            id = IdRes2.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null)
                break missingId;

            id = IdRes2.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null)
                break missingId;

            id = IdRes2.garteViaBanner;
            GarteViaBannerView garteViaBanner = ViewBindings.findChildViewById(rootView, id);
            if (garteViaBanner == null)
                break missingId;

            id = IdRes2.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
                break missingId;

            id = IdRes2.jalleRaPager;
            JalleRaPagerView jalleRaPager = ViewBindings.findChildViewById(rootView, id);
            if (jalleRaPager == null)
                break missingId;

            id = IdRes2.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null)
                break missingId;

            id = IdRes2.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null)
                break missingId;

            id = IdRes2.frameStart;
            FrameLayout frameStart = ViewBindings.findChildViewById(rootView, id);
            if (frameStart == null)
                break missingId;

            id = IdRes2.frameBottom;
            FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
            if (frameBottom == null)
                break missingId;

            id = IdRes2.classicPanel;
            GiftSubPClassicView classicPanel = ViewBindings.findChildViewById(rootView, id);
            if (classicPanel == null)
                break missingId;

            id = IdRes2.rucksackPanel;
            GiftSubPRucksackView rucksackPanel = ViewBindings.findChildViewById(rootView, id);
            if (rucksackPanel == null)
                break missingId;

            id = IdRes2.tabLayout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null)
                break missingId;

            id = IdRes2.constraintContainer;
            ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null)
                break missingId;

            id = IdRes2.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null)
                break missingId;

            id = IdRes2.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null)
                break missingId;

            id = IdRes2.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null)
                break missingId;

            id = IdRes2.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null)
                break missingId;

            id = IdRes2.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null)
                break missingId;

            id = IdRes2.stateLayout;
            StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null)
                break missingId;

            id = IdRes2.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null)
                break missingId;

            id = IdRes2.sendText;
            TextView sendText = ViewBindings.findChildViewById(rootView, id);
            if (sendText == null)
                break missingId;

            id = IdRes2.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null)
                break missingId;

            id = IdRes2.stateText;
            StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null)
                break missingId;

            id = IdRes2.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null)
                break missingId;



            // Last required lookup. A new required view needs its own step here, a matching
            // constructor parameter and a field.
            id = IdRes2.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null)
                break missingId;

            // Reached only when all twenty-five child lookups succeeded. The arguments follow the
            // constructor's parameter order, not the field declaration order.
            return new GiftPanelMemberBinding((RelativeLayout) rootView, firstImage, secondImage,
                garteViaBanner, titleText, jalleRaPager, bannerContainer, contentLayout,
                frameStart, frameBottom, classicPanel, rucksackPanel, tabLayout, constraintContainer,
                countText, priceText, nameText, labelText, bottomBar, stateLayout, actionBar,
                sendText, hintText, stateText, subtitleText, divider);
        }
        // Turns the numeric id into its full resource name so the message is readable. This runs
        // only on the failure path, so successful binds pay no lookup cost for it.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends bind with an unchecked exception, and no partially filled binding is
        // ever returned. Callers that catch it get no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
