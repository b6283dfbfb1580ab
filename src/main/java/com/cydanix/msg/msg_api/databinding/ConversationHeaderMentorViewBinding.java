/*
 * Gives typed access to a ConstraintLayout header whose only bound child is a close image. inflate
 * builds the layout, adds it to a parent if asked, and hands the root to bind. bind finds the
 * image and returns the holder. The constructor and rootView are private, so callers get an
 * instance only through inflate or bind and reach the root only through getRoot.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.conversation_header_mentor_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class ConversationHeaderMentorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  private ConversationHeaderMentorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeaderMentorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so nothing is attached and the inflater has no parent from which
    // to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationHeaderMentorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_header_mentor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationHeaderMentorViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after ivClose has been found.
      return new ConversationHeaderMentorViewBinding((ConstraintLayout) rootView, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
