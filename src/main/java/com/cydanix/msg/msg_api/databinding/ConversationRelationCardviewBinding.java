/*
 * Gives typed access to the eighteen child views of the conversation relation card layout. Either
 * inflate method builds the view tree and hands its root to bind. bind looks every id up once, in
 * a fixed order, and either returns a binding holding all the references or throws naming the
 * first id it could not find. The object keeps nothing but those final references, so it describes
 * exactly one inflated tree; binding another tree means calling bind again and getting a new
 * instance.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitWaveView;
import com.cydanix.R;

/**
 * Binds R.layout.conversation_relation_cardview: each field is a view of that layout, looked up by id once in bind.
 */
public final class ConversationRelationCardviewBinding implements ViewBinding {
  /**
   * Root of the card; bind casts the view it is given to LinearLayout, so the layout's top-level
   * element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cpLabelLayout;

  /**
   * Typed as the UiKit wave view, so the layout must declare that class or a subclass under this
   * id; a different view class there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final UiKitWaveView gifImage;

  @NonNull
  public final ImageView leftAvatar;

  /**
   * A separate id from relationBtn below, and a different view type: an ImageView here, a TextView
   * there.
   */
  @NonNull
  public final ImageView relationBt;

  @NonNull
  public final TextView relationBtn;

  @NonNull
  public final ImageView relationHot;

  @NonNull
  public final ConstraintLayout relationLayout;

  @NonNull
  public final ImageView rightAvatar;

  @NonNull
  public final TextView switchBtn;

  @NonNull
  public final TextView talkAnimTv;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvHant;

  @NonNull
  public final TextView tvHotCount;

  @NonNull
  public final TextView tvRelationName;

  @NonNull
  public final TextView tvRelationValue;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ConversationRelationCardviewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cpLabelLayout, @NonNull UiKitWaveView gifImage, @NonNull ImageView leftAvatar, @NonNull ImageView relationBt, @NonNull TextView relationBtn, @NonNull ImageView relationHot, @NonNull ConstraintLayout relationLayout, @NonNull ImageView rightAvatar, @NonNull TextView switchBtn, @NonNull TextView talkAnimTv, @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvHant, @NonNull TextView tvHotCount, @NonNull TextView tvRelationName, @NonNull TextView tvRelationValue, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.cpLabelLayout = cpLabelLayout;
    this.gifImage = gifImage;
    this.leftAvatar = leftAvatar;
    this.relationBt = relationBt;
    this.relationBtn = relationBtn;
    this.relationHot = relationHot;
    this.relationLayout = relationLayout;
    this.rightAvatar = rightAvatar;
    this.switchBtn = switchBtn;
    this.talkAnimTv = talkAnimTv;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvHant = tvHant;
    this.tvHotCount = tvHotCount;
    this.tvRelationName = tvRelationName;
    this.tvRelationValue = tvRelationValue;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * This root is what a caller adds to a container when inflate was called without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent layout params until
   * the view is added somewhere.
   */
  @NonNull
  public static ConversationRelationCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation, and attaching is done
   * separately; attachToParent true needs a non-null parent because parent.addView is then called
   * on it.
   */
  @NonNull
  public static ConversationRelationCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root as its starting point.
    View root = inflater.inflate(R.layout.conversation_relation_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root that contains every id below; the result is a full binding or an
   * exception, never null.
   */
  @NonNull
  public static ConversationRelationCardviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, which
    // skips the constructor call and reaches the throw after the block.
    missingId: {
      id = R.id.cpLabelLayout;
      // findChildViewById searches the root's descendants and returns null when none has the id;
      // its generic result is cast to the declared type at this assignment.
      ConstraintLayout cpLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpLabelLayout == null) {
        break missingId;
      }

      id = R.id.gifImage;
      UiKitWaveView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.leftAvatar;
      ImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.relationBt;
      ImageView relationBt = ViewBindings.findChildViewById(rootView, id);
      if (relationBt == null) {
        break missingId;
      }

      id = R.id.relationBtn;
      TextView relationBtn = ViewBindings.findChildViewById(rootView, id);
      if (relationBtn == null) {
        break missingId;
      }

      id = R.id.relationHot;
      ImageView relationHot = ViewBindings.findChildViewById(rootView, id);
      if (relationHot == null) {
        break missingId;
      }

      id = R.id.relationLayout;
      ConstraintLayout relationLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationLayout == null) {
        break missingId;
      }

      id = R.id.rightAvatar;
      ImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      TextView switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.talkAnimTv;
      TextView talkAnimTv = ViewBindings.findChildViewById(rootView, id);
      if (talkAnimTv == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvHant;
      TextView tvHant = ViewBindings.findChildViewById(rootView, id);
      if (tvHant == null) {
        break missingId;
      }

      id = R.id.tvHotCount;
      TextView tvHotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCount == null) {
        break missingId;
      }

      id = R.id.tvRelationName;
      TextView tvRelationName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationName == null) {
        break missingId;
      }

      id = R.id.tvRelationValue;
      TextView tvRelationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationValue == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new ConversationRelationCardviewBinding((LinearLayout) rootView, cpLabelLayout, gifImage, leftAvatar, relationBt, relationBtn, relationHot, relationLayout, rightAvatar, switchBtn, talkAnimTv, tvContent1, tvContent2, tvHant, tvHotCount, tvRelationName, tvRelationValue, tvTitle1, tvTitle2);
    }
    // Example: if tvHant and tvTitle2 were both absent, the lookups stop at tvHant, so id holds
    // R.id.tvHant and getResourceName gives its package:id/tvHant name; tvTitle2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
