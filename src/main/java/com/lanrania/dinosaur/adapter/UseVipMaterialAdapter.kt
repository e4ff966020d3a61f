/*
 * Lists VIP materials as cover-and-title tiles and hands the tapped item to an optional listener.
 * setData replaces the backing list and rebinds everything. Each bind sets the title, loads the
 * cover through ImageLoadManger and attaches a click handler for that position.
 */
package com.lanrania.dinosaur.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.HotRecommendData
import com.lanrania.dinosaur.utils.ImageLoadManger

//使用会员素材
class UseVipMaterialAdapter(private val context: Context) :
    RecyclerView.Adapter<UseVipMaterialAdapter.ViewHolder>() {
    private val list = mutableListOf<HotRecommendData>()
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mPos = 0
    /**
     * Returns the live backing list; edits made through it skip notifyDataSetChanged.
     */
    fun getData() =
        list

    fun setData(data: List<HotRecommendData>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * pos must be in 0 until getItemCount(), otherwise the list throws IndexOutOfBoundsException.
     */
    fun getPosData(pos: Int): HotRecommendData {
        return list[pos]
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: HotRecommendData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_use_vip_material_layout, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return getData().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = list[position].title
        val coverImageUrl = list[position].coverImageUrl
        // A null cover URL clears ivImage, so a recycled row shows no earlier cover. The title
        // is always set.
        ImageLoadManger.loadImageView(
            context, coverImageUrl,
            holder.ivImage
        )
        // A tap with no listener set is ignored. The handler reads getData()[position] when the
        // tap happens, so it gets whatever item is at that index at that moment.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mPos = position
                mOnItemClickListener!!.onItemClick(getData()[position])
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ShapeableImageView
        val tvName: TextView

        init {
            ivImage = itemView.findViewById(R.id.ivImage)
            tvName = itemView.findViewById(R.id.tvName)
        }
    }
}
