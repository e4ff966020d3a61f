/*
 * Binds CommonMaterialEntity items to cover cards that show a title, a cover image, a collected or
 * not-collected label, a member badge and an optional count. setData replaces the list and redraws
 * every row. Each bind sets every view from the entry, so recycled cards keep nothing from earlier
 * entries. A click is passed to the listener only when one is set.
 */
package com.lanrania.dinosaur.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.utils.ImageLoadManger
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible

class CommonMaterialAdapter(private val context: Context) :
    RecyclerView.Adapter<CommonMaterialAdapter.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Written on click, but nothing in this adapter reads it to change the display.
     */
    private var mPos: Int = 0
    private var data = mutableListOf<CommonMaterialEntity>()

    fun setData(data: List<CommonMaterialEntity>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    fun getData(): List<CommonMaterialEntity> {
        return data
    }

    fun getPosData(pos: Int): CommonMaterialEntity {
        return data[pos]
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: CommonMaterialEntity)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ShapeableImageView = itemView.findViewById(R.id.ivImage)
        val imgVipSf: ImageView = itemView.findViewById(R.id.imgVipSf)
        val tvCollect: TextView = itemView.findViewById(R.id.tvCollect)
        val tvUnCollect: TextView = itemView.findViewById(R.id.tvUnCollect)
        val tvNumber: TextView = itemView.findViewById(R.id.tvNumber)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_book_front_cover_layout, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = data[position].title
        //封面图
        ImageLoadManger.loadImageView(context, data[position].coverImageUrl, holder.ivImage)
        //是否收藏
        if (data[position].isCollect == 1) {
            holder.tvCollect.visible()
            holder.tvUnCollect.invisible()
        } else {
            holder.tvCollect.invisible()
            holder.tvUnCollect.visible()
        }
        //是否需要会员
        if (data[position].isFree == 0)
            holder.imgVipSf.invisible()
        else
            holder.imgVipSf.visible()
        //本数
        data[position].bookNum?.let {
            if (it.toInt() > 0) {
                holder.tvNumber.visible()
                holder.tvNumber.text = it.toInt().toString() + "本"
            } else {
                holder.tvNumber.invisible()
            }
        } ?: holder.tvNumber.invisible()
        // No redraw follows the click, since nothing on the card depends on mPos.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.let {
                mPos = position
                it.onItemClick(data[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
