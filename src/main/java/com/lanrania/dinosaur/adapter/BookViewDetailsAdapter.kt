/*
 * Lists PicBookDetail pages as images, decrypting each imgUrl with AESUtil.decrypt at bind time
 * before passing it to ImageLoadManger.
 */
package com.lanrania.dinosaur.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.PicBookDetail
import com.lanrania.dinosaur.utils.AESUtil
import com.lanrania.dinosaur.utils.ImageLoadManger

class BookViewDetailsAdapter(private val context: Context) :
    RecyclerView.Adapter<BookViewDetailsAdapter.ViewHolder>() {

    private var data = mutableListOf<PicBookDetail>()

    fun setData(data: List<PicBookDetail>) {
        // The old size is read before clear, since afterwards it is 0; replacing 3 items with 5
        // notifies removal of positions 0 to 2, then insertion of 0 to 4.
        val removedItems = this.data.size
        this.data.clear()
        notifyItemRangeRemoved(0, removedItems)

        this.data.addAll(data)
        notifyItemRangeInserted(0, data.size)
    }

    fun getData(): List<PicBookDetail> {
        return data
    }

    /**
     * Gives the same value as getItemCount.
     */
    fun getCount(): Int {
        return data.size

    }

    /**
     * Throws IndexOutOfBoundsException when pos is outside the list.
     */
    fun getPosData(pos: Int): PicBookDetail {
        return this.data[pos]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_book_view_deatils_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Decryption runs on every bind, so scrolling back to a row decrypts its URL again.
        ImageLoadManger.loadImageView(context, AESUtil.decrypt(data[position].imgUrl), holder.imgContent)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgContent: ImageView = itemView.findViewById<ImageView>(R.id.imgContent)
    }

}
