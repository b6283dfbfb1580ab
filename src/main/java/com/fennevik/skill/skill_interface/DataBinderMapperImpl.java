package com.fennevik.skill.skill_interface;

import com.alrivio.base.EmptyDataBinderMapper;

/** This module binds no data-binding layouts, so its mapper maps none. */
public class DataBinderMapperImpl extends EmptyDataBinderMapper {
}
