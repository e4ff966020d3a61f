/*
 * Feeds CommonMaterialEntity items into cover cards inflated from item_music_cover_home_layout,
 * each showing a title, a cover loaded by ImageLoadManger, a collect marker and an isFree badge.
 * setData refills the single list the adapter owns and redraws; getData and getPosData read that
 * same list. A click saves the index in mPos and passes the entity to the optional listener
 * without rebinding anything.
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

class MusicMaterialHomeAdapter(private val context: Context) :
    RecyclerView.Adapter<MusicMaterialHomeAdapter.ViewHolder>() {

    /**
     * Empty until setData runs, so the list starts with zero rows.
     */
    private var data: MutableList<CommonMaterialEntity> = mutableListOf()
    private var mOnItemClickListener: OnItemClickListener? = null

    private var mPos: Int = 0

    /**
     * Clears before copying in, so _data must not be the list that getData returned, or nothing
     * would be copied back.
     */
    fun setData(_data: MutableList<CommonMaterialEntity>) {
        data.clear()
        data.addAll(_data)
        notifyDataSetChanged()
    }

    /**
     * The internal list is returned directly rather than a snapshot.
     */
    fun getData(): List<CommonMaterialEntity> {
        return data
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException.
     */
    fun getPosData(pos: Int): CommonMaterialEntity {
        return data[pos]
    }


    //通过set方法建立一个外界和Adapter的联系
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ShapeableImageView = itemView.findViewById(R.id.ivImage)
        val imgVipSf: ImageView = itemView.findViewById(R.id.imgVipSf)
        val tvCollect: TextView = itemView.findViewById(R.id.tvCollect)
        val tvUnCollect: TextView = itemView.findViewById(R.id.tvUnCollect)
        val tvName: TextView = itemView.findViewById(R.id.tvName)

    }

    //定义一个接口
    interface OnItemClickListener {
        fun onItemClick(data: CommonMaterialEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicMaterialHomeAdapter.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_music_cover_home_layout, parent, false)

        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: MusicMaterialHomeAdapter.ViewHolder, position: Int) {
        data.run {
            holder.tvName.text = data[position].title
            ImageLoadManger.loadImageView(context, data[position].coverImageUrl, holder.ivImage)

            run {
                // isCollect 1 shows tvCollect, every other value shows tvUnCollect; setting both
                // views in each branch resets a recycled holder.
                if (data[position].isCollect == 1) {
                    holder.tvCollect.visible()
                    holder.tvUnCollect.gone()
                } else {
                    holder.tvCollect.gone()
                    holder.tvUnCollect.visible()
                }
            }
            // Only isFree 0 hides imgVipSf; for example 1 or 2 both show it.
            if (data[position].isFree == 0) {
                holder.imgVipSf.invisible()
            } else {
                holder.imgVipSf.visible()
            }
            // Rebinding replaces the listener, so the captured position always matches the latest
            // bind; nothing happens while no listener is set.
            holder.itemView.setOnClickListener {
                mOnItemClickListener?.run {
                    mPos = position
                    onItemClick(data[position])
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

}
