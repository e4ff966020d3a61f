/*
 * Immutable switch entry with key, name, type, string value, status and timestamps; SwitchAdEntity
 * responses carry a list of these.
 */
package com.sy.module_ad_switch_manager.config.entity

data class Data(
    val app_id: Int,
    val channel: Int,
    val create_time: String,
    val delete_time: Any,
    val desc: String,
    val id: Int,
    val status: Int,
    val switch_key: String,
    val switch_name: String,
    val switch_type: Int,
    val switch_val: String,
    val update_time: String
)
