/*
 * Gives typed access to two skill buff views, a RecyclerView and a text view from the
 * public_live_message_view layout. That layout's views go straight into a caller-supplied parent.
 * Because of this, inflate takes a required parent and no attach flag, and binds against parent
 * itself rather than a new root. bind looks up firstBuffView, rvChatList, secondBuffView and
 * tvMoreMessage in that order and throws on the first that is absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.skill.view.PublicLiveSelfSkillBuffView;

/**
 * Binds R.layout.public_live_message_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveMessageViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; for inflate that is parent itself, and since no cast is
   * made, any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PublicLiveSelfSkillBuffView firstBuffView;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final PublicLiveSelfSkillBuffView secondBuffView;

  @NonNull
  public final TextView tvMoreMessage;

  /**
   * Private, so instances come only from bind with every view already checked for null.
   */
  private PublicLiveMessageViewBinding(@NonNull View rootView, @NonNull PublicLiveSelfSkillBuffView firstBuffView, @NonNull RecyclerView rvChatList, @NonNull PublicLiveSelfSkillBuffView secondBuffView, @NonNull TextView tvMoreMessage) {
    this.rootView = rootView;
    this.firstBuffView = firstBuffView;
    this.rvChatList = rvChatList;
    this.secondBuffView = secondBuffView;
    this.tvMoreMessage = tvMoreMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveMessageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" on null, before anything is inflated, despite the
    // @NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.public_live_message_view, parent);
    // Each call adds another set of the layout's views to parent, so inflating twice into the same
    // parent leaves duplicates.
    return bind(parent);
  }

  @NonNull
  public static PublicLiveMessageViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup jumps past the return with id holding the missing id. For example, if
    // firstBuffView and rvChatList exist but secondBuffView does not, the exception names
    // R.id.secondBuffView and tvMoreMessage is not searched.
    missingId: {
      id = R.id.firstBuffView;
      PublicLiveSelfSkillBuffView firstBuffView = ViewBindings.findChildViewById(rootView, id);
      if (firstBuffView == null) {
        break missingId;
      }

      id = R.id.rvChatList;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.secondBuffView;
      PublicLiveSelfSkillBuffView secondBuffView = ViewBindings.findChildViewById(rootView, id);
      if (secondBuffView == null) {
        break missingId;
      }

      id = R.id.tvMoreMessage;
      TextView tvMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMessage == null) {
        break missingId;
      }

      // rootView is stored as given; unlike layouts with a single root element, no cast is needed.
      return new PublicLiveMessageViewBinding(rootView, firstBuffView, rvChatList, secondBuffView, tvMoreMessage);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
