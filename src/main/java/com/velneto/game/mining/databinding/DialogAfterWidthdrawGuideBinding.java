/*
 * Turns an inflated dialog_after_widthdraw_guide layout into typed view fields. Both inflate
 * overloads inflate without attaching, add the root to the parent when asked, then call bind. bind
 * looks each view up under the root in field order and builds the instance only when all seven are
 * present. The first missing id stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_after_widthdraw_guide: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogAfterWidthdrawGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * handView and tvAccept are both UiKitSVGARecycledImageView, so tvAccept is an image view
   * despite its prefix.
   */
  @NonNull
  public final UiKitSVGARecycledImageView handView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final UiKitSVGARecycledImageView tvAccept;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvGold;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private DialogAfterWidthdrawGuideBinding(@NonNull LinearLayout rootView, @NonNull UiKitSVGARecycledImageView handView, @NonNull ImageView ivClose, @NonNull ImageView ivGuideImage, @NonNull UiKitSVGARecycledImageView tvAccept, @NonNull TextView tvAmount, @NonNull ImageView ivTitle, @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.handView = handView;
    this.ivClose = ivClose;
    this.ivGuideImage = ivGuideImage;
    this.tvAccept = tvAccept;
    this.tvAmount = tvAmount;
    this.ivTitle = ivTitle;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterWidthdrawGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML have no parent to
    // apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterWidthdrawGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand, so root is the layout's own root
    // rather than the parent that an attaching inflate would return; bind needs that root.
    View root = inflater.inflate(R.layout.dialog_after_widthdraw_guide, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterWidthdrawGuideBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break from this labelled block skips the return and lands on the throw, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.handView;
      UiKitSVGARecycledImageView handView = ViewBindings.findChildViewById(rootView, id);
      if (handView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGuideImage;
      ImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      UiKitSVGARecycledImageView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.ivTitle;

      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);

      if (ivTitle == null) {

        break missingId;

      }


      id = R.id.tvGold;


      TextView tvGold = ViewBindings.findChildViewById(rootView, id);


      if (tvGold == null) {


        break missingId;


      }



      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new DialogAfterWidthdrawGuideBinding((LinearLayout) rootView, handView, ivClose, ivGuideImage, tvAccept, tvAmount, ivTitle, tvGold);
    }
    // For example, a missing ivTitle gives a message ending in ":id/ivTitle", since
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
