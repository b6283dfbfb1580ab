/*
 * Binds a ConstraintLayout-rooted layout by finding twelve required child views by id and holding
 * them in final fields. inflate creates the layout from a resource, optionally adds it to a
 * parent, and passes the new view to bind. bind checks each child in a fixed order and either
 * builds the binding or throws naming the first id it could not find. The root layout is stored
 * twice, once as rootView and once as layout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.view.TransparentSectorSquareView;
import com.velneto.game.mining.widget.StrokeTextView;
import com.alrivio.core.uikit.view.stateview.StateTextView;

/**
 * Instances are built by bind, or directly from views the caller already holds; all fields are
 * final.
 */
public final class ViewOnlineWithMinerRedPacketBinding implements ViewBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    /**
     * Refers to the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TransparentSectorSquareView sectorViewFirst;
    @NonNull
    public final TransparentSectorSquareView sectorViewSecond;
    @NonNull
    public final StateTextView stateTextFirst;
    @NonNull
    public final StateTextView stateTextSecond;
    @NonNull
    public final StrokeTextView strokeTextFirst;
    @NonNull
    public final StrokeTextView strokeTextSecond;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Arguments arrive in a different order from the field declarations: two layouts, four images,
     * the list, two stroke texts, two sector views, the label and two state texts, which is the
     * order bind calls it with.
     */
    public ViewOnlineWithMinerRedPacketBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull RecyclerView recyclerView, @NonNull StrokeTextView strokeTextView, @NonNull StrokeTextView strokeTextView2, @NonNull TransparentSectorSquareView transparentSectorSquareView, @NonNull TransparentSectorSquareView transparentSectorSquareView2, @NonNull TextView textView, @NonNull StateTextView stateTextView, @NonNull StateTextView stateTextView2) {
        this.rootView = constraintLayout;
        this.layout = constraintLayout2;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.imageFourth = imageView4;
        this.recyclerList = recyclerView;
        this.strokeTextFirst = strokeTextView;
        this.strokeTextSecond = strokeTextView2;
        this.sectorViewFirst = transparentSectorSquareView;
        this.sectorViewSecond = transparentSectorSquareView2;
        this.textLabel = textView;
        this.stateTextFirst = stateTextView;
        this.stateTextSecond = stateTextView2;
    }

    @NonNull
    public static ViewOnlineWithMinerRedPacketBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // that lookup's id for the message thrown at the end.
        int id = ViewIds2.minerRedPacketImageFirst;
        // Each found view is cast to the type its field expects; a view of another class under
        // that id throws ClassCastException instead of reaching the null check.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds2.minerRedPacketImageSecond;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = ViewIds2.minerRedPacketImageThird;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = ViewIds2.minerRedPacketImageFourth;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView4 != null) {
                        id = ViewIds2.minerRedPacketRecyclerList;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = ViewIds2.minerRedPacketStrokeTextFirst;
                            StrokeTextView strokeTextView = (StrokeTextView) ViewBindings.findChildViewById(view, id);
                            if (strokeTextView != null) {
                                id = ViewIds2.minerRedPacketStrokeTextSecond;
                                StrokeTextView strokeTextView2 = (StrokeTextView) ViewBindings.findChildViewById(view, id);
                                if (strokeTextView2 != null) {
                                    id = ViewIds2.minerRedPacketSectorViewFirst;
                                    TransparentSectorSquareView transparentSectorSquareView = (TransparentSectorSquareView) ViewBindings.findChildViewById(view, id);
                                    if (transparentSectorSquareView != null) {
                                        id = ViewIds2.minerRedPacketSectorViewSecond;
                                        TransparentSectorSquareView transparentSectorSquareView2 = (TransparentSectorSquareView) ViewBindings.findChildViewById(view, id);
                                        if (transparentSectorSquareView2 != null) {
                                            id = ViewIds2.minerRedPacketTextLabel;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = ViewIds2.minerRedPacketStateTextFirst;
                                                StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, id);
                                                if (stateTextView != null) {
                                                    id = ViewIds2.minerRedPacketStateTextSecond;
                                                    StateTextView stateTextView2 = (StateTextView) ViewBindings.findChildViewById(view, id);
                                                    if (stateTextView2 != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null views.
                                                        return new ViewOnlineWithMinerRedPacketBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, imageView4, recyclerView, strokeTextView, strokeTextView2, transparentSectorSquareView, transparentSectorSquareView2, textView, stateTextView, stateTextView2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here. For example, if the first image is found
        // but the second is not, id equals minerRedPacketImageSecond and getResourceName turns it
        // into the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup is passed to the inflater only for layout parameters, with attaching turned off.
     * It may be null only when attachToParent is false, since the attach step calls addView on it.
     */
    @NonNull
    public static ViewOnlineWithMinerRedPacketBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LiveResourceIds.viewOnlineWithMinerRedPacket, viewGroup, false);
        if (attachToParent) {
            // Attaching by hand after inflating keeps the returned view the layout's own root, so
            // bind below receives the inflated ConstraintLayout and never the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
