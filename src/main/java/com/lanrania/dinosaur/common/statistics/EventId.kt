/*
 * Holds the event ids handed to MobClickUtils.updateEvent, each a string equal to its constant's
 * name. The ids come in groups: general counts for app starts, login, the user and VIP pages and
 * payment, then blocks of four ids per prefix, then standalone click counts for dialogs and for
 * free or material actions. The string value is what reaches the analytics service, so changing a
 * value starts a new event series even though the name used in code stays the same. In the code
 * shown, PlayCompleteDialog sends the reset, xj and play-next click ids.
 */
package com.lanrania.dinosaur.common.statistics

/**
 * Each entry is a compile-time constant, so its value is inlined at the call site. No lookup or
 * check happens here, and MobClickUtils.updateEvent silently drops an empty id.
 */
object EventId {
    //启动次数
    const val app_start_count = "app_start_count"

    //已登录用户观看小说次数
    const val user_login_count = "user_login_count"

    //点击一键登录次数
    const val click_one_key_login_count = "click_one_key_login_count"

    //进入登录页统计
    const val enter_login_page_count = "enter_login_page_count"

    //进入个人中心次数
    const val enter_user_page_count = "enter_user_page_count"

    //进入vip列表次数
    const val enter_vip_page_count = "enter_vip_page_count"

    //点击开通会员
    const val click_buy_vip_count = "click_buy_vip_count"

    //开通会员成功用户数
    const val pay_success_count = "pay_success_count"

    //开通会员成功金额
    const val pay_success_money = "pay_success_money"

    //全部用户点击功能次数
    const val all_user_click_func_count = "all_user_click_func_count"

    //非会员用户点击功能次数
    const val no_vip_user_click_func_count = "no_vip_user_click_func_count"

    //观看视频、小说关卡点击量
    const val click_reset_play_count = "click_reset_play_count"

    //观看视频、小说关卡点击量
    const val click_xj_count = "click_xj_count"

    //观看视频、小说关卡点击量
    const val click_play_next_count = "click_play_next_count"

    //搜索内容事件
    const val search_content_event = "search_content_event"

    //android2.0.1版本及以上启动次数
    const val app_version_201_start_count = "app_version_201_start_count"

    /**
     * Every prefix from here on gets the same four suffixes in the same order: click_count,
     * novip_click_count, enter_pay and pay_success. A prefix added in this pattern needs all four
     * ids, or its series will have a gap.
     */
    const val ZTSP_click_count = "ZTSP_click_count"
    const val ZTSP_novip_click_count = "ZTSP_novip_click_count"
    const val ZTSP_enter_pay = "ZTSP_enter_pay"
    const val ZTSP_pay_success = "ZTSP_pay_success"

    /**
     * Like the block above, these four ids differ only in their prefix. Any report that groups by
     * suffix picks up a new prefix once it follows the same naming.
     */
    const val GQSP_click_count = "GQSP_click_count"
    const val GQSP_novip_click_count = "GQSP_novip_click_count"
    const val GQSP_enter_pay = "GQSP_enter_pay"
    const val GQSP_pay_success = "GQSP_pay_success"

    const val CTGX_click_count = "CTGX_click_count"
    const val CTGX_novip_click_count = "CTGX_novip_click_count"
    const val CTGX_enter_pay = "CTGX_enter_pay"
    const val CTGX_pay_success = "CTGX_pay_success"

    const val RJGX_click_count = "RJGX_click_count"
    const val RJGX_novip_click_count = "RJGX_novip_click_count"
    const val RJGX_enter_pay = "RJGX_enter_pay"
    const val RJGX_pay_success = "RJGX_pay_success"

    const val XGYC_click_count = "XGYC_click_count"
    const val XGYC_novip_click_count = "XGYC_novip_click_count"
    const val XGYC_enter_pay = "XGYC_enter_pay"
    const val XGYC_pay_success = "XGYC_pay_success"

    const val HDSX_click_count = "HDSX_click_count"
    const val HDSX_novip_click_count = "HDSX_novip_click_count"
    const val HDSX_enter_pay = "HDSX_enter_pay"
    const val HDSX_pay_success = "HDSX_pay_success"

    const val LDSP_click_count = "LDSP_click_count"
    const val LDSP_novip_click_count = "LDSP_novip_click_count"
    const val LDSP_enter_pay = "LDSP_enter_pay"
    const val LDSP_pay_success = "LDSP_pay_success"

    const val CZKDB_click_count = "CZKDB_click_count"
    const val CZKDB_novip_click_count = "CZKDB_novip_click_count"
    const val CZKDB_enter_pay = "CZKDB_enter_pay"
    const val CZKDB_pay_success = "CZKDB_pay_success"

