/*
 * Declares twenty constants; declaration order fixes each ordinal, so inserting one shifts every
 * later ordinal.
 */
package com.lanrania.dinosaur.entity

enum class CategoryEntity {
    JXHB,

    XLHB,

    CTGX,

    JKSH,

    RJGX,

    XGYC,

    SHPG,

    KXJX,

    YWHB,

    HDSX,

    KPSP,

    LDSP,

    DHSP,

    ZTSP,

    CGQ,

    DBQ,

    MGQ,

    KXQ,

    YZQ,

    YYQ

}
