/*
 * Gives typed access to a layout with a ConstraintLayout root that holds a Flow helper, eighteen
 * TextViews and six plain Views. inflate builds the tree from LiveResourceIds.a3 and passes it to
 * bind. bind runs twenty-five lookups in a fixed order: the Flow, the eighteen TextViews, then the
 * six Views. The first absent ID ends the search and is named in the thrown exception. Otherwise,
 * all twenty-five views and the root go into one binding with final fields.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class ItemRoomLevelRelationTasksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * dividerView1 to dividerView6 are typed as plain View, so any view class under those IDs is
   * accepted without a cast failure.
   */
  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final View dividerView4;

  @NonNull
  public final View dividerView5;

  @NonNull
  public final View dividerView6;

  /**
   * taskText has no numeric suffix and is looked up first among the texts; the numbered fields are
   * declared in string order (1, 10, 11 and so on), but the constructor and bind use numeric
   * order.
   */
  @NonNull
  public final TextView taskText;

  @NonNull
  public final TextView taskText1;

  @NonNull
  public final TextView taskText10;

  @NonNull
  public final TextView taskText11;

  @NonNull
  public final TextView taskText12;

  @NonNull
  public final TextView taskText13;

  @NonNull
  public final TextView taskText14;

  @NonNull
  public final TextView taskText15;

  @NonNull
  public final TextView taskText16;

  @NonNull
  public final TextView taskText17;

  @NonNull
  public final TextView taskText2;

  @NonNull
  public final TextView taskText3;

  @NonNull
  public final TextView taskText4;

  @NonNull
  public final TextView taskText5;

  @NonNull
  public final TextView taskText6;

  @NonNull
  public final TextView taskText7;

  @NonNull
  public final TextView taskText8;

  @NonNull
  public final TextView taskText9;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references; this class only looks
   * it up, and nothing here sets which views it references.
   */
  @NonNull
  public final Flow flow;

  /**
   * Twenty-six positional parameters: the root, the Flow, eighteen TextViews in numeric order,
   * then six Views. Because each group shares one type, a swap inside a group still compiles, so
   * bind's argument list must match this order exactly.
   */
  public ItemRoomLevelRelationTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flow, @NonNull TextView taskText, @NonNull TextView taskText1,
      @NonNull TextView taskText2, @NonNull TextView taskText3, @NonNull TextView taskText4,
      @NonNull TextView taskText5, @NonNull TextView taskText6, @NonNull TextView taskText7,
      @NonNull TextView taskText8, @NonNull TextView taskText9, @NonNull TextView taskText10,
      @NonNull TextView taskText11, @NonNull TextView taskText12, @NonNull TextView taskText13,
      @NonNull TextView taskText14, @NonNull TextView taskText15, @NonNull TextView taskText16,
      @NonNull TextView taskText17, @NonNull View dividerView1,
      @NonNull View dividerView2, @NonNull View dividerView3, @NonNull View dividerView4,
      @NonNull View dividerView5, @NonNull View dividerView6) {
    this.rootView = rootView;
    this.flow = flow;
    this.taskText = taskText;
    this.taskText1 = taskText1;
    this.taskText2 = taskText2;
    this.taskText3 = taskText3;
    this.taskText4 = taskText4;
    this.taskText5 = taskText5;
    this.taskText6 = taskText6;
    this.taskText7 = taskText7;
    this.taskText8 = taskText8;
    this.taskText9 = taskText9;
    this.taskText10 = taskText10;
    this.taskText11 = taskText11;
    this.taskText12 = taskText12;
    this.taskText13 = taskText13;
    this.taskText14 = taskText14;
    this.taskText15 = taskText15;
    this.taskText16 = taskText16;
    this.taskText17 = taskText17;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.dividerView5 = dividerView5;
    this.dividerView6 = dividerView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomLevelRelationTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned View is this layout's root, which bind
    // then searches.
    View root = inflater.inflate(LiveResourceIds.a3, parent, false);
      // parent must be non-null when attachToParent is true, because addView is called on it.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ItemRoomLevelRelationTasksBinding bind(@NonNull View rootView) {
          int id;
          // Each failed lookup breaks out with id left at that view's ID. For example, if the
          // lookups from flow through taskText16 succeed and ViewIds2.gF finds nothing, id is
          // ViewIds2.gF at the break, the six divider lookups are skipped, and the exception names
          // that ID.
          missingId: {
              id = ViewIds2.w4;
              // Flow is a View subclass, so it is found like any child; if its ID maps to a view
              // of another class, the implicit generic cast throws ClassCastException.
              Flow flow = ViewBindings.findChildViewById(rootView, id);
              if (flow == null) {
                  break missingId;
              }
              id = ViewIds2.iy;
              // From here until taskText17, each result is cast to TextView, so a view of another
              // type under one of these IDs fails by ClassCastException rather than by the
              // missing-view message.
              TextView taskText = ViewBindings.findChildViewById(rootView, id);
              if (taskText == null) {
                  break missingId;
              }
              id = ViewIds2.MD;
              TextView taskText1 = ViewBindings.findChildViewById(rootView, id);
              if (taskText1 == null) {
                  break missingId;
              }
              id = ViewIds2.ND;
              TextView taskText2 = ViewBindings.findChildViewById(rootView, id);
              if (taskText2 == null) {
                  break missingId;
              }
              id = ViewIds2.OD;
              TextView taskText3 = ViewBindings.findChildViewById(rootView, id);
              if (taskText3 == null) {
                  break missingId;
              }
              id = ViewIds2.PD;
              TextView taskText4 = ViewBindings.findChildViewById(rootView, id);
              if (taskText4 == null) {
                  break missingId;
              }
              id = ViewIds2.QD;
              TextView taskText5 = ViewBindings.findChildViewById(rootView, id);
              if (taskText5 == null) {
                  break missingId;
              }
              id = ViewIds2.RD;
              TextView taskText6 = ViewBindings.findChildViewById(rootView, id);
              if (taskText6 == null) {
                  break missingId;
              }
              id = ViewIds2.SD;
              TextView taskText7 = ViewBindings.findChildViewById(rootView, id);
              if (taskText7 == null) {
                  break missingId;
              }
              id = ViewIds2.TD;
              TextView taskText8 = ViewBindings.findChildViewById(rootView, id);
              if (taskText8 == null) {
                  break missingId;
              }
              id = ViewIds2.UD;
              TextView taskText9 = ViewBindings.findChildViewById(rootView, id);
              if (taskText9 == null) {
                  break missingId;
              }
              id = ViewIds2.VD;
              TextView taskText10 = ViewBindings.findChildViewById(rootView, id);
              if (taskText10 == null) {
                  break missingId;
              }
              id = ViewIds2.WD;
              TextView taskText11 = ViewBindings.findChildViewById(rootView, id);
              if (taskText11 == null) {
                  break missingId;
              }
              id = ViewIds2.XD;
              TextView taskText12 = ViewBindings.findChildViewById(rootView, id);
              if (taskText12 == null) {
                  break missingId;
              }
              id = ViewIds2.YD;
              TextView taskText13 = ViewBindings.findChildViewById(rootView, id);
              if (taskText13 == null) {
                  break missingId;
              }
              id = ViewIds2.ZD;
              TextView taskText14 = ViewBindings.findChildViewById(rootView, id);
              if (taskText14 == null) {
                  break missingId;
              }
              id = ViewIds2.aE;
              TextView taskText15 = ViewBindings.findChildViewById(rootView, id);
              if (taskText15 == null) {
                  break missingId;
              }
              id = ViewIds2.bE;
              TextView taskText16 = ViewBindings.findChildViewById(rootView, id);
              if (taskText16 == null) {
                  break missingId;
              }
              id = ViewIds2.gF;
              TextView taskText17 = ViewBindings.findChildViewById(rootView, id);
              if (taskText17 == null) {
                  break missingId;
              }
              // These six results are plain Views, so only absence, never type, can make these
              // lookups fail.
              id = ViewIds2.cG;
              View dividerView1 = ViewBindings.findChildViewById(rootView, id);
              if (dividerView1 == null) {
                  break missingId;
              }
              id = ViewIds2.dG;
              View dividerView2 = ViewBindings.findChildViewById(rootView, id);
              if (dividerView2 == null) {
                  break missingId;
              }
              id = ViewIds2.fG;
              View dividerView3 = ViewBindings.findChildViewById(rootView, id);
              if (dividerView3 == null) {
                  break missingId;
              }
              id = ViewIds2.eG;
              View dividerView4 = ViewBindings.findChildViewById(rootView, id);
              if (dividerView4 == null) {
                  break missingId;
              }
              id = ViewIds2.gG;
              View dividerView5 = ViewBindings.findChildViewById(rootView, id);
              if (dividerView5 == null) {
                  break missingId;
              }
              id = ViewIds2.hG;
              View dividerView6 = ViewBindings.findChildViewById(rootView, id);
              if (dividerView6 == null) {
                  break missingId;
              }
              // Argument order must follow the constructor: root, flow, the eighteen texts in
              // numeric order, then the dividers in numeric order.
              return new ItemRoomLevelRelationTasksBinding((ConstraintLayout) rootView, flow, taskText,
                      taskText1, taskText2, taskText3, taskText4, taskText5, taskText6, taskText7,
                      taskText8, taskText9, taskText10, taskText11, taskText12, taskText13, taskText14,
                      taskText15, taskText16, taskText17, dividerView1, dividerView2,
                      dividerView3, dividerView4, dividerView5, dividerView6);
          }
          // Reached only through a break; id holds the first ID that returned null, and
          // getResourceName turns it into a readable name for the message.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
