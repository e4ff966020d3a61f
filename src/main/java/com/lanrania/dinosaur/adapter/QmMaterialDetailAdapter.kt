/*
 * Shows the detail items of a material, each row with its materialDetailName and an image from
 * materialImgUrl. Data goes in through setData, which clears and refills the backing list and
 * redraws all rows. The tapped ThirdMaterialDetailEntity goes to the listener; taps do nothing
 * without one, and rows never change their look when tapped.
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
import com.lanrania.dinosaur.entity.ThirdMaterialDetailEntity
import com.lanrania.dinosaur.utils.ImageLoadManger

/**
 *    Desc : 第三方素材详情
 */
class QmMaterialDetailAdapter(private val context: Context) :
    RecyclerView.Adapter<QmMaterialDetailAdapter.ViewHolder>() {
    private var data: MutableList<ThirdMaterialDetailEntity> = mutableListOf()
    private var itemClickListener: OnItemClickListener? = null
    private var mPos: Int = 0

    fun setData(data: List<ThirdMaterialDetailEntity>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy; adding to it raises getItemCount at once but
     * draws no new rows until a notify call.
     */
    fun getData(): MutableList<ThirdMaterialDetailEntity> {
        return data
    }

    fun getPosData(pos: Int): ThirdMaterialDetailEntity {
        return data[pos]
    }
    fun setOnItemClickListener(listener: OnItemClickListener?){
        this.itemClickListener = listener
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ShapeableImageView = itemView.findViewById<ShapeableImageView>(R.id.ivImage)
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_qm_detail_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text =data[position].materialDetailName
        ImageLoadManger.loadImageView(
            context,
            data[position].materialImgUrl, holder.ivImage
        )

        // Each bind replaces the click listener, so a recycled holder reports the item of its
        // newest position.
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
        fun onItemClick(data: ThirdMaterialDetailEntity)
    }
}
