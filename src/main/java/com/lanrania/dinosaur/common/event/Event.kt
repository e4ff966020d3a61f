/*
 * Event carried on the bus: a type code plus an optional payload.
 */
package com.lanrania.dinosaur.common.event

data class Event(val type:Int,var obj:Any? = null)
