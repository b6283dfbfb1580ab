/*
 * Gives typed access to the views of the blind-box banner layout. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated root to bind. Both routes
 * end in bind, which finds eight descendant views by id and stores them in final fields. The root
 * must be a LinearLayout and every id must be present, or bind throws before any binding exists,
 * so a returned binding has every field set.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.gift_blind_box_banner_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftBlindBoxBannerViewBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clContent;

  @NonNull
  public final ImageView ivReward1;

  @NonNull
  public final ImageView ivReward2;

  @NonNull
  public final ImageView ivReward3;

  @NonNull
  public final TextView tvBannerText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBannerBg;

  @NonNull
  public final View viewJump;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private GiftBlindBoxBannerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView clContent, @NonNull ImageView ivReward1, @NonNull ImageView ivReward2, @NonNull ImageView ivReward3, @NonNull TextView tvBannerText, @NonNull TextView tvName, @NonNull View viewBannerBg, @NonNull View viewJump) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivReward1 = ivReward1;
    this.ivReward2 = ivReward2;
    this.ivReward3 = ivReward3;
    this.tvBannerText = tvBannerText;
    this.tvName = tvName;
    this.viewBannerBg = viewBannerBg;
    this.viewJump = viewJump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBlindBoxBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBlindBoxBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_blind_box_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBlindBoxBannerViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step records its id before searching and breaks to the throw on null. If ivReward2 were
    // absent, id would end as R.id.ivReward2, and ivReward3 onward would never be searched.
    missingId: {
      id = R.id.clContent;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when the root is not a ViewGroup.
      TextView clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivReward1;
      ImageView ivReward1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward1 == null) {
        break missingId;
      }

      id = R.id.ivReward2;
      ImageView ivReward2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward2 == null) {
        break missingId;
      }

      id = R.id.ivReward3;
      ImageView ivReward3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward3 == null) {
        break missingId;
      }

      id = R.id.tvBannerText;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewBannerBg;
      View viewBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerBg == null) {
        break missingId;
      }

      id = R.id.viewJump;
      View viewJump = ViewBindings.findChildViewById(rootView, id);
      if (viewJump == null) {
        break missingId;
      }

      // Even with all children found, a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new GiftBlindBoxBannerViewBinding((LinearLayout) rootView, clContent, ivReward1, ivReward2, ivReward3, tvBannerText, tvName, viewBannerBg, viewJump);
    }
    // Turns the numeric id into its package:id/name string, so the message names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
