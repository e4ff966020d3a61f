/*
 * Shows navigation entries as text rows and draws one selected entry, mPos, in a highlight color
 * while the rest use a plain color. Selection starts at the first entry; a tap, when a listener is
 * set, moves it, tells the listener which NavigateEnum was chosen and redraws every row. setData
 * replaces the entries and redraws, and getData returns the backing list itself.
 */
package com.lanrania.dinosaur.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.NavigateEnum

/**
 *    Desc :   activity内的内部导航
 */
class OptionAdapter(private val context: Context) :
    RecyclerView.Adapter<OptionAdapter.ViewHolder>() {
    private var data: MutableList<NavigateEnum> = mutableListOf()
    private var itemClickListener: OnItemClickListener? = null
    private var mPos: Int = 0

    fun setData(data: List<NavigateEnum>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun getData(): MutableList<NavigateEnum> {
        return data
    }

    fun getPosData(pos: Int): NavigateEnum {
        return data[pos]
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNav: TextView = itemView.findViewById<TextView>(R.id.tvNav)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_option_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both colors are set on every bind, so a recycled row that was selected turns plain
        // again.
        if (mPos == position) {
            holder.tvNav.setTextColor(Color.parseColor("#FF9C42"))
        } else {
            holder.tvNav.setTextColor(Color.parseColor("#725756"))
        }
        holder.tvNav.text = data[position].navigateName
        holder.itemView.setOnClickListener {
            itemClickListener?.let {
                // Without a listener the tap neither moves the selection nor redraws, so the
                // highlight stays where it was.
                mPos = position
                it.onItemClick(data[position])
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


    interface OnItemClickListener {
        fun onItemClick(data: NavigateEnum)
    }
}
