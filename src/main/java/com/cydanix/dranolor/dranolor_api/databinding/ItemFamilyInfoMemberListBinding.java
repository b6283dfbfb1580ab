/*
 * Gives typed access to one row of a member list that has a ConstraintLayout root and eighteen
 * child views: images, an avatar, a tag layout, a horizontal scroll view, nested layouts and
 * several texts. inflate builds the row from LiveResourceIds.itemFamilyInfoMemberList and passes
 * it to bind. bind resolves the children in a fixed sequence and returns a binding only when every
 * one is present. Otherwise it throws a NullPointerException with the name of the first missing
 * id. Several fields take their view from ids whose names differ from the field names, so changes
 * to the layout must follow the id used in bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.alrivio.core.uikit.view.TagLayout;
import com.alrivio.core.uikit.view.UiKitAvatarView;

public final class ItemFamilyInfoMemberListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView crownImage;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView goldText;

    @NonNull
    public final TagLayout tagLayout;

    @NonNull
    public final ImageView vipImage;

    /**
     * Parameters follow bind's lookup order (icon, avatar, badge, crown, tag, vip, scroll,
     * content, left, right, arrow, then the seven texts) rather than the field order above.
     */
    public ItemFamilyInfoMemberListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull UiKitAvatarView avatarView,
            @NonNull ImageView badgeImage, @NonNull ImageView crownImage,
            @NonNull TagLayout tagLayout, @NonNull ImageView vipImage,
            @NonNull HorizontalScrollView scrollView, @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
            @NonNull ImageView arrowImage, @NonNull TextView nameText, @NonNull TextView idText,
            @NonNull TextView rankText, @NonNull TextView goldText, @NonNull TextView timeText,
            @NonNull TextView descText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.avatarView = avatarView;
        this.badgeImage = badgeImage;
        this.crownImage = crownImage;
        this.tagLayout = tagLayout;
        this.vipImage = vipImage;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.idText = idText;
        this.rankText = rankText;
        this.goldText = goldText;
        this.timeText = timeText;
        this.descText = descText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyInfoMemberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.itemFamilyInfoMemberList, parent, false);
        // A true attachToParent with a null parent fails at addView with a NullPointerException;
        // the inflater itself never attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyInfoMemberListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // With eighteen sequential checks, the reported id is the earliest missing one in this
            // order; several absent views still produce a single message.
            id = ViewIds2.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds2.avatarView;
            // findChildViewById returns the view typed to the declared local, so an id attached to
            // a view of another class fails with ClassCastException here rather than taking the
            // break.
            UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = ViewIds2.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ViewIds2.crownImage;
            ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
            if (crownImage == null) {
                break missingId;
            }

            id = ViewIds2.tagLayout;
            TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = ViewIds2.vipImage;
            ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
            if (vipImage == null) {
                break missingId;
            }

            id = ViewIds2.scrollView;
            // scrollView, contentLayout, leftLayout and rightLayout are each found independently
            // from rootView, so the code does not depend on how they are nested in the layout.
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds2.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds2.leftLayout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = ViewIds2.rightLayout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = ViewIds2.arrowImage;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            // nameText is bound to ViewIds2.memberNameText, not ViewIds2.nameText.
            id = ViewIds2.memberNameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds2.idText;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = ViewIds2.rankText;
            TextView rankText = ViewBindings.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }

            // goldText is bound to ViewIds2.nameText, the id whose name matches the field above,
            // so renaming either id in the layout changes which TextView each of the two fields
            // refers to.
            id = ViewIds2.nameText;
            TextView goldText = ViewBindings.findChildViewById(rootView, id);
            if (goldText == null) {
                break missingId;
            }

            id = ViewIds2.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds2.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // statusText is bound to ViewIds2.memberStatusText, a different id from the
            // ViewIds2.statusText used by the apply-list row.
            id = ViewIds2.memberStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The constructor runs only after all eighteen children resolved, so no @NonNull field
            // is ever given null on this path.
            return new ItemFamilyInfoMemberListBinding((ConstraintLayout) rootView, iconImage,
                    avatarView, badgeImage, crownImage, tagLayout, vipImage, scrollView,
                    contentLayout, leftLayout, rightLayout, arrowImage, nameText, idText, rankText,
                    goldText, timeText, descText, statusText);
        }
        // id holds the failed lookup; for example, if every view through vipImage exists but
        // scrollView does not, the message names ViewIds2.scrollView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
