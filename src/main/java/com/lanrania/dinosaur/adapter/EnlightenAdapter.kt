package com.lanrania.dinosaur.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.EnlightenEntity
import com.lanrania.lib_base.ext.gone
import com.lanrania.lib_base.ext.visible

/**
 * List of entries whose details can be expanded and collapsed one row at a time.
 */
class EnlightenAdapter(private val context: Context) :
    RecyclerView.Adapter<EnlightenAdapter.ViewHolder>() {
    private var data = mutableListOf<EnlightenEntity>()

    fun setData(data: List<EnlightenEntity>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun getData(): List<EnlightenEntity> {
        return data
    }

    fun getPosData(pos: Int): EnlightenEntity {
        return data[pos]
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvDetails: TextView = itemView.findViewById(R.id.tvDetails)
        val ivReceive: ImageView = itemView.findViewById(R.id.ivReceive)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_enlighten_enlighten_layout, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle.text = data[position].title
        // Content carries literal backslash-n pairs, which are turned into real line breaks. For
        // example, "a\\nb" becomes two lines.
        holder.tvDetails.text = data[position].content.replace("\\n", "\n")
        // The open or closed state lives only in the view's visibility, not in the data. gone()
        // removes the details' space, so the row collapses. The icon swaps to match the new state.
        // Each bind starts open, as a new row does, so a recycled row keeps no other entry's state.
        holder.tvDetails.visible()
        holder.ivReceive.setImageResource(R.mipmap.icon_enlighten_hide)
        holder.ivReceive.setOnClickListener {
            if (holder.tvDetails.isVisible) {
                holder.tvDetails.gone()
                holder.ivReceive.setImageResource(R.mipmap.icon_enlighten_show)
            } else {
                holder.tvDetails.visible()
                holder.ivReceive.setImageResource(R.mipmap.icon_enlighten_hide)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
