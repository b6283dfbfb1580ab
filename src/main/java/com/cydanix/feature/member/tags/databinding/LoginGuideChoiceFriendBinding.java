/*
 * Wraps the login_guide_choice_friend layout: a LinearLayout root with an ImageView, a
 * RecyclerView and a plain View among its children. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds the three children in a fixed order and either returns a
 * binding over them or throws, naming the first id it could not find.
 */
package com.cydanix.feature.member.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.login_guide_choice_friend: each field is a view of that layout, looked up by id once in bind.
 */
public final class LoginGuideChoiceFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final View e;

  private LoginGuideChoiceFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull RecyclerView d, @NonNull View e) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginGuideChoiceFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to be resolved against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginGuideChoiceFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_guide_choice_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGuideChoiceFriendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw below with id still holding the failed id. For example, if R.id.d is absent, the
    // message carries its resource name and R.id.e is never looked up.
    missingId: {
      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      return new LoginGuideChoiceFriendBinding((LinearLayout) rootView, c, d, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
