package com.sy.module_ad_switch_manager.config.entity

/**
 *      data :	(array[键值对列表])
 *      code :	(integer) 错误码
 *      msg	 : (string) 错误信息
 */
data class SwitchAdEntity(
    val code: Int,
    val data: List<Data>,
    val msg: String
)
