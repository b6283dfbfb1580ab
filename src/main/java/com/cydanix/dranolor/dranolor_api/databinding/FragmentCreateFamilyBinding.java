/*
 * Gives typed, final references to the required views of the fragment_create_family layout, so
 * callers use fields instead of repeated id lookups. inflate builds the view tree from the
 * LiveResourceIds layout and passes its root to bind. bind finds each child by its ViewIds2 id in
 * a fixed order. If every child is found, bind hands all of them to the constructor; otherwise it
 * throws, naming the first id that is absent. The layout resource and the ViewIds2 ids must
 * describe the same tree, or bind fails at run time.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.UiKitTitleBar;

public final class FragmentCreateFamilyBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout rather than found by id; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * A LinearLayout found below the root by create_family_inner_layout, so it is a descendant and
     * never the root itself.
     */
    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final EditText secondEdit;
    @NonNull
    public final EditText thirdEdit;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ShapeableImageView shapeableImage;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both constructor
     * parameters; a change made through either field is visible through the other.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * Typed only as View, so bind applies no cast, and any kind of view carrying
     * create_family_plain_view satisfies it.
     */
    @NonNull
    public final View plainView;
    /**
     * Found by the shared title_bar id rather than an id with the create_family_ prefix, so the
     * layout must give its title bar exactly that id.
     */
    @NonNull
    public final UiKitTitleBar titleBar;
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
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView ninthText;
    @NonNull
    public final TextView tenthText;
    public FragmentCreateFamilyBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull EditText editText, @NonNull EditText editText2, @NonNull EditText editText3, @NonNull FrameLayout frameLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout3, @NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull UiKitTitleBar uiKitTitleBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10) {
        this.rootView = linearLayout;
        this.innerLayout = linearLayout2;
        this.firstEdit = editText;
        this.secondEdit = editText2;
        this.thirdEdit = editText3;
        this.frameLayout = frameLayout;
        this.shapeableImage = shapeableImageView;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.rootLayout = linearLayout3;
        this.relativeLayout = relativeLayout;
        this.plainView = view;
        this.titleBar = uiKitTitleBar;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
        this.seventhText = textView7;
        this.eighthText = textView8;
        this.ninthText = textView9;
        this.tenthText = textView10;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the non-null check of the one before, so the first absent id
     * ends the search and later views are never looked up. The local i always holds the id just
     * tried, which lets the final throw name exactly the missing view. Each cast assumes the view
     * with that id has the matching class. A view of the wrong class fails with ClassCastException
     * instead of the NullPointerException below.
     */
    @NonNull
    public static FragmentCreateFamilyBinding bind(@NonNull View view) {
        int i = ViewIds2.create_family_inner_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = ViewIds2.create_family_first_edit;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = ViewIds2.create_family_second_edit;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText2 != null) {
                    i = ViewIds2.create_family_third_edit;
                    EditText editText3 = (EditText) ViewBindings.findChildViewById(view, i);
                    if (editText3 != null) {
                        i = ViewIds2.create_family_frame_layout;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (frameLayout != null) {
                            i = ViewIds2.create_family_shapeable_image;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                            if (shapeableImageView != null) {
                                i = ViewIds2.create_family_first_image;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = ViewIds2.create_family_second_image;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView2 != null) {
                                        // The root is obtained by casting view, not by lookup,
                                        // because findChildViewById searches only below the view
                                        // it is given. This cast throws ClassCastException if the
                                        // layout's top element is not a LinearLayout. That check
                                        // happens only after the first eight lookups have
                                        // succeeded.
                                        LinearLayout linearLayout2 = (LinearLayout) view;
                                        i = ViewIds2.create_family_relative_layout;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                        if (relativeLayout != null) {
                                            i = ViewIds2.create_family_plain_view;
                                            View childView = ViewBindings.findChildViewById(view, i);
                                            if (childView != null) {
                                                // If more than one descendant carried title_bar, the
                                                // first one met in the depth-first search over the
                                                // root's children would be bound.
                                                i = ViewIds2.title_bar;
                                                UiKitTitleBar uiKitTitleBar = (UiKitTitleBar) ViewBindings.findChildViewById(view, i);
                                                if (uiKitTitleBar != null) {
                                                    i = ViewIds2.create_family_first_text;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView != null) {
                                                        i = ViewIds2.create_family_second_text;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView2 != null) {
                                                            i = ViewIds2.create_family_third_text;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView3 != null) {
                                                                i = ViewIds2.create_family_fourth_text;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView4 != null) {
                                                                    i = ViewIds2.create_family_fifth_text;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView5 != null) {
                                                                        i = ViewIds2.create_family_sixth_text;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView6 != null) {
                                                                            i = ViewIds2.create_family_seventh_text;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView7 != null) {
                                                                                i = ViewIds2.create_family_eighth_text;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView8 != null) {
                                                                                    i = ViewIds2.create_family_ninth_text;
                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView9 != null) {
                                                                                        i = ViewIds2.create_family_tenth_text;
                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView10 != null) {
                                                                                            // linearLayout2, the cast root, is passed twice:
                                                                                            // first as rootView and tenth as rootLayout.
                                                                                            // linearLayout in second place is the inner layout
                                                                                            // found by id. Swapping these two would bind the
                                                                                            // wrong view without any error.
                                                                                            return new FragmentCreateFamilyBinding(linearLayout2, linearLayout, editText, editText2, editText3, frameLayout, shapeableImageView, imageView, imageView2, linearLayout2, relativeLayout, childView, uiKitTitleBar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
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
            }
        }
        // Reached only when some lookup returned null, and i still holds that lookup's id. For
        // example, if the inner layout and the first edit exist but create_family_second_edit does
        // not, i equals that id. The message then ends with its full resource name as returned by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The layout is inflated with viewGroup as parent but attachToRoot false. The new root
     * therefore gets the parent's layout params, and attaching is left to the explicit step below.
     * When attachToRoot is true, viewGroup must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentCreateFamilyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(LiveResourceIds.fragment_create_family, viewGroup, false);
        if (attachToRoot) {
            // The view is attached before bind runs, so if bind then throws, the new root stays
            // added to viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
