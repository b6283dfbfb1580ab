/*
 * Gives typed access to the two text views of one help dialog list item layout. Both inflate
 * overloads end in bind, which looks up des and then title under the root. bind throws naming the
 * first of them that is missing; otherwise it builds the binding from both views.
 */
package com.velneto.game.mining.databinding;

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
 * Binds R.layout.dialog_help_dialog_list_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogHelpDialogListItemBinding implements ViewBinding {
  /**
   * The item's root, returned by getRoot. bind casts it to LinearLayout, so a different root type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView title;

  private DialogHelpDialogListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView des, @NonNull TextView title) {
    this.rootView = rootView;
    this.des = des;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's XML layout attributes are not applied until a container adds it.
   */
  @NonNull
  public static DialogHelpDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the item's own root for bind. addView follows only
   * when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static DialogHelpDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_help_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpDialogListItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // des is checked before title, so if both are missing the exception names des. Both are
    // searched only inside rootView's children.
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogHelpDialogListItemBinding((LinearLayout) rootView, des, title);
    }
    // id holds whichever lookup broke out, des or title, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
