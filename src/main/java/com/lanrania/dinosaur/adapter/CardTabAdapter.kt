/*
 * Renders FindTabEntity titles as selectable tabs and keeps one selected index, mPos, which
 * decides the row drawn with the highlight background and white text. setData replaces the list
 * and redraws every row. A click moves mPos, reports the entry to the listener and redraws all
 * rows so the old tab loses its highlight. getCurrentPosData reads the entry at that same index.
 */
package com.lanrania.dinosaur.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.FindTabEntity

class CardTabAdapter(private val context: Context) :
    RecyclerView.Adapter<CardTabAdapter.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first tab is highlighted before any click; setData does not reset it.
     */
    private var mPos: Int = 0
    private var data = mutableListOf<FindTabEntity>()

    fun setData(data: List<FindTabEntity>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, so a later setData changes what the caller
     * holds.
     */
    fun getData(): List<FindTabEntity> {
        return data
    }

    fun getPosData(pos: Int): FindTabEntity {
        return data[pos]
    }

    /**
     * Needs a list with an entry at mPos; on an empty list this throws IndexOutOfBoundsException.
     */
    fun getCurrentPosData(): FindTabEntity {
        return data[mPos]
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: FindTabEntity)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivTabIcon: ImageView = itemView.findViewById(R.id.ivTabIcon)
        val tvTabName: TextView = itemView.findViewById(R.id.tvTabName)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card_tab_item_layout, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTabName.text = data[position].title
        // Both branches set the icon and the color, so a recycled row cannot keep another tab's
        // look; setImageResource(0) clears the background.
        if (mPos == position) {
            holder.ivTabIcon.setImageResource(R.mipmap.icon_secondary_tab_bg)
            holder.tvTabName.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.ivTabIcon.setImageResource(0)
            holder.tvTabName.setTextColor(Color.parseColor("#725756"))
        }

        // With no listener set, a click does nothing, and the selection does not move either.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.let {
                mPos = position
                it.onItemClick(data[position])
                // A full redraw is needed because both the old and the new selected rows change;
                // with tabs 0 and 3, tapping 3 unhighlights 0.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
