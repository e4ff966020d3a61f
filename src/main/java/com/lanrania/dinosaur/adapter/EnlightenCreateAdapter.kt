/*
 * Shows a list of image address strings, one per row, each loaded by ImageLoadManger into a
 * PhotoView, a zoomable image view. setData replaces the whole list and redraws every row. Rows
 * carry no other state, so binding only sets the image. A listener can be stored through
 * setOnItemClickListener, but binding attaches no click handler.
 */
package com.lanrania.dinosaur.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.utils.ImageLoadManger

class EnlightenCreateAdapter(private val context: Context) :
    RecyclerView.Adapter<EnlightenCreateAdapter.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    private var data = mutableListOf<String>()

    /**
     * Clears before adding, so this replaces the list rather than appending to it.
     */
    fun setData(data: List<String>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    fun getData(): List<String> {
        return data
    }

    fun getPosData(pos: Int): String {
        return data[pos]
    }

    interface OnItemClickListener {
        fun onItemClick(data: String)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: PhotoView = itemView.findViewById(R.id.ivImage)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_enlighten_create_layout, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The string is passed straight to the loader, so each entry must be an address it can
        // open.
        ImageLoadManger.loadImageView(context, data[position], holder.ivImage)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }
}
