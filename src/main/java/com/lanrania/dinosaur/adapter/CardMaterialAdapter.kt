/*
 * Binds CommonMaterialEntity items into cover cards with a title, a cover image, a collected or
 * uncollected label and an imgVipSf badge, and forwards the tapped item to an OnItemClickListener.
 * It mirrors CardDetailsAdapter without the description or the position, keeping its items in a
 * list that setData fills and getData and getPosData read.
 */
package com.lanrania.dinosaur.adapter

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
import com.lanrania.lib_base.ext.gone
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible

/**
 * 封面
 */
class CardMaterialAdapter(private val context: Context) :
    RecyclerView.Adapter<CardMaterialAdapter.ViewHolder>() {

    private var data = mutableListOf<CommonMaterialEntity>()

    private var mOnItemClickListener: OnItemClickListener? = null

    private var mPos = 0

    /**
     * Clears, then copies, so the caller's list object is not kept; every row is redrawn.
     */
    fun setData(data: List<CommonMaterialEntity>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    fun getData(): List<CommonMaterialEntity> {
        return data
    }

    /**
     * Throws IndexOutOfBoundsException when pos is outside the list.
     */
    fun getPosData(pos: Int):CommonMaterialEntity {
        return this.data[pos]
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card_cover_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = data[position].title

        ImageLoadManger.loadImageView(context, data[position].coverImageUrl, holder.ivImage)

        // Only isCollect equal to 1 shows tvCollect; the other label is set gone and takes no
        // space.
        if (data[position].isCollect == 1) {
            holder.tvCollect.visible()
            holder.tvUnCollect.gone()
        } else {
            holder.tvCollect.gone()
            holder.tvUnCollect.visible()
        }

        // An isFree of 0 hides imgVipSf; any other value shows it.
        if (data[position].isFree == 0) {
            holder.imgVipSf.invisible()
        } else {
            holder.imgVipSf.visible()
        }

        // Each bind sets a fresh listener holding that bind's position; without a listener, a tap
        // does nothing.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.apply {
                mPos = position
                onItemClick(data[position])
            }

        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ShapeableImageView = itemView.findViewById<ShapeableImageView>(R.id.ivImage)
        val imgVipSf: ImageView = itemView.findViewById<ImageView>(R.id.imgVipSf)
        val tvCollect: TextView = itemView.findViewById<TextView>(R.id.tvCollect)
        val tvUnCollect: TextView = itemView.findViewById<TextView>(R.id.tvUnCollect)
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)
    }

    /**
     * Declared as a fun interface, so a Kotlin lambda can be passed to setOnItemClickListener.
     */
    fun interface OnItemClickListener {
        fun onItemClick(data: CommonMaterialEntity)
    }
}
