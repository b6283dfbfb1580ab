/*
 * Binds the official announcement float layout, exposing its LinearLayout root, four views typed
 * only as View and one TextView as final fields. Both inflate overloads route through bind. bind
 * finds the two balloon container views, the two balloon person views, and then the content text,
 * in that order. A binding is built only when all five are found; otherwise bind throws, naming
 * the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_offical_announce_float_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveOfficalAnnounceFloatViewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It must be a LinearLayout, because bind casts to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class under this id is accepted. The same holds for the other three
   * balloon fields.
   */
  @NonNull
  public final View balloonContainerLeft;

  @NonNull
  public final View balloonContainerRight;

  @NonNull
  public final View balloonPersonLeft;

  @NonNull
  public final View balloonPersonRight;

  @NonNull
  public final TextView tvContent;

  /**
   * Private. Each argument has passed bind's null check before it gets here.
   */
  private PublicLiveOfficalAnnounceFloatViewBinding(@NonNull LinearLayout rootView, @NonNull View balloonContainerLeft, @NonNull View balloonContainerRight, @NonNull View balloonPersonLeft, @NonNull View balloonPersonRight, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.balloonContainerLeft = balloonContainerLeft;
    this.balloonContainerRight = balloonContainerRight;
    this.balloonPersonLeft = balloonPersonLeft;
    this.balloonPersonRight = balloonPersonRight;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveOfficalAnnounceFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveOfficalAnnounceFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, and bind depends on that.
    // With true it would return parent instead.
    View root = inflater.inflate(R.layout.public_live_offical_announce_float_view, parent, false);
    // If attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveOfficalAnnounceFloatViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup below breaks out of this block when it finds nothing, with id left at the id
    // that failed.
    missingId: {
      id = R.id.balloonContainerLeft;
      View balloonContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (balloonContainerLeft == null) {
        break missingId;
      }

      id = R.id.balloonContainerRight;
      // The left and right containers are looked up separately, and each must exist on its own.
      View balloonContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (balloonContainerRight == null) {
        break missingId;
      }

      id = R.id.balloonPersonLeft;
      View balloonPersonLeft = ViewBindings.findChildViewById(rootView, id);
      if (balloonPersonLeft == null) {
        break missingId;
      }

      id = R.id.balloonPersonRight;
      View balloonPersonRight = ViewBindings.findChildViewById(rootView, id);
      if (balloonPersonRight == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // tvContent is the only field here with a cast beyond View, so a non-TextView under this id
      // throws ClassCastException.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new PublicLiveOfficalAnnounceFloatViewBinding((LinearLayout) rootView, balloonContainerLeft, balloonContainerRight, balloonPersonLeft, balloonPersonRight, tvContent);
    }
    // For example, if only balloonPersonRight is missing, the three earlier lookups succeed, id
    // equals R.id.balloonPersonRight, and tvContent is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
