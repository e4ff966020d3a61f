/*
 * Shows one series of materials, handed in through the intent, as a header and a three-column grid
 * of its items. initExtra reads the series, picks video or textbook mode from its type and asks
 * the view model for the items. The two collectors in setObserver then fill the grid and header
 * and show or hide the shared loading dialog. A tap on the header or on any grid item goes through
 * handlerJump, which checks VIP or free access and then opens a video page or downloads and opens
 * a PDF. onResume closes the try-use dialog once the user has become VIP.
 */
package com.lanrania.dinosaur.ui.home.qm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import com.lanrania.dinosaur.adapter.QmMaterialDetailAdapter
import com.lanrania.dinosaur.databinding.ActivityQmSeriesDetailsLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.dialog.TryUseEndDialog
import com.lanrania.dinosaur.entity.QmType
import com.lanrania.dinosaur.entity.ThirdMaterialDetailEntity
import com.lanrania.dinosaur.entity.ThirdMaterialEntity
import com.lanrania.dinosaur.ext.jumpVipAct
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.utils.AESUtil
import com.lanrania.dinosaur.utils.FreeThirdMaterialUtils
import com.lanrania.dinosaur.utils.ImageLoadManger
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.utils.DensityUtil
import java.io.File
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class QmSeriesDetailsActivity :
    MVVMBaseActivity<MaterialViewModel, ActivityQmSeriesDetailsLayoutBinding>() {

    companion object {

        /**
         * The one extra key: start writes the series under it and initExtra reads it back.
         */
        private const val DATA = "DATA"

        fun start(context: Activity, data: ThirdMaterialEntity) {
            val intent = Intent(context, QmSeriesDetailsActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }

    /**
     * Stays VIDEO unless initExtra reads materialType 2; any type other than 1 or 2 keeps this
     * default.
     */
    private var qmType: QmType = QmType.VIDEO
    /**
     * One dialog serves both the view model's loading signal and file downloads, so either one can
     * hide it while the other is still working.
     */
    private val loadingDialog: CustomLoadingDialog by lazy {
        CustomLoadingDialog()
    }

    override fun createViewModel() = ViewModelProvider(this)[MaterialViewModel::class.java]

    private val qmMaterialDetailAdapter: QmMaterialDetailAdapter by lazy {
        QmMaterialDetailAdapter(this)
    }

    /**
     * Cancel closes the whole page, so a user without access who dismisses the dialog leaves the
     * series.
     */
    private val tryUseEndDialog: TryUseEndDialog by lazy {
        TryUseEndDialog(false)
            .setTryUseEndListener(object : TryUseEndDialog.TryUseEndListener {

                override fun goToVip() {
                    jumpVipAct()
                }

                override fun goShowAd() {
                }

                override fun cancel() {
                    finish()
                }
            })

    }

    override fun createViewBinding() = ActivityQmSeriesDetailsLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        immersionBar()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.imgBack.setOnClickListener {
            finish()
        }

        // The header stands for the first grid item. Before the items load, or when the list comes
        // back empty, a tap only shows a toast.
        binding.clContent.setOnClickListener {
            val list = qmMaterialDetailAdapter.getData()
            if (list.isNotEmpty()){
                handlerJump(list[0])
            }else{
                ToastUtils.showShort("数据获取为空，请稍后重试~")
            }

        }

        initMaterialDetailAdapter(binding)
    }

    override fun initData() {
        setObserver()
        initExtra()
    }

    @SuppressLint("SetTextI18n")
    private fun setObserver() {
        lifecycleScope.launch {
            launch {
                // Each non-null list replaces the grid. Only a non-empty list updates the header,
                // so an empty result keeps the old header. The title counts the items: 5 items
                // give "系列合集（5本）".
                model.thirdMaterialDetail.filterNotNull().collectLatest {
                    if (it.isNotEmpty()) {
                        handlerMaterialInfo(it[0])
                    }
                    qmMaterialDetailAdapter.setData(it)
                    binding.tvSeriesTitle.text = "系列合集（${it.size}本）"
                }
            }

            launch {
                // receiveAsFlow leaves the channel open when this collector is cancelled, so a
                // page recreated over the retained view model still receives. Status 1001 shows
                // the loading dialog; any other status hides it.
                model.loadingData.receiveAsFlow().filterNotNull().collectLatest {
                    if (it.status == 1001) {
                        loadingDialog.show()
                    } else {
                        loadingDialog.hide()
                    }
                }
            }
        }
    }

    private fun handlerMaterialInfo(data: ThirdMaterialDetailEntity) {
        binding.tvName.text = data.materialDetailName
        ImageLoadManger.loadImageView(this, data.materialImgUrl, binding.ivImage)
    }

    /**
     * Access comes first: a user who is neither VIP nor on the free allowance sees only the
     * dialog. Otherwise videos open their player, textbooks go through downloadFile, and any other
     * QmType does nothing.
     */
    private fun handlerJump(data: ThirdMaterialDetailEntity) {
        if (!UserInfoManger.checkVip() && !FreeThirdMaterialUtils.checkFree()) {
            tryUseEndDialog.show()
        } else {
            when (qmType) {
                QmType.VIDEO -> {
                    QmVideoDetailsActivity.start(this, data)
                }

                QmType.TEXTBOOK -> {     //课本
                    downloadFile(data)

                }

                else -> {}
            }
        }
    }

    private fun initMaterialDetailAdapter(binding: ActivityQmSeriesDetailsLayoutBinding ) {
        /**
         * 可替换的列数
         */
        val gridLayoutManager = GridLayoutManager(this, 3)

        // Every cell gets 20dp on its right. Adapter positions 3 and up also get 12dp on top, so
        // with three columns only rows after the first are pushed down: position 2 gets no top
        // gap, position 3 gets 12dp. A view with no adapter position (-1) is treated as a
        // first-row cell.
        val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val verticalDp = 12F
                val rightDp = 20F
                val verticalSpacing = DensityUtil.dp2px(this@QmSeriesDetailsActivity, verticalDp)
                val rightSpacing = DensityUtil.dp2px(this@QmSeriesDetailsActivity, rightDp)
                val position = parent.getChildAdapterPosition(view)

               if (position >= 3) {

                    outRect.set(0, verticalSpacing, rightSpacing, 0)
                }else{
                   outRect.set(0, 0, rightSpacing, 0)
               }
            }
        }
        binding.rcSeries.addItemDecoration(decoration)

        binding.rcSeries.layoutManager = gridLayoutManager
        // Grid taps and header taps share handlerJump, so both pass the same access check.
        qmMaterialDetailAdapter.setOnItemClickListener(object :
            QmMaterialDetailAdapter.OnItemClickListener {
            override fun onItemClick(data: ThirdMaterialDetailEntity) {
                handlerJump(data)
            }

        })
        binding.rcSeries.adapter = qmMaterialDetailAdapter
    }

    @Suppress("DEPRECATION")
    private fun initExtra() {
        // API 33 and up use the typed lookup; older versions use the deprecated untyped one.
        // Without the extra, no details are requested and the grid stays empty.
        val materialEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(DATA, ThirdMaterialEntity::class.java)
        } else {
            intent.getParcelableExtra<ThirdMaterialEntity>(DATA)
        }
        if (materialEntity != null) {
            when (materialEntity.materialType) {
                1 -> qmType = QmType.VIDEO
                2 -> qmType = QmType.TEXTBOOK
            }
            binding.tvMaterialName.text = materialEntity.materialName
            // The result arrives through thirdMaterialDetail, which setObserver is already
            // collecting, since initData sets up the observer first.
            model.getMaterialDetail(materialEntity.id)
        }
    }

    private fun downloadFile(data: ThirdMaterialDetailEntity) {

        // Setup runs on every download request, before getImpl is used below.
        FileDownloader.setup(this)

        // The cache key is the item's id and name, so two items with the same name keep their own
        // files. An existing file is opened without downloading again.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "${data.id}_" + data.materialDetailName + ".pdf")
        //链接为AES加密，先解密
        if (FileUtils.isFileExists(file)) {
            QmPdfDetailsActivity.start(this, data, file.absolutePath)
        }else{

            // The dialog is hidden in completed, error or warn (the same download already runs),
            // so every download path must end in one of them.
            loadingDialog.show()

            // Besides the three callbacks that end the wait, all the others only log.
            val fileDownloadListener: FileDownloadListener = object : FileDownloadListener() {
                override fun retry(
                    task: BaseDownloadTask,
                    ex: Throwable,
                    retryingTimes: Int,
                    soFarBytes: Int
                ) {
                    Log.d("fileDownloader===>", "retry")
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    Log.d("fileDownloader===>", "paused")
                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    Log.d("fileDownloader===>", "pending")
                }

                override fun connected(
                    task: BaseDownloadTask,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {

                    Log.d("fileDownloader===>", "connected etag==" + etag + "isContinue==" + isContinue)

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                    LogUtils.d(soFarBytes, totalBytes)
                    // The logged value is a percentage: 512 of 2048 bytes logs 25.0.
                    Log.d("fileDownloader===>", "progress===" + soFarBytes.toDouble() / totalBytes * 100)


                }

                override fun blockComplete(task: BaseDownloadTask) {
                    Log.d("fileDownloader===>", "blockComplete")
                }

                // The page opens with the path the file was written to, the same path the cache
                // check uses next time.
                override fun completed(task: BaseDownloadTask) {
                    Log.d("fileDownloader===>", "completed")
                    QmPdfDetailsActivity.start(this@QmSeriesDetailsActivity, data, file.absolutePath)
                    loadingDialog.hide()
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    Log.d("fileDownloader===>", "error" + e.message)
                    ToastUtils.showShort("下载失败，原因：" + e.message)
                    loadingDialog.hide()
                }

                override fun warn(task: BaseDownloadTask) {
                    Log.d("fileDownloader===>", "warn")
                    loadingDialog.hide()
                }
            }
            // The decrypted link is both the download URL and the task's tag. The file is written
            // straight to the cache path.
            val task = FileDownloader.getImpl()
                .create(AESUtil.decrypt(data.materialUrl))
                .setTag(AESUtil.decrypt(data.materialUrl)).setPath(file.absolutePath)

            val queueSet = FileDownloadQueueSet(fileDownloadListener)
            // A failed attempt is retried once, reported through retry, before error ends the
            // download.
            queueSet.setAutoRetryTimes(1)
            // The set holds one task, so starting it together or in order gives the same result.
            queueSet.downloadTogether(task)
            queueSet.start()

        }
    }

    override fun onResume() {
        super.onResume()

        // Covers coming back from the VIP page opened by goToVip: once the user is VIP, a dialog
        // still showing is closed. Because the dialog is lazy, reading it here creates it even if
        // it was never shown.
        if (UserInfoManger.checkVip()) {
            if (tryUseEndDialog.instance.isShow) {
                tryUseEndDialog.instance.dismiss()
            }
        }
    }
}
