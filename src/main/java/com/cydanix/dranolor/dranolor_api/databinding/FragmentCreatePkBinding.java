/*
 * Gives typed, final references to the views of the fragment_create_pk layout: eight ImageViews,
 * two LinearLayouts, seven TextViews and two UikitCircleView instances under a ConstraintLayout
 * root. inflate creates the view tree and passes its root to bind. bind looks up each child id
 * from ViewIds2 in turn. It either builds the binding with every view or throws, naming the first
 * id it could not find. All fields are final and set only in the constructor, so a binding keeps
 * the views it was built with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.UikitCircleView;

public final class FragmentCreatePkBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout and not looked up by id. Unlike the family
     * bindings, no second field holds the same root.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The eight image fields are matched, in order, to create_pk_first_image through
     * create_pk_eighth_image. The ordinal in each field name follows the id name.
     */
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ImageView sixthImage;
    @NonNull
    public final ImageView seventhImage;
    @NonNull
    public final ImageView eighthImage;
    /**
     * firstLayout and secondLayout come from create_pk_first_layout and create_pk_second_layout,
     * both cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    /**
     * bind casts to UikitCircleView, so the layout must use that class, or a subclass of it, for
     * create_pk_first_circle and create_pk_second_circle.
     */
    @NonNull
    public final UikitCircleView firstCircle;
    @NonNull
    public final UikitCircleView secondCircle;
    /**
     * Takes 20 views in field order and stores each one unchanged. It does no null or type checks
     * of its own; those happen only in bind.
     */
    public FragmentCreatePkBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull UikitCircleView uikitCircleView, @NonNull UikitCircleView uikitCircleView2) {
        this.rootView = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.fifthImage = imageView5;
        this.sixthImage = imageView6;
        this.seventhImage = imageView7;
        this.eighthImage = imageView8;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
        this.seventhText = textView7;
        this.firstCircle = uikitCircleView;
        this.secondCircle = uikitCircleView2;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the images, then the layouts, then the texts, then the circles, each nested inside
     * the previous non-null check. The local i is overwritten before every lookup, so after a
     * failure it holds the id that was not found. The root is never looked up by id.
     */
    @NonNull
    public static FragmentCreatePkBinding bind(@NonNull View view) {
        int i = ViewIds2.create_pk_first_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds2.create_pk_second_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = ViewIds2.create_pk_third_image;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = ViewIds2.create_pk_fourth_image;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = ViewIds2.create_pk_fifth_image;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView5 != null) {
                            i = ViewIds2.create_pk_sixth_image;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView6 != null) {
                                i = ViewIds2.create_pk_seventh_image;
                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView7 != null) {
                                    i = ViewIds2.create_pk_eighth_image;
                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView8 != null) {
                                        // Reached only when all eight images were found. From here
                                        // on, a missing layout is reported even if later views are
                                        // also absent.
                                        i = ViewIds2.create_pk_first_layout;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout != null) {
                                            i = ViewIds2.create_pk_second_layout;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout2 != null) {
                                                i = ViewIds2.create_pk_first_text;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView != null) {
                                                    i = ViewIds2.create_pk_second_text;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView2 != null) {
                                                        i = ViewIds2.create_pk_third_text;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView3 != null) {
                                                            i = ViewIds2.create_pk_fourth_text;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView4 != null) {
                                                                i = ViewIds2.create_pk_fifth_text;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView5 != null) {
                                                                    i = ViewIds2.create_pk_sixth_text;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView6 != null) {
                                                                        i = ViewIds2.create_pk_seventh_text;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView7 != null) {
                                                                            // The circles are looked up last, so a layout
                                                                            // lacking both a text and a circle reports the text
                                                                            // first.
                                                                            i = ViewIds2.create_pk_first_circle;
                                                                            UikitCircleView uikitCircleView = (UikitCircleView) ViewBindings.findChildViewById(view, i);
                                                                            if (uikitCircleView != null) {
                                                                                i = ViewIds2.create_pk_second_circle;
                                                                                UikitCircleView uikitCircleView2 = (UikitCircleView) ViewBindings.findChildViewById(view, i);
                                                                                if (uikitCircleView2 != null) {
                                                                                    // The root is cast only here, after every child has
                                                                                    // been found. A root that is not a ConstraintLayout
                                                                                    // therefore fails with ClassCastException only when
                                                                                    // all children are present; any missing child is
                                                                                    // reported first as a NullPointerException.
                                                                                    return new FragmentCreatePkBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, uikitCircleView, uikitCircleView2);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if all eight images exist but create_pk_first_layout is missing, i equals
        // that id and the message names its resource. getResourceName is called on the view's
        // resources, so i must be a real resource id in that package set.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with viewGroup as parent but does not attach, so the root gets the parent's layout
     * params. Attaching happens only in the step below, and with attachToRoot true a null
     * viewGroup throws NullPointerException.
     */
    @NonNull
    public static FragmentCreatePkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(LiveResourceIds.fragment_create_pk, viewGroup, false);
        if (attachToRoot) {
            // Attaching comes before bind, so if bind throws, the new view remains a child of
            // viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
