package com.zaltabex.lib_ad.flow

/** Feed ad managers keyed by tag; an entry is removed when its activity is destroyed. */
internal val flowManagerMap: MutableMap<String, AdFlowManager> = mutableMapOf()
