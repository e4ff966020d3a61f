/*
 * Feeds a list of user comments with pictures into a RecyclerView that appears endless, showing
 * each entry as its image next to the user name and comment. setData replaces the list and
 * redraws.
 */
package com.lanrania.dinosaur.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.RealBuyEntity

class RealBuyAdapter(private val context: Context) :
    RecyclerView.Adapter<RealBuyAdapter.ViewHolder>() {
    private var data: MutableList<RealBuyEntity> = mutableListOf()

    fun setData(data: List<RealBuyEntity>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById<ImageView>(R.id.ivImage)
        val tvContent: TextView = itemView.findViewById<TextView>(R.id.tvContent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_real_buy_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items repeat endlessly by wrapping the position around the list
        val realBuyEntity = data[position % data.size]
        holder.ivImage.setImageResource(realBuyEntity.resId)
        holder.tvContent.text = "${realBuyEntity.userName} ${realBuyEntity.comment}"
    }

    override fun getItemCount(): Int {
        // A non-empty list reports Int.MAX_VALUE rows; with 3 entries, position 7 binds entry 7 %
        // 3 = 1. An empty list reports 0, so no row is bound and the modulo never divides by zero.
        return if (data.isEmpty()) 0 else Int.MAX_VALUE
    }
}
