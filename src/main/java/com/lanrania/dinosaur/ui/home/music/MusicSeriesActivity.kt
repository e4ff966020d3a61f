/*
 * Shows the music materials of one series, passed in as an intent extra, in a horizontal list and
 * opens a detail screen when an item is tapped. initView sets up the window and the list. initData
 * then starts collecting the view model's list stream and loading channel before it reads the
 * extra and asks for the list. Each list result replaces the adapter's data, and each loading
 * status shows or hides one shared loading dialog.
 */
package com.lanrania.dinosaur.ui.home.music

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.adapter.MusicMaterialAdapter
import com.lanrania.dinosaur.databinding.ActivityMusicSeriesLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.FindTabEntity
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.utils.DensityUtil
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MusicSeriesActivity: MVVMBaseActivity<MaterialViewModel, ActivityMusicSeriesLayoutBinding>() {

    companion object {
        private const val DATA = "DATA"

        /**
         * The entity is stored under DATA as an extra, and initExtra reads it back with the same
         * key, so the two must stay in step.
         */
        fun start(context: Activity, data: FindTabEntity) {
            val intent = Intent(context, MusicSeriesActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }

    private val seriesAdapter by lazy { MusicMaterialAdapter(this) }
    private val dialog: CustomLoadingDialog by lazy { CustomLoadingDialog() }

    override fun createViewModel(): MaterialViewModel = MaterialViewModel()

    override fun createViewBinding(): ActivityMusicSeriesLayoutBinding = ActivityMusicSeriesLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        immersionBar()
        // Keeps the screen on while this activity's window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.imgBack.setOnClickListener { finish() }
        initSeriesAdapter()
    }

    private fun initSeriesAdapter() {
        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recycler.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item except the one at adapter position 0 gets a 20dp left gap. With three
                // items, there are gaps before the second and third items only, so the list starts
                // flush.
                val space = DensityUtil.dp2px(this@MusicSeriesActivity, 20f)
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition != 0) {
                    outRect.set(space, 0, 0, 0)
                }
            }

        })

        binding.recycler.layoutManager = manager
        seriesAdapter.setOnItemClickListener(object : MusicMaterialAdapter.OnItemClickListener {
            override fun onItemClick(data: CommonMaterialEntity) {
                MusicDetailsActivity.start(this@MusicSeriesActivity, data)
            }
        })
        binding.recycler.adapter = seriesAdapter
    }

    override fun initData() {
        // The collectors start before initExtra sends the request, so the list and loading updates
        // it produces are collected from the start.
        setObserver()
        initExtra()
    }

    private fun setObserver() {
        lifecycleScope.launch {
            // Each stream runs in its own child coroutine so that both are collected at once.
            // collectLatest drops an unfinished block when a newer value arrives.
            launch {
                model.findSpecialList
                    .filterNotNull()
                    .collectLatest {
                        seriesAdapter.setData(it.toMutableList())
                    }
            }

            launch {
                // A channel turned into a flow with consumeAsFlow can be collected only once, so
                // setObserver must not run twice on the same view model.
                model.loadingData
                    .consumeAsFlow()
                    .filterNotNull()
                    .collectLatest {
                        // status 1001 shows the loading dialog, any other status hides it
                        if (it.status == 1001) {
                            dialog.show()
                        } else {
                            dialog.hide()
                        }
                    }
            }
        }
    }

    private fun initExtra() {
        // From Android 13, the typed getParcelableExtra is used. Older versions fall back to the
        // untyped form.
        val data = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(DATA, FindTabEntity::class.java)
        } else {
            intent.getParcelableExtra<FindTabEntity>(DATA)
        }

        // If the extra is missing, no title is set and no request is made, so the list stays
        // empty.
        data?.let {
            binding.tvIcon.text = it.title
            binding.imgIp.setImageResource(R.mipmap.icon_series_music_ip)
            // Results come back through the findSpecialList flow collected in setObserver, not as
            // a return value.
            model.findSpecialList(it.categoryId, it.navigateId)
        }
    }
}
