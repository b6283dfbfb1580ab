/*
 * Binds the dialog_choice_bind_relation layout, which holds four tag groups: tagCouple,
 * tagDsFriend, tagMixFriend and tagNiTongShi. Each group is a StateLinearLayout plus an ImageView
 * icon and a TextView label. inflate builds the layout and passes it to bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves all twelve children in order (icons first,
 * then containers, then labels) and returns a binding only when none is missing. The fields are
 * final and set once, so a binding stays tied to one inflated view tree.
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

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

public final class DialogChoiceBindRelationBinding implements ViewBinding {
    /**
     * The layout root. getRoot returns it, and bind casts the passed view to this type before
     * constructing.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final StateLinearLayout tagCouple;
    @NonNull
    public final ImageView tagCoupleIcon;
    @NonNull
    public final TextView tagCoupleTv;
    @NonNull
    public final StateLinearLayout tagDsFriend;
    @NonNull
    public final ImageView tagDsFriendIcon;
    @NonNull
    public final TextView tagDsFriendTv;
    @NonNull
    public final StateLinearLayout tagMixFriend;
    @NonNull
    public final ImageView tagMixFriendIcon;
    @NonNull
    public final TextView tagMixFriendTv;
    @NonNull
    public final StateLinearLayout tagNiTongShi;
    @NonNull
    public final ImageView tagNiTongShiIcon;
    @NonNull
    public final TextView tagNiTongShiTv;

    /**
     * Parameter order is icons, then containers, then labels, matching the argument order bind
     * uses. The fields above are declared in a different order, so new callers must follow this
     * parameter list, not the field list.
     */
    public DialogChoiceBindRelationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tagCoupleIcon, @NonNull ImageView tagDsFriendIcon, @NonNull ImageView tagMixFriendIcon, @NonNull ImageView tagNiTongShiIcon, @NonNull StateLinearLayout tagCouple, @NonNull StateLinearLayout tagDsFriend, @NonNull StateLinearLayout tagMixFriend, @NonNull StateLinearLayout tagNiTongShi, @NonNull TextView tagCoupleTv, @NonNull TextView tagDsFriendTv, @NonNull TextView tagMixFriendTv, @NonNull TextView tagNiTongShiTv) {
        this.rootView = rootView;
        this.tagCoupleIcon = tagCoupleIcon;
        this.tagDsFriendIcon = tagDsFriendIcon;
        this.tagMixFriendIcon = tagMixFriendIcon;
        this.tagNiTongShiIcon = tagNiTongShiIcon;
        this.tagCouple = tagCouple;
        this.tagDsFriend = tagDsFriend;
        this.tagMixFriend = tagMixFriend;
        this.tagNiTongShi = tagNiTongShi;
        this.tagCoupleTv = tagCoupleTv;
        this.tagDsFriendTv = tagDsFriendTv;
        this.tagMixFriendTv = tagMixFriendTv;
        this.tagNiTongShiTv = tagNiTongShiTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflation never attaches directly. The root is added to parent afterwards only when
     * attachToParent is true, so passing true with a null parent fails at addView.
     */
    @NonNull
    public static DialogChoiceBindRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.dialog_choice_bind_relation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChoiceBindRelationBinding bind(@NonNull View rootView) {
        // Each step first stores the next id in i, then looks it up. A null result drops out of
        // every nested if, leaving i on the missing id.
        int i = ViewIds2.tag_couple_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = ViewIds2.tag_ds_friend_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView2 != null) {
                i = ViewIds2.tag_mix_friend_icon;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView3 != null) {
                    i = ViewIds2.tag_ni_tong_shi_icon;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView4 != null) {
                        // Containers are checked only after all four icons were found, so a layout
                        // lacking both an icon and a container reports the icon.
                        i = ViewIds2.tag_couple;
                        StateLinearLayout stateLinearLayout = (StateLinearLayout) ViewBindings.findChildViewById(rootView, i);
                        if (stateLinearLayout != null) {
                            i = ViewIds2.tag_ds_friend;
                            StateLinearLayout stateLinearLayout2 = (StateLinearLayout) ViewBindings.findChildViewById(rootView, i);
                            if (stateLinearLayout2 != null) {
                                i = ViewIds2.tag_mix_friend;
                                StateLinearLayout stateLinearLayout3 = (StateLinearLayout) ViewBindings.findChildViewById(rootView, i);
                                if (stateLinearLayout3 != null) {
                                    i = ViewIds2.tag_ni_tong_shi;
                                    StateLinearLayout stateLinearLayout4 = (StateLinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (stateLinearLayout4 != null) {
                                        i = ViewIds2.tag_couple_tv;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView != null) {
                                            i = ViewIds2.tag_ds_friend_tv;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (textView2 != null) {
                                                i = ViewIds2.tag_mix_friend_tv;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (textView3 != null) {
                                                    i = ViewIds2.tag_ni_tong_shi_tv;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (textView4 != null) {
                                                        // Arguments follow the constructor's order. Swapping
                                                        // two views of the same type would still compile and
                                                        // put them in each other's fields.
                                                        return new DialogChoiceBindRelationBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3, imageView4, stateLinearLayout, stateLinearLayout2, stateLinearLayout3, stateLinearLayout4, textView, textView2, textView3, textView4);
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
        // getResourceName turns the numeric id into its package:type/name form for the
        // NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
