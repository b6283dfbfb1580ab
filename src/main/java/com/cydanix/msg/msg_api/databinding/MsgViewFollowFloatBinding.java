/*
 * Gives typed access to the follow float layout, four TextViews named btnClose, btnFollow,
 * tvContent and tvTitle under a root held as a plain View. The inflate overloads inflate the
 * layout, optionally add it to a parent, and pass it to bind, which checks the four ids in order
 * and throws on the first one it cannot find.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_view_follow_float: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgViewFollowFloatBinding implements ViewBinding {
  /**
   * Declared as View, so getRoot returns the root untyped and bind keeps it without casting.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private MsgViewFollowFloatBinding(@NonNull View rootView, @NonNull TextView btnClose, @NonNull TextView btnFollow, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFollow = btnFollow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewFollowFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewFollowFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_view_follow_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewFollowFloatBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views are non-null here; the order of the checks above decides which id is
      // reported when several are missing, btnClose first.
      return new MsgViewFollowFloatBinding(rootView, btnClose, btnFollow, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
