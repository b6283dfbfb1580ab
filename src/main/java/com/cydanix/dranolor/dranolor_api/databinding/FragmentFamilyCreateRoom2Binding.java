/*
 * Gives typed, final references to the views of the fragment_family_create_room2 layout, including
 * a RecyclerView, a StateRelativeLayout and a title bar under a ConstraintLayout root. inflate
 * creates the tree from the LiveResourceIds layout and passes the root to bind. bind resolves each
 * ViewIds2 id in a fixed order and builds the binding only when every view is found; otherwise it
 * throws with the name of the first missing id. The binding only holds references and configures
 * none of the views.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.alrivio.core.uikit.view.stateview.StateRelativeLayout;

public final class FragmentFamilyCreateRoom2Binding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final EditText editText;
    /**
     * bind casts to StateRelativeLayout, so the view with family_room2_state_layout must be that
     * class or a subclass of it.
     */
    @NonNull
    public final StateRelativeLayout stateLayout;
    @NonNull
    public final ShapeableImageView shapeableImage;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    /**
     * Holds the same object as rootView, since bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Only the reference is stored. bind sets no adapter or layout manager, so those must be
     * supplied by whatever uses the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Found by the shared title_bar id, not by a family_room2_ prefixed one.
     */
    @NonNull
    public final UiKitTitleBar titleBar;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    /**
     * Takes 14 views in field order and stores them unchanged; it performs no lookups or checks.
     */
    public FragmentFamilyCreateRoom2Binding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull StateRelativeLayout stateRelativeLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView recyclerView, @NonNull UiKitTitleBar uiKitTitleBar, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.firstText = textView;
        this.linearLayout = linearLayout;
        this.editText = editText;
        this.stateLayout = stateRelativeLayout;
        this.shapeableImage = shapeableImageView;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.rootLayout = constraintLayout2;
        this.recyclerView = recyclerView;
        this.titleBar = uiKitTitleBar;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }

    /**
     * Narrows the return type to ConstraintLayout for callers.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup sits inside the non-null check of the one before it, so the search stops at the
     * first absent id. i holds the id being tried, so the throw below reports that id. A view of
     * an unexpected class fails its cast with ClassCastException instead.
     */
    @NonNull
    public static FragmentFamilyCreateRoom2Binding bind(@NonNull View view) {
        int i = ViewIds2.family_room2_first_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds2.family_room2_linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = ViewIds2.family_room2_edit_text;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText != null) {
                    i = ViewIds2.family_room2_state_layout;
                    StateRelativeLayout stateRelativeLayout = (StateRelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (stateRelativeLayout != null) {
                        i = ViewIds2.family_room2_shapeable_image;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                        if (shapeableImageView != null) {
                            i = ViewIds2.family_room2_first_image;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView != null) {
                                i = ViewIds2.family_room2_second_image;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView2 != null) {
                                    // The root is taken by cast, not lookup, after the first seven
                                    // children are found. A root that is not a ConstraintLayout
                                    // fails here with ClassCastException.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    i = ViewIds2.family_room2_recycler_view;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (recyclerView != null) {
                                        // After this, only the three remaining TextViews are
                                        // checked, so a missing title bar is reported ahead of
                                        // them.
                                        i = ViewIds2.title_bar;
                                        UiKitTitleBar uiKitTitleBar = (UiKitTitleBar) ViewBindings.findChildViewById(view, i);
                                        if (uiKitTitleBar != null) {
                                            i = ViewIds2.family_room2_second_text;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                i = ViewIds2.family_room2_third_text;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView3 != null) {
                                                    i = ViewIds2.family_room2_fourth_text;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView4 != null) {
                                                        // constraintLayout appears twice, first as rootView
                                                        // and ninth as rootLayout, which makes the two
                                                        // fields the same object.
                                                        return new FragmentFamilyCreateRoom2Binding(constraintLayout, textView, linearLayout, editText, stateRelativeLayout, shapeableImageView, imageView, imageView2, constraintLayout, recyclerView, uiKitTitleBar, textView2, textView3, textView4);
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
        // For example, if every view up to the recycler view exists but title_bar is absent, i
        // equals title_bar and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with viewGroup only for layout params and attaches explicitly below. attachToRoot
     * true with a null viewGroup throws NullPointerException.
     */
    @NonNull
    public static FragmentFamilyCreateRoom2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(LiveResourceIds.fragment_family_create_room2, viewGroup, false);
        // The view is added before bind runs, so it stays attached even if bind throws.
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
