/*
 * Gives typed, final references to the three text views of the music_live_single_menu layout. Both
 * inflate overloads create the layout and pass its root to bind, which builds the binding only
 * when tvCancel, tvOptionA and tvOptionB are all found under that root. getRoot returns the
 * LinearLayout that holds them.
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
 * Binds R.layout.music_live_single_menu: each field is a view of that layout, looked up by id once in bind.
 */
public final class MusicLiveSingleMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOptionA;

  @NonNull
  public final TextView tvOptionB;

  private MusicLiveSingleMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvOptionA, @NonNull TextView tvOptionB) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root's LayoutParams unset until the caller adds the root
   * somewhere.
   */
  @NonNull
  public static MusicLiveSingleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root by hand when asked. This keeps the returned root equal
   * to the inflated view. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static MusicLiveSingleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_live_single_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicLiveSingleMenuBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks to the throw below. Lookups run in the order tvCancel, tvOptionA,
    // tvOptionB, so if tvOptionA and tvOptionB are both missing, only tvOptionA is reported.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOptionA;
      TextView tvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionA == null) {
        break missingId;
      }

      id = R.id.tvOptionB;
      TextView tvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionB == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MusicLiveSingleMenuBinding((LinearLayout) rootView, tvCancel, tvOptionA, tvOptionB);
    }
    // The name has the package:type/entry form, which makes the message point at the layout id
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
