/*
 * Gives typed access to the buff state layout: a LinearLayout root and one TextView, tvBuff. The
 * inflate overloads create the views and hand the root to bind. Callers that already hold an
 * inflated root can call bind directly. bind checks for tvBuff and builds the object.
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
 * Binds R.layout.public_live_skill_buff_self_state_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveSkillBuffSelfStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuff;

  private PublicLiveSkillBuffSelfStateViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuff) {
    this.rootView = rootView;
    this.tvBuff = tvBuff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveSkillBuffSelfStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveSkillBuffSelfStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build LayoutParams; the addView below is what attaches the
    // view, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_live_skill_buff_self_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveSkillBuffSelfStateViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.tvBuff;
      // tvBuff is the only required child; if it is absent, id still holds R.id.tvBuff and the
      // exception names it.
      TextView tvBuff = ViewBindings.findChildViewById(rootView, id);
      if (tvBuff == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the passed hierarchy is not a
      // LinearLayout.
      return new PublicLiveSkillBuffSelfStateViewBinding((LinearLayout) rootView, tvBuff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
