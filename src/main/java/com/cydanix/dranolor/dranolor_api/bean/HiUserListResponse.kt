/*
 * Response listing members, with a limit deadline, anchor rank, remaining times and rank labels,
 * all nullable.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

data class HiUserListResponse(val items:List<Member>?=null,val limit_deadline:Long ?=null,
                              val anchor_rank:Int ?= null,val residue_times:Int?=null,val rank_labels:List<String> ?=null):JsonBean()
