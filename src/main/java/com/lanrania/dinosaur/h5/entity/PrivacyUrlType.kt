/*
 * Maps each agreement type to the page URL shown for it. TOU_PING_PRIVACY equals
 * UserUrlType.BASE_URL followed by TOU_PING.
 */
package com.lanrania.dinosaur.h5.entity

enum class PrivacyUrlType(val url: String) {
    USER_PRIVACY("https://picture.example/klyinsi.html"),
    USER_SERVICE("https://picture.example/klfuwu.html"),
    CHILDREN_PRIVACY("https://picture.example/klertong.html"),
    VIP_PRIVACY("https://picture.example/klhuiyuan.html"),
    TOU_PING_PRIVACY("https://pic-book-prod.example/#/touPing");
}
