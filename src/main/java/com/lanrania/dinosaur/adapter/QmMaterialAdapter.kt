/*
 * Lists materials, each row showing its materialName and an image loaded from materialImgUrl into
 * a ShapeableImageView. setData replaces the list and redraws; getData returns the backing list,
 * so edits made through it stay off screen until a notify call. A tap hands the tapped
 * ThirdMaterialEntity to the listener and leaves every row's look unchanged.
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
import com.lanrania.dinosaur.entity.ThirdMaterialEntity
import com.lanrania.dinosaur.utils.ImageLoadManger

/**
 *    Desc :  第三方素材列表
 */
class QmMaterialAdapter(private val context: Context) :
    RecyclerView.Adapter<QmMaterialAdapter.ViewHolder>() {
    private var data: MutableList<ThirdMaterialEntity> = mutableListOf()
    private var itemClickListener: OnItemClickListener? = null
    private var mPos: Int = 0

    fun setData(data: List<ThirdMaterialEntity>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun getData(): MutableList<ThirdMaterialEntity> {
        return data
    }

    /**
     * Throws IndexOutOfBoundsException when pos falls outside the current list.
     */
    fun getPosData(pos: Int): ThirdMaterialEntity {
        return data[pos]
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ShapeableImageView = itemView.findViewById<ShapeableImageView>(R.id.ivImage)
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_qm_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = data[position].materialName
        // The image load starts on every bind for the row's current item, not only when the holder
        // is created, so a recycled holder asks for the picture of its new position.
        ImageLoadManger.loadImageView(
            context,
            data[position].materialImgUrl, holder.ivImage
        )

        // Nothing happens on a tap while no listener is set, because the listener is looked up at
        // tap time.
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
        fun onItemClick(data: ThirdMaterialEntity)
    }
}
