/*
 * Shows search keywords as one text row each and hands the tapped keyword entity to an optional
 * listener. Callers fill the adapter with setData, which replaces the whole list and redraws every
 * row. getItemCount and onBindViewHolder both read that same list, so it should change only
 * through setData.
 */
package com.lanrania.dinosaur.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.SearchWordEntity

//搜索关键词
class SearchWordAdapter(private val context: Context) :
    RecyclerView.Adapter<SearchWordAdapter.ViewHolder>() {
    private val list = mutableListOf<SearchWordEntity>()
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mPos = 0
    /**
     * Returns the adapter's own list, not a copy; editing it without setData leaves RecyclerView
     * with a stale item count.
     */
    fun getData() = list

    /**
     * data must not be the list returned by getData(), because clear would empty it before addAll
     * copies it.
     */
    fun setData(data: List<SearchWordEntity>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun getPosData(pos: Int): SearchWordEntity {
        return list[pos]
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: SearchWordEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_word_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return getData().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvSearchWord.text = list[position].name
        // With no listener set, a tap does nothing. The lambda keeps the position from this bind,
        // and setData refreshes it by rebinding every row.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mPos = position
                mOnItemClickListener!!.onItemClick(getData()[position])
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSearchWord: TextView

        init {
            tvSearchWord = itemView.findViewById(R.id.tvSearchWord)
        }
    }
}
