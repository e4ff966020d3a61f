/*
 * Pairs a tab label with its selected and unselected mipmap icon ids, and supplies a fixed list of
 * five tabs.
 */
package com.lanrania.dinosaur.entity

import com.lanrania.dinosaur.R

data class TabInfoEntity(val name:String,val selIcon:Int,val unSelIcon:Int){

    companion object {
        /**
         * This is a getter, not a stored field, so each access builds a fresh list with the five
         * entries in the order they are added below.
         */
        val data:List<TabInfoEntity>
        get() {
            val dataList = ArrayList<TabInfoEntity>()
            dataList.add(TabInfoEntity("绘本", R.mipmap.icon_book_sel,R.mipmap.icon_book_un_sel))
            dataList.add(TabInfoEntity("视频", R.mipmap.icon_video_sel,R.mipmap.icon_video_un_sel))
            dataList.add(TabInfoEntity("音乐", R.mipmap.icon_music_sel,R.mipmap.icon_music_un_sel))
            dataList.add(TabInfoEntity("操作卡",R.mipmap.icon_operation_card_sel,R.mipmap.icon_operation_card_un_sel))
            dataList.add(TabInfoEntity("启蒙", R.mipmap.icon_qm_sel,R.mipmap.icon_qm_un_sel))
            return dataList
        }
    }

}
