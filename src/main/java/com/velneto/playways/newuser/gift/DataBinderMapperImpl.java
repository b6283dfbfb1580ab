/*
 * Acts as the data binding mapper for a module with no bindings in its own static tables. Binder
 * requests fall through to null unless a layout is flagged as needing a tag, and none is flagged
 * as created. Layout tags resolve to 0 unless layoutIds holds them, and only id 0 has a name.
 * collectDependencies returns twenty-seven other mappers, so layout and name lookups can be
 * answered by the modules that declare them.
 */
package com.velneto.playways.newuser.gift;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of this module. It has no bound layouts of its own and only lists the
 * mappers of its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds a positive value for each layout whose binding needs a tagged view; it is created empty.
   */
  public static final SparseIntArray viewTagRequired = new SparseIntArray(0);

  public static class LayoutIdMap {
    /**
     * Maps a layout tag to its id; created empty, so lookups miss unless entries are added.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  public static class BrIdNames {
    public static final SparseArray<String> brNames = new SparseArray<>(1);
    static {
      // Id 0 maps to "_all" and is the only name this mapper can return.
      brNames.put(0, "_all");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key reads as 0, so the tag check runs only for layouts stored with a positive
    // value.
    if (viewTagRequired.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached when no tag error was thrown; null means this mapper has no binding for layoutId.
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
         return null;
    }
    // Only the first view's tag is checked, however many views are passed.
    if (viewTagRequired.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 27 matches the count of mappers added; each call creates a new list and new
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.alrivio.apm.core.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.component.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    result.add(new com.alrivio.core.member.DataBinderMapperImpl());
    result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
    result.add(new com.alrivio.core.permission.DataBinderMapperImpl());
    result.add(new com.alrivio.core.rtc.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.alrivio.core.wss.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    // The list ends here; a mapper not added above is not searched through this module.
    result.add(new com.velneto.ui.res.DataBinderMapperImpl());
    return result;
  }
}
