/*
 * Binds a ConstraintLayout-rooted layout by finding ten required child views by id and keeping
 * them in final fields. inflate creates the layout from a resource and hands the new view to bind,
 * attaching it to the parent only when asked. bind walks the six image-named ids and then the four
 * text ids in order, and throws naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

/**
 * Holds the five images and five texts (imageThird is the worded help) the party match layout
 * must contain. After bind returns, none of them is null.
 */
public final class ViewPartyMatchProgressBinding implements ViewBinding {
    @NonNull
    public final ImageView imageFifth;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageSixth;
    /**
     * Despite its name this field is a TextView. bind casts the view under partyMatchImageThird to
     * TextView, so that id must name a TextView or a subclass in the layout.
     */
    @NonNull
    public final TextView imageThird;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The third parameter is the TextView for imageThird. The rest follow the lookup order in
     * bind, with the root first.
     */
    public ViewPartyMatchProgressBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.imageFourth = imageView4;
        this.imageFifth = imageView5;
        this.imageSixth = imageView6;
        this.textFirst = textView;
        this.textSecond = textView2;
        this.textThird = textView3;
        this.textFourth = textView4;
    }

    @NonNull
    public static ViewPartyMatchProgressBinding bind(@NonNull View view) {
        // id holds the id of the lookup just made, which the thrown message reports when that
        // lookup returns null.
        int id = ViewIds2.partyMatchImageFirst;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds2.partyMatchImageSecond;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = ViewIds2.partyMatchImageThird;
                TextView imageView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = ViewIds2.partyMatchImageFourth;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView4 != null) {
                        id = ViewIds2.partyMatchImageFifth;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView5 != null) {
                            id = ViewIds2.partyMatchImageSixth;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView6 != null) {
                                id = ViewIds2.partyMatchTextFirst;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = ViewIds2.partyMatchTextSecond;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = ViewIds2.partyMatchTextThird;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = ViewIds2.partyMatchTextFourth;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                // Unlike in the other bindings, the root is cast
                                                // only here, so a missing child is reported before a
                                                // root that is not a ConstraintLayout would throw
                                                // ClassCastException.
                                                return new ViewPartyMatchProgressBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, textView, textView2, textView3, textView4);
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
        // For example, if the first four lookups succeed and nothing is found under
        // partyMatchImageFifth, id is still partyMatchImageFifth and its resource name ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent supplies layout parameters but is never attached by the inflater. When
     * attachToParent is true the new view is added here, which needs a non-null parent.
     */
    @NonNull
    public static ViewPartyMatchProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LiveResourceIds.viewPartyMatchProgress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind gets the inflated root whether or not it was added to the parent.
        return bind(inflate);
    }
}
