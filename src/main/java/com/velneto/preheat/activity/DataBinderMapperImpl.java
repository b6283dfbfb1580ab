package com.velneto.preheat.activity;

import com.alrivio.base.EmptyDataBinderMapper;

/** This module binds no data-binding layouts, so its mapper maps none. */
public class DataBinderMapperImpl extends EmptyDataBinderMapper {
}