    const val KPSP_click_count = "KPSP_click_count"
    const val KPSP_novip_click_count = "KPSP_novip_click_count"
    const val KPSP_enter_pay = "KPSP_enter_pay"
    const val KPSP_pay_success = "KPSP_pay_success"

    const val YYQ_click_count = "YYQ_click_count"
    const val YYQ_novip_click_count = "YYQ_novip_click_count"
    const val YYQ_enter_pay = "YYQ_enter_pay"
    const val YYQ_pay_success = "YYQ_pay_success"

    /**
     * The string values must stay unique across prefixes, because two constants with the same
     * value would be counted as one event.
     */
    const val MGQ_click_count = "MGQ_click_count"
    const val MGQ_novip_click_count = "MGQ_novip_click_count"
    const val MGQ_enter_pay = "MGQ_enter_pay"
    const val MGQ_pay_success = "MGQ_pay_success"

    const val YWHB_click_count = "YWHB_click_count"
    const val YWHB_novip_click_count = "YWHB_novip_click_count"
    const val YWHB_enter_pay = "YWHB_enter_pay"
    const val YWHB_pay_success = "YWHB_pay_success"

    const val YZQ_click_count = "YZQ_click_count"
    const val YZQ_novip_click_count = "YZQ_novip_click_count"
    const val YZQ_enter_pay = "YZQ_enter_pay"
    const val YZQ_pay_success = "YZQ_pay_success"

    const val XLHB_click_count = "XLHB_click_count"
    const val XLHB_novip_click_count = "XLHB_novip_click_count"
    const val XLHB_enter_pay = "XLHB_enter_pay"
    const val XLHB_pay_success = "XLHB_pay_success"

    /**
     * From here on the trailing notes give the meaning of each of the four suffixes. The earlier
     * prefixes use the same suffixes in the same order.
     */
    const val JKSH_click_count = "JKSH_click_count"                     //替换点击量的
    const val JKSH_novip_click_count = "JKSH_novip_click_count"         //非会员替换点击量
    const val JKSH_enter_pay = "JKSH_enter_pay"                         //替换跳转vip页
    const val JKSH_pay_success = "JKSH_pay_success"                     //开通vip成功数

    const val DHSP_click_count = "DHSP_click_count"                     //替换点击量的
    const val DHSP_novip_click_count = "DHSP_novip_click_count"         //非会员替换点击量
    const val DHSP_enter_pay = "DHSP_enter_pay"                         //替换跳转vip页
    const val DHSP_pay_success = "DHSP_pay_success"                     //开通vip成功数

    const val KXSX_click_count = "KXSX_click_count"                     //替换点击量的
    const val KXSX_novip_click_count = "KXSX_novip_click_count"         //非会员替换点击量
    const val KXSX_enter_pay = "KXSX_enter_pay"                         //替换跳转vip页
    const val KXSX_pay_success = "KXSX_pay_success"                     //开通vip成功数

    const val KXQ_click_count = "KXQ_click_count"                     //替换点击量的
    const val KXQ_novip_click_count = "KXQ_novip_click_count"         //非会员替换点击量
    const val KXQ_enter_pay = "KXQ_enter_pay"                         //替换跳转vip页
    const val KXQ_pay_success = "KXQ_pay_success"                     //开通vip成功数


    /**
     * These ids stand alone and have no per-prefix variants.
     */
    const val click_pay_count = "click_pay_count"                           //弹底部弹窗的点击量
    const val click_cancel_count = "click_cancel_count"
    /**
     * The pay material dialog has two ids, one for the jump to VIP and one for close, so both ways
     * out of that dialog are counted separately.
     */
    const val click_pay_material_dialog_jump_vip_count = "click_pay_material_dialog_jump_vip_count"
    const val click_pay_material_dialog_close_count = "click_pay_material_dialog_close_count"
    const val click_grade_read_count = "click_grade_read_count"


    //真正的替换材料点击才会有效
    const val click_free_count = "click_free_count" //如果是每日免费或是广告免费就记录

    //非会员才会有的部分点击量
    const val click_feer_read_material_count = "click_feer_read_material_count"     //点击阅读材料
    const val click_feer_read_close_count = "click_feer_read_close_count"          //点击关闭按钮


    /**
     * Like the ids above it, this id has no suffix variants.
     */
    const val click_qm = "click_qm"

    //只是替换成功才有效，需要广告才能替换的
    const val click_czk_down_count = "click_czk_down_count"

}
