/*
 * Binds FindTabEntity items to cards that show a title, an icon loaded from webUrl and a hot badge
 * on the first two positions. setData replaces the list and redraws every row. Each bind sets
 * every view, so recycled cards keep nothing from earlier entries. A click records the position
 * and reports the entry, but only when a listener is set.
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
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.FindTabEntity
import com.lanrania.dinosaur.utils.ImageLoadManger
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible

class FindTabAdapter(private val context: Context) :
    RecyclerView.Adapter<FindTabAdapter.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Set on click, but nothing shown here reads it to change the display.
     */
    private var mPos: Int = 0
    private var data = mutableListOf<FindTabEntity>()

    fun setData(data: List<FindTabEntity>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    fun getData(): List<FindTabEntity> {
        return data
    }

    fun getPosData(pos: Int): FindTabEntity {
        return data[pos]
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: FindTabEntity)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivHot: ImageView = itemView.findViewById(R.id.ivHot)
        val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_find_tab_layout, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = data[position].title
        // A null webUrl clears the icon, so a recycled holder shows no earlier one.
        ImageLoadManger.loadImageView(context, data[position].webUrl, holder.ivImage)

        // The badge depends only on list position, not on the entry: positions 0 and 1 show it and
        // position 2 hides it. invisible() keeps its space, so titles stay aligned.
        if (position < 2) {
            holder.ivHot.visible()
        } else {
            holder.ivHot.invisible()
        }

        // No redraw follows the click, because nothing on the card depends on the selection.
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
