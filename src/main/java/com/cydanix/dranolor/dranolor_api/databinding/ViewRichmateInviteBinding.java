/*
 * Binds a ConstraintLayout-rooted layout by finding three images and two texts by id, then stores
 * the root both as rootView and as innerLayout. inflate creates the layout, attaches it to the
 * parent only when asked, and passes the new view to bind. bind throws naming the first id it
 * cannot find.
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

public final class ViewRichmateInviteBinding implements ViewBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    /**
     * Set from the same root object as rootView, since bind passes the cast root for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    public ViewRichmateInviteBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.innerLayout = constraintLayout2;
        this.textFirst = textView;
        this.textSecond = textView2;
    }

    @NonNull
    public static ViewRichmateInviteBinding bind(@NonNull View view) {
        int id = ViewIds2.richmateInviteImageFirst;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds2.richmateInviteImageSecond;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = ViewIds2.richmateInviteImageThird;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    // The root is cast only after the three image lookups succeed. A missing image
                    // is therefore reported before a wrong root type could throw
                    // ClassCastException, while a missing text is reported only after the cast.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = ViewIds2.richmateInviteTextFirst;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = ViewIds2.richmateInviteTextSecond;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            return new ViewRichmateInviteBinding(constraintLayout, imageView, imageView2, imageView3, constraintLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        // id holds the last id looked up. If the three images are found but the first text is not,
        // the message names richmateInviteTextFirst.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup may be null only when attachToParent is false, because addView is called on it in
     * that case; bind always gets the inflated root.
     */
    @NonNull
    public static ViewRichmateInviteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LiveResourceIds.viewRichmateInvite, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
