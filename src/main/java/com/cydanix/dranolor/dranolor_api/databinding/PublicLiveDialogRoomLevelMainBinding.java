/*
 * Binds the main room-level dialog layout. inflate builds
 * LiveResourceIds.public_live_dialog_room_level_main and hands its root to bind, which finds nine
 * child views by ViewIds2 ids and fails on the first one missing, naming its resource. The root
 * must be a ConstraintLayout. The resulting object only holds final references and does nothing
 * further with them.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitLoadingView;

public final class PublicLiveDialogRoomLevelMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView iconImageB;
    @NonNull
    public final ImageView iconImageC;
    @NonNull
    public final ImageView iconImageD;
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final LinearLayout seatLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Stores the views as given, with no checks of its own. Parameters follow bind's lookup order,
     * and since several share a type, a swapped argument in bind's call compiles but binds the
     * wrong view.
     */
    public PublicLiveDialogRoomLevelMainBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImageB,
            @NonNull ImageView iconImageC, @NonNull ImageView iconImageD, @NonNull LinearLayout seatLayout, @NonNull UiKitLoadingView loadingView,
            @NonNull RecyclerView recyclerList, @NonNull TextView countText, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImageB = iconImageB;
        this.iconImageC = iconImageC;
        this.iconImageD = iconImageD;
        this.seatLayout = seatLayout;
        this.loadingView = loadingView;
        this.recyclerList = recyclerList;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveDialogRoomLevelMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // parent is passed only so the inflater can build layout params; attaching happens on the
        // next line when asked, and that needs a non-null parent.
        View view = inflater.inflate(LiveResourceIds.public_live_dialog_room_level_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks icon images B to D, the seat layout, the loading view, the list and three texts, in
     * that order. The first absent one decides the error message, and the cast to ConstraintLayout
     * runs only after all nine are found.
     */
    @NonNull
    public static PublicLiveDialogRoomLevelMainBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = ViewIds2.icon_image_b;
            ImageView iconImageB = ViewBindings.findChildViewById(rootView, id);
            if (iconImageB == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_c;
            ImageView iconImageC = ViewBindings.findChildViewById(rootView, id);
            if (iconImageC == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_d;
            ImageView iconImageD = ViewBindings.findChildViewById(rootView, id);
            if (iconImageD == null) {
                break missingId;
            }

            id = ViewIds2.seat_layout;
            LinearLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
            if (seatLayout == null) {
                break missingId;
            }

            id = ViewIds2.loading_view;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds2.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = ViewIds2.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The texts here come from main_subtitle_text and main_title_text, not the title_text
            // and subtitle_text ids the guest binding uses.
            id = ViewIds2.main_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds2.main_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new PublicLiveDialogRoomLevelMainBinding((ConstraintLayout) rootView, iconImageB,
            iconImageC, iconImageD, seatLayout, loadingView, recyclerList, countText, subtitleText,
                    titleText);
        }
        // Reached only by a break, so id is the first id not found, turned into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
