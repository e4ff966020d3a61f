/*
 * Integer codes for Event.type, each distinct so that subscribers can switch on them.
 */
package com.lanrania.dinosaur.common.event

object EventType {
    const val SHOW_LOADING = 1
    const val HIDE_LOADING = 2
    const val EXIT_LOGIN = 3
    const val PAY_RET = 4
    const val FREE_READ_RET = 5

}
