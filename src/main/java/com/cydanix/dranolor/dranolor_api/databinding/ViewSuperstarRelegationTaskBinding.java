/*
 * Binds a layout of thirteen required child views, found by id under a plain View root. inflate
 * adds the layout resource to a non-null parent and binds that parent, so the parent becomes
 * rootView and all lookups search inside it. bind can also wrap any view directly, since it never
 * casts the root. bind checks the ids in a fixed order and either builds the binding or throws
 * naming the first id it cannot find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;

/**
 * All fields are final and set once by the constructor. bind returns a binding only when none of
 * the child views is null.
 */
public final class ViewSuperstarRelegationTaskBinding implements ViewBinding {
    @NonNull
    public final ArtisticTextViewV2 artisticText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Kept as a plain View rather than a layout type, so it is whatever view bind received, such
     * as the parent group after inflate.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;

    /**
     * Parameters follow bind's lookup order with the root first, which differs from the
     * alphabetical order of the field declarations.
     */
    public ViewSuperstarRelegationTaskBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ProgressBar progressBar, @NonNull ArtisticTextViewV2 artisticTextViewV2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = view;
        this.imageFirst = imageView;
        this.frameLayout = frameLayout;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.layoutFirst = linearLayout;
        this.layoutSecond = linearLayout2;
        this.layoutThird = linearLayout3;
        this.progressBar = progressBar;
        this.artisticText = artisticTextViewV2;
        this.textFirst = textView;
        this.textSecond = textView2;
        this.textThird = textView3;
        this.textFourth = textView4;
    }

    @NonNull
    public static ViewSuperstarRelegationTaskBinding bind(@NonNull View view) {
        // id is updated before each lookup so the final throw can report exactly which required
        // view was absent.
        int id = ViewIds2.relegationTaskImageFirst;
        // findChildViewById searches the descendants of view, not view itself. When view is an
        // inflate parent that holds other children, a view among them with a matching id can be
        // the one found.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds2.relegationTaskFrameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = ViewIds2.relegationTaskImageSecond;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = ViewIds2.relegationTaskImageThird;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = ViewIds2.relegationTaskLayoutFirst;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = ViewIds2.relegationTaskLayoutSecond;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = ViewIds2.relegationTaskLayoutThird;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout3 != null) {
                                    id = ViewIds2.relegationTaskProgressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (progressBar != null) {
                                        id = ViewIds2.relegationTaskArtisticText;
                                        // The view under this id must be an ArtisticTextViewV2, or
                                        // the cast throws ClassCastException before the null
                                        // check.
                                        ArtisticTextViewV2 artisticTextViewV2 = (ArtisticTextViewV2) ViewBindings.findChildViewById(view, id);
                                        if (artisticTextViewV2 != null) {
                                            id = ViewIds2.relegationTaskTextFirst;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = ViewIds2.relegationTaskTextSecond;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = ViewIds2.relegationTaskTextThird;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        id = ViewIds2.relegationTaskTextFourth;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView4 != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // views.
                                                            return new ViewSuperstarRelegationTaskBinding(view, imageView, frameLayout, imageView2, imageView3, linearLayout, linearLayout2, linearLayout3, progressBar, artisticTextViewV2, textView, textView2, textView3, textView4);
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
        // For example, if every lookup up to the LinearLayouts succeeds but nothing is found under
        // relegationTaskProgressBar, id still equals that id and getResourceName turns it into the
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewSuperstarRelegationTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws a NullPointerException naming parent before any inflation happens.
        if (viewGroup != null) {
            // The layout is attached to the parent, which then serves as the root.
            layoutInflater.inflate(LiveResourceIds.viewSuperstarRelegationTask, viewGroup);
            // Because the parent is bound instead of an inflated root, the parent must contain all
            // thirteen ids after the layout's contents are added to it.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        // After inflate this is the parent group that was passed in, not a view created from the
        // layout.
        return this.rootView;
    }
}
