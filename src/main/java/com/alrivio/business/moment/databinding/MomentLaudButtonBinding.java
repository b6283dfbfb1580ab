package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.moment_laud_button: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentLaudButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View LayoutInflater;

  @NonNull
  public final View UiKitSVGAImageView;

  @NonNull
  public final TextView UiKitSvgaEffectButton;

  @NonNull
  public final View View;

  @NonNull
  public final CheckBox effectButton;

  @NonNull
  public final View moment;

  @NonNull
  public final View view;

  private MomentLaudButtonBinding(@NonNull LinearLayout rootView, @NonNull View LayoutInflater, @NonNull View UiKitSVGAImageView, @NonNull TextView UiKitSvgaEffectButton, @NonNull View View, @NonNull CheckBox effectButton, @NonNull View moment, @NonNull View view) {
    this.rootView = rootView;
    this.LayoutInflater = LayoutInflater;
    this.UiKitSVGAImageView = UiKitSVGAImageView;
    this.UiKitSvgaEffectButton = UiKitSvgaEffectButton;
    this.View = View;
    this.effectButton = effectButton;
    this.moment = moment;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentLaudButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentLaudButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_laud_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentLaudButtonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.LayoutInflater;
      View LayoutInflater = ViewBindings.findChildViewById(rootView, id);
      if (LayoutInflater == null) {
        break missingId;
      }

      id = R.id.UiKitSVGAImageView;
      View UiKitSVGAImageView = ViewBindings.findChildViewById(rootView, id);
      if (UiKitSVGAImageView == null) {
        break missingId;
      }

      id = R.id.UiKitSvgaEffectButton;
      TextView UiKitSvgaEffectButton = ViewBindings.findChildViewById(rootView, id);
      if (UiKitSvgaEffectButton == null) {
        break missingId;
      }

      id = R.id.View;
      View View = ViewBindings.findChildViewById(rootView, id);
      if (View == null) {
        break missingId;
      }

      id = R.id.effectButton;
      CheckBox effectButton = ViewBindings.findChildViewById(rootView, id);
      if (effectButton == null) {
        break missingId;
      }

      id = R.id.moment;
      View moment = ViewBindings.findChildViewById(rootView, id);
      if (moment == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MomentLaudButtonBinding((LinearLayout) rootView, LayoutInflater, UiKitSVGAImageView, UiKitSvgaEffectButton, View, effectButton, moment, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
