/*
 * Lists featured activities as cards with a cover, a title and a VIP badge, and marks one card as
 * selected. The selection is held in mPos, which starts at 0, so the first card is highlighted at
 * first. setCurrentPos and a tap both change mPos and then call notifyDataSetChanged, so every row
 * is rebound against the new value. onBindViewHolder compares each position with mPos to choose
 * between the selection background and the shadow and preview overlays.
 */
package com.lanrania.dinosaur.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.dinosaur.utils.ImageLoadManger
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible

//精选活动
class SelectedWorkAdapter(private val context: Context) :
    RecyclerView.Adapter<SelectedWorkAdapter.ViewHolder>() {
    private val list = mutableListOf<CommonSpecialEntity>()
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Index of the highlighted card; nothing checks its range, so a value past the end highlights
     * no card.
     */
    private var mPos = 0
    fun getData() =
        list

    /**
     * Lets the host move the highlight. For example, setCurrentPos(2) after setData with five
     * items highlights the third card and clears the first.
     */
    fun setCurrentPos(position: Int) {
        mPos = position
        notifyDataSetChanged()
    }

    fun setData(data: List<CommonSpecialEntity>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun getPosData(pos: Int): CommonSpecialEntity {
        return list[pos]
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CommonSpecialEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_selected_work_layout,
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

        // isFree 0 hides the badge but keeps its space, because it uses invisible; any other value
        // shows it. Both branches run on every bind, so a recycled row never keeps the previous
        // item's badge.
        if (list[position].isFree == 0) {
            holder.imgVipSf.invisible()
        } else {
            holder.imgVipSf.visible()
        }
        // The selected card hides its overlays and gets the selection background. Other cards show
        // the overlays again and have their background cleared, which undoes anything a recycled
        // holder still carries.
        if (mPos == position) {
            holder.viewShadow.invisible()
            holder.viewPreview.invisible()
            holder.clRoot.setBackgroundResource(R.mipmap.icon_selected_work_bg)
        } else {
            holder.viewShadow.visible()
            holder.viewPreview.visible()
            holder.clRoot.setBackground(null)
        }

        // Without a listener, a tap neither notifies nor moves the highlight. mPos is set before
        // the callback, so the listener already sees the new selection, and the full rebind
        // afterwards redraws the highlight.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mPos = position
                mOnItemClickListener!!.onItemClick(position, getData()[position])
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clRoot: ConstraintLayout
        val viewShadow: View
        val viewPreview: View
        val ivImage: ShapeableImageView
        val tvName: TextView
        val imgVipSf: ImageView

        init {
            clRoot = itemView.findViewById(R.id.clRoot)
            viewShadow = itemView.findViewById(R.id.viewShadow)
            viewPreview = itemView.findViewById(R.id.viewPreview)
            ivImage = itemView.findViewById(R.id.ivImage)
            tvName = itemView.findViewById(R.id.tvName)
            imgVipSf = itemView.findViewById(R.id.imgVipSf)
        }
    }
}
