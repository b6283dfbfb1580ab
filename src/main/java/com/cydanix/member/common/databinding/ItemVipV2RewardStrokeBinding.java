/*
 * Binds the item_vip_v2_reward_stroke row, a ConstraintLayout root with an icon, a title, a value
 * and a count text. Its fields, lookup order and ids are the same as in ItemVipV2RewardBinding,
 * and only the inflated layout resource differs. A change to one id list therefore leaves the two
 * classes out of step unless both are edited. inflate builds the row detached, attaches it on
 * request and then runs bind.
 */
package com.cydanix.member.common.databinding;

import res.Id;
import res.Layout2;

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

public final class ItemVipV2RewardStrokeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView tvCount;

  public ItemVipV2RewardStrokeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView textTitle, @NonNull TextView textValue, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipV2RewardStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the row detached but still lets the inflater apply the parent's layout
    // params.
    View root = inflater.inflate(Layout2.item_vip_v2_reward_stroke, parent, false);
    if (attachToParent) {
      // This call throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipV2RewardStrokeBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = Id.image_reward_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = Id.text_reward_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = Id.text_reward_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // This id comes from com.cydanix.R.id, unlike the three res.Id lookups before it; all of
      // them search the same tree.
      id = com.cydanix.R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups, so a wrong root type throws
      // ClassCastException rather than the missing-id error.
      return new ItemVipV2RewardStrokeBinding((ConstraintLayout) rootView, imageIcon, textTitle,
          textValue, tvCount);
    }
    // id is the id of the lookup that broke out, and it is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
