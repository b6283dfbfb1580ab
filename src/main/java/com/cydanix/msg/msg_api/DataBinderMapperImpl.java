package com.cydanix.msg.msg_api;

import com.alrivio.base.EmptyDataBinderMapper;

/** This module binds no data-binding layouts, so its mapper maps none. */
public class DataBinderMapperImpl extends EmptyDataBinderMapper {
}
