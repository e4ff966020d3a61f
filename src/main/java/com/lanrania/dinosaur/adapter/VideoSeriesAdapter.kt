/*
 * Lists video series as a cover and a title per row and hands the tapped FindTabEntity to an
 * optional listener. The cover is loaded from the entity's webUrl field. setData replaces the
 * backing list and rebinds every row.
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

//视频系列
class VideoSeriesAdapter(private val context: Context) :
    RecyclerView.Adapter<VideoSeriesAdapter.ViewHolder>() {
    private val list = mutableListOf<FindTabEntity>()
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mPos = 0
    /**
     * Live backing list; any edits made through it need a notify call from the caller.
     */
    fun getData() =
        list

    fun setData(data: List<FindTabEntity>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for pos outside 0 until getItemCount().
     */
    fun getPosData(pos: Int): FindTabEntity {
        return list[pos]
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: FindTabEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_video_series_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return getData().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val webUrl = list[position].webUrl
        // A null webUrl clears imgCover, so a recycled row shows no earlier cover. The title is
        // still set.
        ImageLoadManger.loadImageView(context, webUrl, holder.imgCover)
        holder.tvName.text = list[position].title

        // With no listener set, the tap is ignored. After the callback the whole list is rebound,
        // so any change the listener made to the list through getData() is shown.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mPos = position
                mOnItemClickListener!!.onItemClick(getData()[position])
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Looks up the cover and title views once per holder, so each bind just writes to them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgCover: ImageView
        val tvName: TextView

        init {
            imgCover = itemView.findViewById(R.id.imgCover)
            tvName = itemView.findViewById(R.id.tvName)
        }
    }
}
