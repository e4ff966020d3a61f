/*
 * Lists video covers with a title, a cover image, a collected or not-collected label and a VIP
 * badge, and hands the tapped item to an optional listener. All row state comes from the
 * CommonMaterialEntity at that index. setData swaps the list and rebinds every row. Each bind
 * overwrites every view it touches, so recycled holders carry nothing over from their last item.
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
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible

//视频封面
class VideoMaterialAdapter(private val context: Context) :
    RecyclerView.Adapter<VideoMaterialAdapter.ViewHolder>() {
    private val list = mutableListOf<CommonMaterialEntity>()
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mPos = 0
    /**
     * Live backing list, not a copy; changes made through it need a notify call.
     */
    fun getData() =
        list

    fun setData(data: List<CommonMaterialEntity>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun getPosData(pos: Int): CommonMaterialEntity {
        return list[pos]
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: CommonMaterialEntity)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
     * so the layout's parameters apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_video_cover_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return getData().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = list[position].title
        ImageLoadManger.loadImageView(
            context,
            list[position].coverImageUrl,
            holder.ivImage,
        )
        // Only isCollect 1 counts as collected; 0 or any other value shows the not-collected
        // label. gone removes the hidden label from layout, so only the shown label takes space.
        if (list[position].isCollect == 1) {
            holder.tvCollect.visible()
            holder.tvUnCollect.gone()
        } else {

            holder.tvCollect.gone()
            holder.tvUnCollect.visible()
        }

        // isFree 0 hides the VIP badge with invisible, keeping its space, and any other value
        // shows it; for example, isFree 1 shows the badge.
        if (list[position].isFree == 0) {
            holder.imgVipSf.invisible()
        } else {
            holder.imgVipSf.visible()
        }

        // With no listener set, nothing happens. The handler looks up the item when the tap
        // happens, not when the row was bound.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mPos = position
                mOnItemClickListener!!.onItemClick(getData()[position])

            }
        }
    }

    /**
     * Finds each child view once per holder, so onBindViewHolder only writes to them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ShapeableImageView
        val imgVipSf: ImageView
        val tvCollect: TextView//已收藏
        val tvUnCollect: TextView//未收藏
        val tvName: TextView

        init {
            ivImage = itemView.findViewById(R.id.ivImage)
            imgVipSf = itemView.findViewById(R.id.imgVipSf)
            tvCollect = itemView.findViewById(R.id.tvCollect)
            tvUnCollect = itemView.findViewById(R.id.tvUnCollect)
            tvName = itemView.findViewById(R.id.tvName)
        }
    }
}
