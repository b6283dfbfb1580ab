/*
 * Binds one item_mentor_student_reward tree: the LinearLayout root, two ImageViews and two
 * TextViews, each required. The inflate overloads produce a fresh tree and hand it to bind; bind
 * fetches b, c, ivIcon and tvName in that order and throws, naming the first one absent.
 */
package com.velneto.expert.databinding;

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
 * Binds R.layout.item_mentor_student_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMentorStudentRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Private; reached only from bind after all four children were found.
   */
  private ItemMentorStudentRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView c, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentorStudentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentorStudentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach here, so root is the layout's own root; a true
    // attachToParent is honoured by the addView below.
    View root = inflater.inflate(R.layout.item_mentor_student_reward, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentorStudentRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Example: with b, c and ivIcon present but tvName absent, the break leaves id at
      // R.id.tvName and the thrown message names it.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if the root view is not a LinearLayout.
      return new ItemMentorStudentRewardBinding((LinearLayout) rootView, b, c, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
