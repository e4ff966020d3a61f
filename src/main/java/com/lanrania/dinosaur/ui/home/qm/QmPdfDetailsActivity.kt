package com.lanrania.dinosaur.ui.home.qm

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.databinding.ActivityQmPdfLayoutBinding
import com.lanrania.dinosaur.entity.ThirdMaterialDetailEntity
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.lib_base.activity.MVVMBaseActivity
import java.io.File
import me.jessyan.autosize.internal.CustomAdapt

class QmPdfDetailsActivity : MVVMBaseActivity<MaterialViewModel, ActivityQmPdfLayoutBinding>(),
    CustomAdapt {

    companion object {
        private const val DATA = "DATA"
        private const val PATH = "PATH"
        fun start(context: Activity, data: ThirdMaterialDetailEntity, path: String) {
            // DATA travels as a Parcelable extra and is read back with getParcelableExtra in
            // initExtra.
            context.startActivity(Intent(context, QmPdfDetailsActivity::class.java).also {
                it.putExtra(DATA, data)
                it.putExtra(PATH, path)
            })
        }
    }

    private var pdfPath: String? = null
    override fun createViewModel(): MaterialViewModel {
        return ViewModelProvider(this)[MaterialViewModel::class.java]
    }

    override fun createViewBinding(): ActivityQmPdfLayoutBinding {
        return ActivityQmPdfLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()
        // Keeps the display awake while a document is being read.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        initExtra()
    }

    /**
     * With isBaseOnWidth false, AutoSize scales this screen against a height of 812dp.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    private fun initExtra() {
        val path = intent.getStringExtra(PATH)
        val data = when {
            // From API 33 the typed overload is used; older releases only have the deprecated
            // generic form.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                intent.getParcelableExtra(
                    DATA,
                    ThirdMaterialDetailEntity::class.java
                )
            }
            else -> {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ThirdMaterialDetailEntity>(DATA)
            }
        }
        data?.let {
            binding.tvTitle.text = it.materialDetailName
        }

        path?.let {
            // Recorded only when a path was passed, so onDestroy saves nothing otherwise.
            pdfPath = it
            binding.pdfView.fromFile(File(it))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(1)
                .autoSpacing(false) // add dynamic spacing to fit each page on its own on the screen
                .pageFitPolicy(FitPolicy.WIDTH)
                .fitEachPage(false) // fit each page to the view, else smaller pages are scaled relative to largest page.
                .pageSnap(false) // snap pages to screen boundaries
                .pageFling(false) // make a fling change only a single page like ViewPager
                .nightMode(false) // toggle night mode
                .load()

            val alert = AlertDialog.Builder(this@QmPdfDetailsActivity)
                .setTitle("阅读提示")
                .setMessage("是否为您跳转到上次浏览页面?")
                .setPositiveButton("确认") { di, _ ->
                    binding.pdfView.jumpTo(MMKVUtils.get(it, 0))
                    di.dismiss()
                }.setNegativeButton("取消") { di, _ ->
                    di.dismiss()
                }
            // Saved pages are keyed by file path, and 0 doubles as the default, so the prompt
            // appears only when a page other than the first was saved.
            if (MMKVUtils.get(it, 0) != 0) {
                alert.create().show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pdfPath?.let {
            // Stores the page shown on leaving, under the same path key that initExtra reads, so
            // the next opening can offer to return there.
            MMKVUtils.save(it, binding.pdfView.currentPage)
        }
    }
}
