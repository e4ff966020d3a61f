package com.lanrania.dinosaur.entity

/**
 * The content sections the server knows, by navigateId.
 */
enum class NavigateEnum(val navigateId: Int, val navigateName: String) {
    PICTURE_BOOK(3, "绘本"),
    VIDEO(4, "视频"),
    MUSIC(5, "音乐"),
    CARD(6, "操作卡");

    companion object {
        fun getData(): List<NavigateEnum> = entries.toList()
    }
}
