/*
 * Provides this module's data binding mapper, which binds no layouts of its own and hands lookups
 * to other modules. Both getDataBinder overloads only check that a root view carries a tag when
 * its layout id is flagged in layoutTagFlags, then return null. getLayoutId and
 * convertBrIdToString read the two nested static tables, with 0 or null for unknown keys.
 * collectDependencies lists the other modules' mappers that the data binding runtime can search
 * when this one returns null.
 */
package com.velneto.game.mining;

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
  /**
   * SparseIntArray.get returns 0 for an absent key, so a layout id that was never put here skips
   * the tag check in both getDataBinder overloads.
   */
  public static final SparseIntArray layoutTagFlags = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A flag above 0 means the layout needs a tagged root; a flag of 0 or a missing entry skips
    // the check.
    if (layoutTagFlags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null even when the tag check passes, so no layout is bound by this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from being read out of bounds.
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutTagFlags.get(layoutId) > 0) {
      // Only the first view's tag is checked; the other root views are not looked at.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdsByName.idsByName.get(tag);
    // Unboxing only happens after the null test, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table; for example, id 0 gives "_all" and id
    // 1 gives null.
    return BrIdNames.namesById.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 40 matches the 40 mappers added below, so the list does not grow while being
    // filled.
    List<DataBinderMapper> mapperList = new ArrayList<>(40);
    // Each call builds new mapper instances rather than reusing earlier ones.
    mapperList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mapperList.add(new com.com.velneto.fr.DataBinderMapperImpl());
    mapperList.add(new com.core.log.loglib.DataBinderMapperImpl());
    mapperList.add(new com.fennevik.skill.skill_main.DataBinderMapperImpl());
    mapperList.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    mapperList.add(new com.cydanix.pay.api.DataBinderMapperImpl());
    mapperList.add(new com.cydanix.utils.DataBinderMapperImpl());
    mapperList.add(new com.cydanix.widget.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.apm.core.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.apm.memory.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.base.common.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.base.component.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.base.log.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.base.network.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.business.gift.download.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.core.common.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.core.member.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.core.notification.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.core.permission.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.core.rtc.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.core.uikit.selector.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.core.wss.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.language.update.DataBinderMapperImpl());
    mapperList.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
    mapperList.add(new com.velneto.game.anim.spine.DataBinderMapperImpl());
    mapperList.add(new com.velneto.game.fish.DataBinderMapperImpl());
    mapperList.add(new com.velneto.game.quiz.DataBinderMapperImpl());
    mapperList.add(new com.velneto.language_api.DataBinderMapperImpl());
    mapperList.add(new com.velneto.telnolio.game.DataBinderMapperImpl());
    mapperList.add(new com.velneto.monopoly.DataBinderMapperImpl());
    mapperList.add(new com.velneto.pay.base.DataBinderMapperImpl());
    mapperList.add(new com.velneto.playways.newuser.gift.DataBinderMapperImpl());
    mapperList.add(new com.velneto.ui.res.DataBinderMapperImpl());
    return mapperList;
  }

  public static class BrIdNames {
    /**
     * Seeded with one entry in the static block; capacity 1 fits it.
     */
    public static final SparseArray<String> namesById = new SparseArray<>(1);

    static {
      namesById.put(0, "_all");
    }
  }

  public static class LayoutIdsByName {
    /**
     * Created empty with capacity 0, so getLayoutId returns 0 for every tag unless entries are
     * added elsewhere.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<>(0);
  }
}
