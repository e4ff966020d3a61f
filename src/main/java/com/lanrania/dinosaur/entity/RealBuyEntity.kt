/*
 * Pairs an avatar drawable resource with a masked user name and a purchase message, and a
 * companion factory supplies a fixed, hard-coded list of such entries.
 */
package com.lanrania.dinosaur.entity

import com.lanrania.dinosaur.R

data class RealBuyEntity(
    val resId:Int,
    val userName:String,
    val comment:String
){

    companion object{
        /**
         * Builds a new ArrayList on every call, so no state is shared between callers; the fifteen
         * entries are always in the same order, avatars 01 to 15 in sequence.
         */
        fun generateData():List<RealBuyEntity>{
            val realBuyEntities = ArrayList<RealBuyEntity>()

            // User names are stored already masked with asterisks, and each comment states that
            // the user just bought a permanent, yearly, quarterly or monthly membership.
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_01,"温**心","刚刚购买了永久会员"))
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_02,"宝贝**厂","刚刚购买了永久会员"))
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_03,"恬静**园","刚刚购买了年度会员"))
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_04,"珍**贝","刚刚购买了永久会员"))

            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_05,"悦**光","刚刚购买了季度会员"))
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_06,"王**妈","刚刚购买了月度会员"))
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_07,"幸**典","刚刚购买了永久会员"))
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_08,"宝**梦","刚刚购买了永久会员"))

            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_09,"家**满","刚刚购买了季度会员"))
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_10,"长**乐","刚刚购买了年度会员"))
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_11,"冰**女","刚刚购买了年度会员"))
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_12,"萤**歌","刚刚购买了季度会员"))

            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_13,"星**神","刚刚购买了永久会员"))
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_14,"诗**猫","刚刚购买了年度会员"))
            realBuyEntities.add(RealBuyEntity(R.mipmap.icon_real_comment_avatar_15,"不**菜","刚刚购买了永久会员"))



            // The return type is the read-only List interface, though the object returned is the
            // ArrayList built above.
            return realBuyEntities

        }
    }

}
