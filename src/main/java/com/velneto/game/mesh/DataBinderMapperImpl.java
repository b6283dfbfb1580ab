/*
 * Data-binding mapper for this module that binds no layouts of its own and hands lookups on to the
 * mappers of the other modules the app depends on. The layout-id map, the tag-requirement table
 * and the BR-name table are filled in static initializers before any method runs. getLayoutId and
 * convertBrIdToString read those tables. Both getDataBinder overloads only check tags and then
 * return null, so the data-binding runtime has to find a binder through the list from
 * collectDependencies.
 */
package com.velneto.game.mesh;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static class LayoutIdMap {
    /**
     * Maps a layout tag to its layout id. It is created empty and nothing here adds to it, so
     * every lookup misses.
     */
    public static final HashMap<String, Integer> layoutIds;
    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }

  public static class BrIdNames {
    public static final SparseArray<String> brNames;
    static {
      brNames = new SparseArray<String>(1);
      // The only BR id this module names: id 0 maps to "_all".
      brNames.put(0, "_all");
    }
  }

  /**
   * Layout id to a flag saying the inflated view must carry a tag. No entries are put here, and
   * SparseIntArray.get returns 0 for an absent key, so the checks below find no requirement.
   */
  public static final SparseIntArray tagRequirements;
  static {
    tagRequirements = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 32 matches the 32 mappers added below, so the list does not grow. The
    // runtime asks each of these for layouts and BR names this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(32);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.pay.api.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.alrivio.apm.core.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.component.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.common.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.download.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    result.add(new com.alrivio.core.member.DataBinderMapperImpl());
    result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
    result.add(new com.alrivio.core.permission.DataBinderMapperImpl());
    result.add(new com.alrivio.core.rtc.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    result.add(new com.alrivio.core.wss.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.webview.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
    result.add(new com.velneto.game.match.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    result.add(new com.velneto.pay.base.DataBinderMapperImpl());
    result.add(new com.velneto.ui.res.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A value above 0 means the layout must have a tag; a view without one is rejected before any
    // binding is tried.
    if(tagRequirements.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Both a null tag and an unknown tag give 0, which serves as "no such layout".
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only id 0 gives a name; for example, id 5
    // gives null.
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array skips the check, and only the first view's tag is looked at.
    if(views != null && views.length != 0) {
      if(tagRequirements.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }
}
