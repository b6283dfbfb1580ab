/*
 * Gives typed access to the four views of view_room_boss_enter, a layout with no root element of
 * its own. inflate adds the layout's views to a required parent and binds that parent, so parent
 * becomes the root; bind can also be given any view that already holds these ids beneath it. If
 * any view is absent, bind throws before the private constructor runs, so a binding's fields are
 * never null.
 */
package com.velneto.room.boss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_room_boss_enter: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewRoomBossEnterBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is whatever view bind was given, usually the parent from
   * inflate; getRoot therefore returns a container that may hold other views too.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView roomBossEnterImage;

  @NonNull
  public final UiKitSVGARecycledImageView roomBossEnterSvga;

  @NonNull
  public final ProgressBar roomExpProgress;

  @NonNull
  public final TextView roomExpText;

  private ViewRoomBossEnterBinding(@NonNull View rootView, @NonNull ImageView roomBossEnterImage, @NonNull UiKitSVGARecycledImageView roomBossEnterSvga, @NonNull ProgressBar roomExpProgress, @NonNull TextView roomExpText) {
    this.rootView = rootView;
    this.roomBossEnterImage = roomBossEnterImage;
    this.roomBossEnterSvga = roomBossEnterSvga;
    this.roomExpProgress = roomExpProgress;
    this.roomExpText = roomExpText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Offers no parentless or attachToParent variant: a merge layout can only be inflated into a
   * parent it attaches to.
   */
  @NonNull
  public static ViewRoomBossEnterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked here so a null parent fails with its name rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_room_boss_enter, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRoomBossEnterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup jumps to the throw with id at that lookup; image found but roomBossEnterSvga
    // absent leaves id at R.id.roomBossEnterSvga.
    missingId: {
      id = R.id.roomBossEnterImage;
      ImageView roomBossEnterImage = ViewBindings.findChildViewById(rootView, id);
      if (roomBossEnterImage == null) {
        break missingId;
      }

      id = R.id.roomBossEnterSvga;
      UiKitSVGARecycledImageView roomBossEnterSvga = ViewBindings.findChildViewById(rootView, id);
      if (roomBossEnterSvga == null) {
        break missingId;
      }

      id = R.id.roomExpProgress;
      ProgressBar roomExpProgress = ViewBindings.findChildViewById(rootView, id);
      if (roomExpProgress == null) {
        break missingId;
      }

      id = R.id.roomExpText;
      TextView roomExpText = ViewBindings.findChildViewById(rootView, id);
      if (roomExpText == null) {
        break missingId;
      }

      // No cast is needed, as the root is kept as a plain View, so bind accepts any view that
      // holds these ids under it.
      return new ViewRoomBossEnterBinding(rootView, roomBossEnterImage, roomBossEnterSvga, roomExpProgress, roomExpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
