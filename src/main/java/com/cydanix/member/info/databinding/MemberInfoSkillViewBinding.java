/*
 * Wraps an inflated skill panel so callers reach its image, row container, title, divider and
 * three skill item views through typed fields instead of repeated lookups. The static bind method
 * is the only factory here. It searches the given root for each required child by ID in a fixed
 * order and throws with the resource name of the first one absent; otherwise it hands every view
 * to the constructor. The root view is stored twice, as rootView and as contentLayout, so both
 * fields refer to the same ConstraintLayout.
 */
package com.cydanix.member.info.databinding;

import member.route.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.info.view.SkillItemView;

public final class MemberInfoSkillViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not a separate child: bind fills this with the root itself, so anything changed through it
   * also changes rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SkillItemView skillView1;

  @NonNull
  public final SkillItemView skillView2;

  @NonNull
  public final SkillItemView skillView3;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  public MemberInfoSkillViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull SkillItemView skillView1, @NonNull SkillItemView skillView2,
      @NonNull SkillItemView skillView3, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
    this.skillView1 = skillView1;
    this.skillView2 = skillView2;
    this.skillView3 = skillView3;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberInfoSkillViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, and id always
    // holds the last ID tried. The message therefore names the first missing view in lookup order:
    // if image is found but linearLayout is not, it reports linearLayout and the skill items are
    // never searched.
    missingId: {
      id = ViewIds.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the skill items are looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.skillItem1;
      SkillItemView skillView1 = ViewBindings.findChildViewById(rootView, id);
      if (skillView1 == null) {
        break missingId;
      }

      id = ViewIds.skillItem2;
      SkillItemView skillView2 = ViewBindings.findChildViewById(rootView, id);
      if (skillView2 == null) {
        break missingId;
      }

      id = ViewIds.skillItem3;
      SkillItemView skillView3 = ViewBindings.findChildViewById(rootView, id);
      if (skillView3 == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new MemberInfoSkillViewBinding((ConstraintLayout) rootView, imageView, linearLayout,
          contentLayout, skillView1, skillView2, skillView3, titleText, divider);
    }
    // Reached only through a break; the integer ID that failed is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
