/*
 * Shows a list of songs as numbered rows with title, formatted duration, a VIP mark and play
 * state, and keeps one row, mPos, drawn as current. The current row moves either through
 * notifyPos, called from outside, or through a row click, which acts only when a listener is set.
 * Both paths redraw every row with notifyDataSetChanged, so the old current row is rebound in its
 * plain look. setData replaces the whole list and redraws, while getData hands out the backing
 * list itself.
 */
package com.lanrania.dinosaur.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.dinosaur.utils.ImageLoadManger
import com.lanrania.lib_base.ext.formatDuration
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible

class MusicSongAdapter(private val context: Context) :
    RecyclerView.Adapter<MusicSongAdapter.ViewHolder>() {
    /**
     * Index of the row drawn as current; with the default 0 the first row looks current until
     * notifyPos or a click changes it, and with an empty list no row matches.
     */
    private var mPos: Int = 0
    private var data: MutableList<CommonSpecialEntity> = mutableListOf()
    private var itemClickListener: OnItemClickListener? = null
    fun setData(data: List<CommonSpecialEntity>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun getData(): MutableList<CommonSpecialEntity> {
        return data
    }

    fun getPosData(pos: Int): CommonSpecialEntity {
        return data[pos]
    }

    fun notifyPos(position: Int) {
        this.mPos = position
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvIndex: TextView = itemView.findViewById<TextView>(R.id.tvIndex)
        val ivPlayLoading: ImageView = itemView.findViewById<ImageView>(R.id.ivPlayLoading)
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)
        val tvDuration: TextView = itemView.findViewById<TextView>(R.id.tvDuration)
        val imgPlayStatus: ImageView = itemView.findViewById<ImageView>(R.id.imgPlayStatus)
        val imgVipSf: ImageView = itemView.findViewById<ImageView>(R.id.imgVipSf)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_music_song_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row labels are one-based: position 0 shows 1, position 4 shows 5.
        holder.tvIndex.text = (position + 1).toString()
        holder.tvName.text = data[position].title
        holder.tvDuration.text = formatDuration(data[position].duration)
        // An isFree of 0 hides the VIP mark; any other value shows it.
        if (data[position].isFree == 0) {
            holder.imgVipSf.invisible()
        } else{
            holder.imgVipSf.visible()
        }
        // Each branch sets the loading indicator, text color and status icon, so a recycled holder
        // never keeps the look of the row it showed before.
        if (mPos == position) {
            ImageLoadManger.loadGifImageView(context, R.mipmap.icon_paly_bg, holder.ivPlayLoading)
            holder.ivPlayLoading.visible()
            holder.tvName.setTextColor(Color.parseColor("#FF9C42"))
            holder.imgPlayStatus.setImageResource(R.mipmap.icon_play_stop)
        } else {
            holder.ivPlayLoading.invisible()
            holder.tvName.setTextColor(Color.parseColor("#725756"))
            holder.imgPlayStatus.setImageResource(R.mipmap.icon_play_start)
        }
        holder.itemView.setOnClickListener {
            itemClickListener?.let {
                // mPos changes before the callback, and the full refresh after it redraws both the
                // old and the new current row.
                mPos = position
                it.onItemClick(data[position], position)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


    interface OnItemClickListener {
        fun onItemClick(data: CommonSpecialEntity, position: Int)
    }
}
