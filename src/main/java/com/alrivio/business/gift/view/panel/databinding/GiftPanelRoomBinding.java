/*
 * Holds typed references to the child views of one layout whose root is a RelativeLayout, so
 * callers reach each view through a final field instead of repeated id lookups. The static bind
 * method searches the given root for each child id in a fixed order and stops at the first one it
 * cannot find, reporting that id by resource name in a NullPointerException. Only when every
 * lookup succeeds does it cast the root and pass all views to the constructor, which stores them
 * unchanged. getRoot then returns that same root object, as the ViewBinding interface requires.
 */
package com.alrivio.business.gift.view.panel.databinding;

import res.IdRes2;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.view.GarteViaBannerView;
import com.alrivio.business.gift.view.panel.memberpanel.JalleRaView;
import com.alrivio.business.gift.view.panel.memberpanel.GiftCpBoxBannerView;
import com.alrivio.business.gift.view.panel.memberpanel.GiftGuardLevelView;
import com.alrivio.business.gift.view.panel.memberpanel.GiftZalvoNorBannerView;
import com.alrivio.business.gift.view.panel.memberpanel.GiftMemberPView;
import com.alrivio.business.gift.view.panel.memberpanel.GiftMemberPViewNew;
import com.alrivio.business.gift.view.panel.memberpanel.GiftWealthLevelView;
import com.alrivio.business.gift.view.panel.subpanel.GiftSubCPBlindView;
import com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView;
import com.alrivio.business.gift.view.panel.subpanel.GiftSubPiecePackageView;
import com.alrivio.business.gift.view.panel.view.GiftRedDotView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class GiftPanelRoomBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; it is never looked up by id, because the
     * child search in bind starts below it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * First of seven separate GiftRedDotView fields, each resolved from its own id; they are
     * distinct fields rather than a collection, so code that must handle all of them has to name
     * each one.
     */
    @NonNull
    public final GiftRedDotView redDotView1;

    @NonNull
    public final GiftRedDotView redDotView2;

    @NonNull
    public final GiftRedDotView redDotView3;

    @NonNull
    public final GiftRedDotView redDotView4;

    @NonNull
    public final GiftRedDotView redDotView5;

    @NonNull
    public final GiftRedDotView redDotView6;

    @NonNull
    public final GiftRedDotView redDotView7;

    @NonNull
    public final GarteViaBannerView garteViaBanner;

    @NonNull
    public final JalleRaView jalleRa;

    @NonNull
    public final GiftCpBoxBannerView cpBoxBanner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final GiftZalvoNorBannerView zalvoNorBanner;

    @NonNull
    public final FrameLayout frameContainer1;

    @NonNull
    public final RelativeLayout relativeContainer;

    @NonNull
    public final GiftGuardLevelView guardLevelView;

    @NonNull
    public final FrameLayout frameContainer2;

    @NonNull
    public final GiftMemberPViewNew memberViewNew;

    @NonNull
    public final GiftMemberPView memberView;

    @NonNull
    public final FrameLayout frameContainer3;

    @NonNull
    public final GiftWealthLevelView wealthLevelView;

    /**
     * First of five GiftSubPClassicView fields; subCpBlindView is declared between the third and
     * fourth, and the constructor parameters keep exactly this order.
     */
    @NonNull
    public final GiftSubPClassicView subClassicView1;

    @NonNull
    public final GiftSubPClassicView subClassicView2;

    @NonNull
    public final GiftSubPClassicView subClassicView3;

    @NonNull
    public final GiftSubCPBlindView subCpBlindView;

    @NonNull
    public final GiftSubPClassicView subClassicView4;

    @NonNull
    public final GiftSubPClassicView subClassicView5;

    @NonNull
    public final GiftSubPiecePackageView subPiecePackageView;

    /**
     * Holds the ViewStub object itself, not whatever it later inflates; after inflation the stub
     * is no longer in the hierarchy, so this reference does not point at the inflated content.
     */
    @NonNull
    public final ViewStub viewStub;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final HorizontalScrollView horizontalScroll;

    @NonNull
    public final ConstraintLayout constraintContainer;

    /**
     * First of seven TextView fields in a row; together with titleText, captionText, hintText and
     * footerText they all share the TextView type.
     */
    @NonNull
    public final TextView infoText1;

    @NonNull
    public final TextView infoText2;

    @NonNull
    public final TextView infoText3;

    @NonNull
    public final TextView infoText4;

    @NonNull
    public final TextView infoText5;

    @NonNull
    public final TextView infoText6;

    @NonNull
    public final TextView infoText7;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final StateConstraintLayout stateConstraintLayout;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final StateTextView stateTextView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    /**
     * Typed as a plain View, so any view class registered under this id satisfies the lookup in
     * bind.
     */
    @NonNull
    public final View dividerView;

    public GiftPanelRoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull GiftRedDotView redDotView1,
            @NonNull GiftRedDotView redDotView2, @NonNull GiftRedDotView redDotView3,
            @NonNull GiftRedDotView redDotView4, @NonNull GiftRedDotView redDotView5,
            @NonNull GiftRedDotView redDotView6, @NonNull GiftRedDotView redDotView7,
            @NonNull GarteViaBannerView garteViaBanner,
            @NonNull JalleRaView jalleRa, @NonNull GiftCpBoxBannerView cpBoxBanner,
            @NonNull TextView titleText, @NonNull GiftZalvoNorBannerView zalvoNorBanner,
            @NonNull FrameLayout frameContainer1, @NonNull RelativeLayout relativeContainer,
            @NonNull GiftGuardLevelView guardLevelView, @NonNull FrameLayout frameContainer2,
            @NonNull GiftMemberPViewNew memberViewNew, @NonNull GiftMemberPView memberView,
            @NonNull FrameLayout frameContainer3, @NonNull GiftWealthLevelView wealthLevelView,
            @NonNull GiftSubPClassicView subClassicView1,
            @NonNull GiftSubPClassicView subClassicView2,
            @NonNull GiftSubPClassicView subClassicView3,
            @NonNull GiftSubCPBlindView subCpBlindView,
            @NonNull GiftSubPClassicView subClassicView4,
            @NonNull GiftSubPClassicView subClassicView5,
            @NonNull GiftSubPiecePackageView subPiecePackageView, @NonNull ViewStub viewStub,
            @NonNull LinearLayout linearLayout1, @NonNull HorizontalScrollView horizontalScroll,
            @NonNull ConstraintLayout constraintContainer, @NonNull TextView infoText1,
            @NonNull TextView infoText2, @NonNull TextView infoText3,
            @NonNull TextView infoText4, @NonNull TextView infoText5,
            @NonNull TextView infoText6, @NonNull TextView infoText7,
            @NonNull LinearLayout linearLayout2,
            @NonNull StateConstraintLayout stateConstraintLayout,
            @NonNull LinearLayout linearLayout3, @NonNull TextView captionText,
            @NonNull StateTextView stateTextView, @NonNull TextView hintText,
            @NonNull TextView footerText, @NonNull View dividerView) {
        // Every field is final and set exactly once here, so the binding cannot be repointed after
        // construction; a new binding is needed for a different view tree.
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.redDotView1 = redDotView1;
        this.redDotView2 = redDotView2;
        this.redDotView3 = redDotView3;
        this.redDotView4 = redDotView4;
        this.redDotView5 = redDotView5;
        this.redDotView6 = redDotView6;
        this.redDotView7 = redDotView7;
        this.garteViaBanner = garteViaBanner;
        this.jalleRa = jalleRa;
        this.cpBoxBanner = cpBoxBanner;
        this.titleText = titleText;
        this.zalvoNorBanner = zalvoNorBanner;
        this.frameContainer1 = frameContainer1;
        this.relativeContainer = relativeContainer;
        this.guardLevelView = guardLevelView;
        this.frameContainer2 = frameContainer2;
        this.memberViewNew = memberViewNew;
        this.memberView = memberView;
        this.frameContainer3 = frameContainer3;
        this.wealthLevelView = wealthLevelView;
        this.subClassicView1 = subClassicView1;
        this.subClassicView2 = subClassicView2;
        this.subClassicView3 = subClassicView3;
        this.subCpBlindView = subCpBlindView;
        this.subClassicView4 = subClassicView4;
        this.subClassicView5 = subClassicView5;
        this.subPiecePackageView = subPiecePackageView;
        this.viewStub = viewStub;
        this.linearLayout1 = linearLayout1;
        this.horizontalScroll = horizontalScroll;
        this.constraintContainer = constraintContainer;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.linearLayout2 = linearLayout2;
        this.stateConstraintLayout = stateConstraintLayout;
        this.linearLayout3 = linearLayout3;
        this.captionText = captionText;
        this.stateTextView = stateTextView;
        this.hintText = hintText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    /**
     * Narrows the return type from View to RelativeLayout, so callers using this class directly
     * get the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Expects the already inflated root of this layout and does not inflate or attach anything
     * itself. findChildViewById searches only the descendants of a ViewGroup, so passing a
     * non-ViewGroup or the root of another layout makes the very first lookup fail and the
     * exception name firstImage.
     */
    @NonNull
    public static GiftPanelRoomBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported.
        int id;
        // Breaking out of this labeled block leaves id holding the id that failed and skips all
        // later lookups and the constructor; the success path returns from inside the block, so
        // leaving it is the only way to reach the throw below.
        missingId: {
            // Example: if firstImage and secondImage are found but redDotView1 is absent, id
            // equals IdRes2.redDotView1 when the break happens, and the exception message names
            // that resource.
            id = IdRes2.firstImage;
            // findChildViewById infers its result type from this variable, so a view of a
            // different class under this id fails with ClassCastException at the assignment
            // instead of producing the missing-view error.
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = IdRes2.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The seven red-dot lookups run in numeric order, so when several are missing, only
            // the lowest-numbered one is reported.
            id = IdRes2.redDotView1;
            GiftRedDotView redDotView1 = ViewBindings.findChildViewById(rootView, id);
            if (redDotView1 == null) {
                break missingId;
            }

            id = IdRes2.redDotView2;
            GiftRedDotView redDotView2 = ViewBindings.findChildViewById(rootView, id);
            if (redDotView2 == null) {
                break missingId;
            }

            id = IdRes2.redDotView3;
            GiftRedDotView redDotView3 = ViewBindings.findChildViewById(rootView, id);
            if (redDotView3 == null) {
                break missingId;
            }

            id = IdRes2.redDotView4;
            GiftRedDotView redDotView4 = ViewBindings.findChildViewById(rootView, id);
            if (redDotView4 == null) {
                break missingId;
            }

            id = IdRes2.redDotView5;
            GiftRedDotView redDotView5 = ViewBindings.findChildViewById(rootView, id);
            if (redDotView5 == null) {
                break missingId;
            }

            id = IdRes2.redDotView6;
            GiftRedDotView redDotView6 = ViewBindings.findChildViewById(rootView, id);
            if (redDotView6 == null) {
                break missingId;
            }

            id = IdRes2.redDotView7;
            GiftRedDotView redDotView7 = ViewBindings.findChildViewById(rootView, id);
            if (redDotView7 == null) {
                break missingId;
            }

            // Custom view types are checked only through the same inferred cast, so the layout
            // must declare exactly these classes, or subclasses of them, under these ids.
            id = IdRes2.garteViaBanner;
            GarteViaBannerView garteViaBanner = ViewBindings.findChildViewById(rootView, id);
            if (garteViaBanner == null) {
                break missingId;
            }

            id = IdRes2.jalleRa;
            JalleRaView jalleRa = ViewBindings.findChildViewById(rootView, id);
            if (jalleRa == null) {
                break missingId;
            }

            id = IdRes2.cpBoxBanner;
            GiftCpBoxBannerView cpBoxBanner = ViewBindings.findChildViewById(rootView, id);
            if (cpBoxBanner == null) {
                break missingId;
            }

            // titleText is required like every other child; there is no optional lookup in this
            // method, so a layout variant that leaves out any id cannot be bound by this class.
            id = IdRes2.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes2.zalvoNorBanner;
            GiftZalvoNorBannerView zalvoNorBanner = ViewBindings.findChildViewById(rootView, id);
            if (zalvoNorBanner == null) {
                break missingId;
            }

            id = IdRes2.frameContainer1;
            FrameLayout frameContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer1 == null) {
                break missingId;
            }

            id = IdRes2.relativeContainer;
            RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (relativeContainer == null) {
                break missingId;
            }

            id = IdRes2.guardLevelView;
            GiftGuardLevelView guardLevelView = ViewBindings.findChildViewById(rootView, id);
            if (guardLevelView == null) {
                break missingId;
            }

            id = IdRes2.frameContainer2;
            FrameLayout frameContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer2 == null) {
                break missingId;
            }

            // memberViewNew and memberView are both required, so a layout that carries only one of
            // the two fails to bind here.
            id = IdRes2.memberViewNew;
            GiftMemberPViewNew memberViewNew = ViewBindings.findChildViewById(rootView, id);
            if (memberViewNew == null) {
                break missingId;
            }

            id = IdRes2.memberView;
            GiftMemberPView memberView = ViewBindings.findChildViewById(rootView, id);
            if (memberView == null) {
                break missingId;
            }

            id = IdRes2.frameContainer3;
            FrameLayout frameContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer3 == null) {
                break missingId;
            }

            id = IdRes2.wealthLevelView;
            GiftWealthLevelView wealthLevelView = ViewBindings.findChildViewById(rootView, id);
            if (wealthLevelView == null) {
                break missingId;
            }

            // The sub-panel views are looked up in declaration order, so the CP blind view is
            // checked between the third and fourth classic views; a missing id among them is
            // reported in that same order.
            id = IdRes2.subClassicView1;
            GiftSubPClassicView subClassicView1 = ViewBindings.findChildViewById(rootView, id);
            if (subClassicView1 == null) {
                break missingId;
            }

            id = IdRes2.subClassicView2;
            GiftSubPClassicView subClassicView2 = ViewBindings.findChildViewById(rootView, id);
            if (subClassicView2 == null) {
                break missingId;
            }

            id = IdRes2.subClassicView3;
            GiftSubPClassicView subClassicView3 = ViewBindings.findChildViewById(rootView, id);
            if (subClassicView3 == null) {
                break missingId;
            }

            id = IdRes2.subCpBlindView;
            GiftSubCPBlindView subCpBlindView = ViewBindings.findChildViewById(rootView, id);
            if (subCpBlindView == null) {
                break missingId;
            }

            id = IdRes2.subClassicView4;
            GiftSubPClassicView subClassicView4 = ViewBindings.findChildViewById(rootView, id);
            if (subClassicView4 == null) {
                break missingId;
            }

            id = IdRes2.subClassicView5;
            GiftSubPClassicView subClassicView5 = ViewBindings.findChildViewById(rootView, id);
            if (subClassicView5 == null) {
                break missingId;
            }

            id = IdRes2.subPiecePackageView;
            GiftSubPiecePackageView subPiecePackageView = ViewBindings.findChildViewById(rootView, id);
            if (subPiecePackageView == null) {
                break missingId;
            }

            // Succeeds only while the stub is still in the hierarchy; once a ViewStub inflates, it
            // removes itself from its parent, so binding the same root again after inflation stops
            // here.
            id = IdRes2.viewStub;
            ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            id = IdRes2.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = IdRes2.horizontalScroll;
            HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScroll == null) {
                break missingId;
            }

            id = IdRes2.constraintContainer;
            ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null) {
                break missingId;
            }

            // The seven info texts are matched purely by id; because they share a type, a layout
            // that swaps two of these ids still binds without error.
            id = IdRes2.infoText1;
            TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
            if (infoText1 == null) {
                break missingId;
            }

            id = IdRes2.infoText2;
            TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
            if (infoText2 == null) {
                break missingId;
            }

            id = IdRes2.infoText3;
            TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
            if (infoText3 == null) {
                break missingId;
            }

            id = IdRes2.infoText4;
            TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
            if (infoText4 == null) {
                break missingId;
            }

            id = IdRes2.infoText5;
            TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
            if (infoText5 == null) {
                break missingId;
            }

            id = IdRes2.infoText6;
            TextView infoText6 = ViewBindings.findChildViewById(rootView, id);
            if (infoText6 == null) {
                break missingId;
            }

            id = IdRes2.infoText7;
            TextView infoText7 = ViewBindings.findChildViewById(rootView, id);
            if (infoText7 == null) {
                break missingId;
            }

            id = IdRes2.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // StateConstraintLayout and StateTextView come from the shared uikit package, so
            // changing those classes affects whether this lookup and cast still succeed.
            id = IdRes2.stateConstraintLayout;
            StateConstraintLayout stateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateConstraintLayout == null) {
                break missingId;
            }

            id = IdRes2.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = IdRes2.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = IdRes2.stateTextView;
            StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView == null) {
                break missingId;
            }

            id = IdRes2.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = IdRes2.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Last lookup, so a missing divider is reported only when every earlier view was
            // found.
            id = IdRes2.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Reached only after all lookups succeeded. The cast comes last, so a root that is a
            // ViewGroup of another class but still holds every id fails with ClassCastException
            // rather than the missing-view message.
            return new GiftPanelRoomBinding((RelativeLayout) rootView, firstImage, secondImage,
                    redDotView1, redDotView2, redDotView3, redDotView4, redDotView5, redDotView6,
                    redDotView7, garteViaBanner, jalleRa, cpBoxBanner, titleText,
                    zalvoNorBanner, frameContainer1, relativeContainer, guardLevelView,
                    frameContainer2, memberViewNew, memberView, frameContainer3, wealthLevelView,
                    subClassicView1, subClassicView2, subClassicView3, subCpBlindView,
                    subClassicView4, subClassicView5, subPiecePackageView, viewStub, linearLayout1,
                    horizontalScroll, constraintContainer, infoText1, infoText2, infoText3,
                    infoText4, infoText5, infoText6, infoText7, linearLayout2, stateConstraintLayout,
                    linearLayout3, captionText, stateTextView, hintText, footerText, dividerView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; if the id is unknown to these resources, this call itself throws
        // Resources.NotFoundException instead of the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a fully populated binding or
        // an exception, never a partial binding with some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
