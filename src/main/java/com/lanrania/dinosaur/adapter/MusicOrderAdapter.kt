/*
 * Lists CommonMaterialEntity items as a ranking of title and cover image, where positions 0 to 2
 * get ranking icons and rows 0 and 2 also hide the separate view. setData refills the adapter's
 * own list and redraws; getData and getPosData read that list. A click stores the row index in
 * mPos and gives the entity to the optional listener without redrawing.
 */
package com.lanrania.dinosaur.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.utils.ImageLoadManger
import com.lanrania.lib_base.ext.gone
import com.lanrania.lib_base.ext.visible

class MusicOrderAdapter(private val context: Context) :
    RecyclerView.Adapter<MusicOrderAdapter.ViewHolder>() {

    /**
     * Starts empty, so no rows appear before setData.
     */
    private var data: MutableList<CommonMaterialEntity> = mutableListOf()
    private var mOnItemClickListener: OnItemClickListener? = null

    private var mPos: Int = 0

    /**
     * clear runs before addAll, so passing the list from getData back in would empty it.
     */
    fun setData(_data: MutableList<CommonMaterialEntity>) {
        data.clear()
        data.addAll(_data)
        notifyDataSetChanged()
    }

    /**
     * The live internal list, not a copy.
     */
    fun getData(): List<CommonMaterialEntity> {
        return data
    }

    /**
     * Throws IndexOutOfBoundsException for pos outside 0 until size.
     */
    fun getPosData(pos: Int): CommonMaterialEntity {
        return data[pos]
    }


    //通过set方法建立一个外界和Adapter的联系
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgOrder: ImageView = itemView.findViewById(R.id.imgOrder)
        val ivImage: ShapeableImageView = itemView.findViewById(R.id.ivImage)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val view: View = itemView.findViewById(R.id.view)

    }

    //定义一个接口
    interface OnItemClickListener {
        fun onItemClick(data: CommonMaterialEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicOrderAdapter.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_music_order_layout, parent, false)

        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: MusicOrderAdapter.ViewHolder, position: Int) {
        data.run {
            holder.tvName.text = data[position].title
            ImageLoadManger.loadImageView(context, data[position].coverImageUrl, holder.ivImage)
            // Row 0 gets icon_ranking_two and row 1 gets icon_ranking_one. view is hidden on rows
            // 0 and 2 only, so a recycled holder is reset first.
            holder.imgOrder.setImageDrawable(null)
            holder.view.visible()
            // Rows from 3 onward match none of these checks and keep the cleared icon and visible
            // view set just above; for example row 5 shows no ranking icon.
            if (position == 0) {
                holder.imgOrder.setImageResource(R.mipmap.icon_ranking_two)
                holder.view.gone()
            }

            if (position == 1) {
                holder.imgOrder.setImageResource(R.mipmap.icon_ranking_one)
            }
            if (position == 2) {
                holder.imgOrder.setImageResource(R.mipmap.icon_ranking_three)
                holder.view.gone()
            }
            // Rebinding replaces the listener with one capturing the current position; without a
            // registered listener a click does nothing.
            holder.itemView.setOnClickListener {
                mOnItemClickListener?.run {
                    mPos = position
                    onItemClick(data[position])
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

}
