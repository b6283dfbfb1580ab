/*
 * Binds the superstar task-complete chat item: two image views, three text views and one plain
 * View under a LinearLayout root. The public fields carry one-letter names, and only bind ties
 * each field to its layout id, so bind is where to read which view a field holds. inflate loads
 * the layout, and bind resolves the six ids in order, throwing on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_chat_item_superstar_task_complete: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveChatItemSuperstarTaskCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView h;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView f;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView g;

  @NonNull
  public final View e;

  /**
   * Parameters come in the order h, b, f, c, g, e, the same order bind finds them in. bind maps
   * them to tvSuperstarTaskContent, ivSuperstarDiamond, tvSuperstarDiamond, ivSuperstarExp,
   * tvSuperstarExp and vSuperstarRewardSpace.
   */
  private PublicLiveChatItemSuperstarTaskCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView h, @NonNull ImageView b, @NonNull TextView f, @NonNull ImageView c, @NonNull TextView g, @NonNull View e) {
    this.rootView = rootView;
    this.h = h;
    this.b = b;
    this.f = f;
    this.c = c;
    this.g = g;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveChatItemSuperstarTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveChatItemSuperstarTaskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView attaches it when requested, so bind always
    // gets the inflated layout.
    View root = inflater.inflate(R.layout.public_live_chat_item_superstar_task_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveChatItemSuperstarTaskCompleteBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Field names differ from ids, and the exception message names the id, not the field. For
    // example, if ivSuperstarExp is missing, the message names that id, although the field left
    // unset is c.
    missingId: {
      id = R.id.tvSuperstarTaskContent;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.ivSuperstarDiamond;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.tvSuperstarDiamond;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.ivSuperstarExp;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tvSuperstarExp;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.vSuperstarRewardSpace;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      return new PublicLiveChatItemSuperstarTaskCompleteBinding((LinearLayout) rootView, h, b, f, c, g, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
