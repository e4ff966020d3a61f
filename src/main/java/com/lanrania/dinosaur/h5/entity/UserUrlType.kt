/*
 * Holds the web app's base URL and the route names that are appended after its hash.
 */
package com.lanrania.dinosaur.h5.entity

object UserUrlType {
    const val BASE_URL = "https://pic-book-prod.example/#/"
    const val TOU_PING = "touPing"
    const val MY = "my"
}
