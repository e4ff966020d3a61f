/*
 * String keys naming distribution channels, compared against the channel read from manifest
 * metadata.
 */
package com.lanrania.dinosaur.channel

//小米
const val xiaomi = "xiaomi"

//华为
const val huawei = "huawei"

//应用宝
const val yyb = "yyb"
//oppo
const val oppo = "oppo"

const val vivo = "vivo"

const val rongyao = "rongyao"

const val other = "other"
