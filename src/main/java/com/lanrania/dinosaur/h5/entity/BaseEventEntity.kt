package com.lanrania.dinosaur.h5.entity

/**
 * The method name every message from the web page carries.
 */
class BaseEventEntity {
    var method: String = ""
}
