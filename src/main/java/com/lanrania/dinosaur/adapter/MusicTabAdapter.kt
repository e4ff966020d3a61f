/*
 * Binds a list of tabs, each with a title and an image loaded from its webUrl, and reports the
 * tapped tab's item to a listener. setData swaps the whole list and redraws; getData returns the
 * backing list, so changes made through it are not shown until a notify call. Clicks do nothing
 * while no listener is set, and no row changes its look when tapped.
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
import com.lanrania.dinosaur.entity.FindTabEntity
import com.lanrania.dinosaur.utils.ImageLoadManger

/**
 *    Desc : 第二个tab页面
 */
class MusicTabAdapter(private val context: Context) :
    RecyclerView.Adapter<MusicTabAdapter.ViewHolder>() {
    private var data: MutableList<FindTabEntity> = mutableListOf()
    private var itemClickListener: OnItemClickListener? = null
    private var mPos: Int = 0

    fun setData(data: List<FindTabEntity>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun getData(): MutableList<FindTabEntity> {
        return data
    }

    /**
     * Throws IndexOutOfBoundsException when pos is outside 0 until the list size.
     */
    fun getPosData(pos: Int): FindTabEntity {
        return data[pos]
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_music_tab_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = data[position].title
        // A null webUrl clears the image, so a recycled row shows no earlier picture.
        ImageLoadManger.loadImageView(context, data[position].webUrl, holder.ivImage)
        // The listener field is read when the click happens, not when the row is bound, so setting
        // or clearing it later applies to rows already on screen.
        holder.itemView.setOnClickListener {
            itemClickListener?.let {
                mPos = position
                it.onItemClick(data[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


    interface OnItemClickListener {
        fun onItemClick(data: FindTabEntity)
    }
}
