/*
 * Shows GoodInfoEntity items as selectable price cards and keeps one selected index, mPos, which
 * starts at 0. setData and setPos both redraw every row, and onBindViewHolder paints the row whose
 * position equals mPos with the selected background and colors. A row click stores the new index,
 * hands that item to the listener, then redraws, so the listener can already read it through
 * getCurrentData.
 */
package com.lanrania.dinosaur.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.GoodInfoEntity
import com.lanrania.dinosaur.utils.AmountUtil
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible

class GoodsAdapter(private val context: Context) : RecyclerView.Adapter<GoodsAdapter.ViewHolder>() {

    /**
     * Null until setData is first called; getItemCount then returns 0 and binding sets nothing.
     */
    private var data: List<GoodInfoEntity>? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    private var mPos: Int = 0

    /**
     * Stores the caller's list reference itself, then rebinds all rows.
     */
    fun setData(_data: List<GoodInfoEntity>) {
        data = _data
        notifyDataSetChanged()
    }

    fun getData(): List<GoodInfoEntity>? {
        return data

    }

    /**
     * Returns null only while no list is set; once a list is set, mPos must be a valid index, so
     * an empty list with the default 0 makes get throw.
     */
    fun getCurrentData(): GoodInfoEntity? {

        return data?.get(mPos)

    }

    /**
     * The index is not range-checked; a value outside the list leaves every row drawn unselected.
     */
    fun setPos(pos: Int) {
        mPos = pos
        notifyDataSetChanged()
    }

    //通过set方法建立一个外界和Adapter的联系
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgBg: ImageView = itemView.findViewById(R.id.imgBg)
        val tvVipName: TextView = itemView.findViewById(R.id.tvVipName)
        val tvMedal: TextView = itemView.findViewById(R.id.tvMedal)
        val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCurrentPrice)
        val tvOriginalPrice: TextView = itemView.findViewById(R.id.tvOriginalPrice)
        val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)

    }

    //定义一个接口
    interface OnItemClickListener {
        fun onItemClick(data: GoodInfoEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsAdapter.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vip_goods_layout, parent, false)

        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: GoodsAdapter.ViewHolder, position: Int) {
        data?.run {
            holder.tvVipName.text = data!![position].name

            holder.tvCurrentPrice.text = "¥" + AmountUtil.changeF2Y(data!![position].price.toLong())
            holder.tvDesc.text = AmountUtil.changeF2Y(data!![position].unitPrice.toLong()) + "元/天"
            holder.tvOriginalPrice.text =
                AmountUtil.changeF2Y(data!![position].originalPrice.toLong())
            // Or-ing the flag in is idempotent, so rebinding a recycled holder leaves the
            // strike-through as it was.
            holder.tvOriginalPrice.paint.flags = holder.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            if (data!![position].productInfo.isNullOrEmpty()) {
                holder.tvMedal.invisible()
            } else {
                holder.tvMedal.text = data!![position].productInfo
                holder.tvMedal.visible()
            }
            // Both branches set the background and both text colors, so a holder recycled from the
            // selected row is fully reset.
            if (mPos == position) {
                holder.imgBg.setImageResource(R.mipmap.icon_good_sel_bg)
                holder.tvCurrentPrice.setTextColor(Color.parseColor("#FD564C"))
                holder.tvDesc.setTextColor(Color.WHITE)
            } else {
                holder.imgBg.setImageResource(R.mipmap.icon_good_un_sel_bg)
                holder.tvCurrentPrice.setTextColor(Color.parseColor("#5B2F2C"))
                holder.tvDesc.setTextColor(Color.parseColor("#A84F5A"))
            }
        }

        // position is captured at bind time; changes to data or mPos all go through
        // notifyDataSetChanged, which rebinds and refreshes it. With no listener set, a click
        // changes nothing, not even the highlight.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.run {
                mPos = position
                onItemClick(data!![position])
                notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount(): Int {
        data?.run {
            return data!!.size
        }
        return 0
    }


}
