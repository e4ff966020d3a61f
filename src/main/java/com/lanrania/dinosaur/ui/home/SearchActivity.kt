/*
 * Runs a search screen: the user picks a content category from a popup, types or taps a keyword,
 * and the view model is asked to search that category. Suggestions come from the view model's
 * searchWordList flow. They fill a horizontal row and supply the input's hint. Results and loading
 * status come through the searchContentEntity and loadingData channels. They are drawn into a
 * five-column grid or a no-data image, and shown or hidden as a loading dialog. Every search path
 * goes through performSearch, which reads currentNavigate when it is called, so a category change
 * only affects later searches.
 */
package com.lanrania.dinosaur.ui.home

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.jjj.popupwindow.CommonPopupWindow
import com.jjj.popupwindow.LayoutGravity
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.adapter.CommonMaterialAdapter
import com.lanrania.dinosaur.adapter.OptionAdapter
import com.lanrania.dinosaur.adapter.SearchWordAdapter
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.ActivitySearchLayoutBinding
import com.lanrania.dinosaur.databinding.DialogSearchOptionLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.NavigateEnum
import com.lanrania.dinosaur.entity.SearchWordEntity
import com.lanrania.dinosaur.ext.coverCommonMaterial
import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity
import com.lanrania.dinosaur.model.SearchViewModel
import com.lanrania.dinosaur.ui.home.book.BookDetailsActivity
import com.lanrania.dinosaur.ui.home.music.MusicDetailsActivity
import com.lanrania.dinosaur.ui.home.operation.OperationDetailsActivity
import com.lanrania.dinosaur.ui.home.video.VideoDetailsActivity
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible
import com.lanrania.lib_base.utils.DensityUtil

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SearchActivity : MVVMBaseActivity<SearchViewModel, ActivitySearchLayoutBinding>() {

    private val searchWordAdapter: SearchWordAdapter by lazy {
        SearchWordAdapter(this)
    }

    private val optionAdapter by lazy {
        OptionAdapter(this)
    }

    private val searchContentAdapter by lazy {
        CommonMaterialAdapter(this)
    }

    /**
     * Category sent with each search. It starts as picture books and changes only when an option
     * in the popup is tapped, which also relabels tvOption.
     */
    private var currentNavigate = NavigateEnum.PICTURE_BOOK

    /**
     * Built on the first showOptionWindow call and reused after that, so the popup's list is set
     * up once.
     */
    private var optionPopupWindow: CommonPopupWindow ?= null

    /**
     * Inflated once and kept for the activity's life, so the content filled by initOptionContent
     * survives the popup being dismissed.
     */
    private val optionBinding by lazy {
        DialogSearchOptionLayoutBinding.inflate(layoutInflater)
    }

    private val dialog: CustomLoadingDialog by lazy {
        CustomLoadingDialog()
    }

    override fun createViewModel(): SearchViewModel {
        return ViewModelProvider(this).get(SearchViewModel::class.java);
    }

    override fun createViewBinding(): ActivitySearchLayoutBinding {
        return ActivitySearchLayoutBinding.inflate(layoutInflater);
    }

    override fun initView() {
        immersionBar()
        binding.imgBack.setOnClickListener {
            finish()
        }
        // Search button. With an empty field and the hint 'dinosaur', the hint is copied into the
        // field and 'dinosaur' is searched. With an empty field and an empty hint, performSearch
        // receives an empty string and shows the empty-input toast.
        binding.imgSearch.setOnClickListener {
            val input = binding.edInput.text.toString()
            val hint = binding.edInput.hint.toString()
            // 输入为空时使用提示词搜索
            if (input.isEmpty() && hint.isNotEmpty()) {
               binding.edInput.setText( binding.edInput.hint.toString() )
            }
            performSearch(binding.edInput.text.toString())
        }
        // Only the keyboard's search action is consumed; returning false for other actions leaves
        // them to the default editor handling.
        binding.edInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(binding.edInput.text.toString())
                    return true
                } else {
                    return false
                }
            }
        })
        binding.tvOption.setOnClickListener {
            showOptionWindow()
        }
        // Sets the label before the popup exists, so the starting category is visible at once.
        binding.tvOption.setText(currentNavigate.navigateName)
        initSearchWordAdapter(binding)
        initSearchContentAdapter(binding)

        MobClickUtils.updateEvent(this,"enter_search_page_count")
    }

    override fun initData() {
        // Collectors are started first, then the keyword list is requested.
        setObserver()

        getModel().findWordsList()
    }

    private fun setObserver() {
        // Three sibling coroutines under lifecycleScope, all cancelled with the activity.
        // collectLatest abandons unfinished handling of an older value when a newer one arrives.
        lifecycleScope.launch {
            launch {
                getModel().searchWordList.filterNotNull().collectLatest {
                    // The first suggestion becomes the hint, which the search button falls back to
                    // when the field is empty.
                    if (it.isNotEmpty()) {
                        binding.edInput.hint = it[0].name
                    }
                    searchWordAdapter.setData(it)
                }
            }

            launch {
                // receiveAsFlow leaves the channel open when this collector is cancelled, so a
                // page recreated over the retained view model still receives results.
                getModel().searchContentEntity.receiveAsFlow().filterNotNull().collectLatest {
                    // Non-empty records are converted with coverCommonMaterial and replace the
                    // grid's list. An empty result only shows the no-data image, and the grid
                    // stays as performSearch cleared it.
                    if (it.records.isNotEmpty()) {
                        val contentList = ArrayList<CommonMaterialEntity>()
                        for (record in it.records) {
                            contentList.add(record.coverCommonMaterial())
                        }
                        binding.imgNoData.invisible()
                        searchContentAdapter.setData(contentList)
                    } else {
                        binding.imgNoData.visible()
                    }
                }
            }

            launch {
                getModel().loadingData.receiveAsFlow().filterNotNull().collectLatest {
                    // Status 1001 shows the loading dialog; any other status hides it.
                    if (it.status == 1001) {
                        dialog.show()
                    } else {
                        dialog.hide()
                    }
                }
            }
        }

    }

    private fun initSearchWordAdapter(binding: ActivitySearchLayoutBinding) {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSearch.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every suggestion, including the last, gets a 15dp gap on its right.
                outRect.set(0, 0, DensityUtil.dp2px(this@SearchActivity, 15f), 0)
            }
        })
        binding.rvSearch.layoutManager = layoutManager
        // Tapping a suggestion fills the field and searches it at once in the current category.
        searchWordAdapter.setOnItemClickListener(object :
            SearchWordAdapter.OnItemClickListener {
            override fun onItemClick(data: SearchWordEntity) {
                binding.edInput.setText(data.name)
                performSearch(data.name)
            }
        })
        binding.rvSearch.adapter = searchWordAdapter
    }

    private fun initSearchContentAdapter(binding: ActivitySearchLayoutBinding) {
        // Five spans match the threshold in the decoration below. Positions 0–4 form the first row
        // and get no top offset. Position 5, the first item of the second row, gets 20dp.
        val layoutManager = GridLayoutManager(this, 5)
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val spacing = DensityUtil.dp2px(this@SearchActivity, 20f)
                val adapterPosition = parent.getChildAdapterPosition(view)
                if (adapterPosition >= 5) {
                    outRect.set(0, spacing, 0, 0) // 第一行之后的item设置顶部间距
                }
            }
        })
        binding.rvContent.layoutManager = layoutManager
        // Routes by navigateId to one of four detail pages. An item whose navigateId matches none
        // of the four is ignored.
        searchContentAdapter.setOnItemClickListener(object : CommonMaterialAdapter.OnItemClickListener {
            override fun onItemClick(data: CommonMaterialEntity) {
                if (data.navigateId == NavigateEnum.PICTURE_BOOK.navigateId) {
                    // Picture-book items are passed as a RoutePageEventEntity whose ids are
                    // carried as strings, unlike the other branches, which pass the item itself.
                    val routePageEventEntity = RoutePageEventEntity()
                    routePageEventEntity.apply {
                        categoryId = data.categoryId.toString()
                        navigateId = data.navigateId.toString()
                        specialId = data.specialId.toString()
                        mid = data.mid
                    }
                    BookDetailsActivity.jumpMineToStart(this@SearchActivity, routePageEventEntity, false)
                } else if (data.navigateId == NavigateEnum.VIDEO.navigateId) {
                    VideoDetailsActivity.start(this@SearchActivity, data)
                } else if (data.navigateId == NavigateEnum.MUSIC.navigateId) {
                    MusicDetailsActivity.start(this@SearchActivity, data)
                } else if (data.navigateId == NavigateEnum.CARD.navigateId) {
                    OperationDetailsActivity.start(this@SearchActivity, data)
                }
            }
        })
        binding.rvContent.adapter = searchContentAdapter
    }

    private fun showOptionWindow() {
        if (optionPopupWindow == null) {
           optionPopupWindow = CommonPopupWindow.PopupWindowBuilder(this)
               .setContent(optionBinding.root)
               .setWindowAlphaOnShow(1f)
               .setLayoutSize(DensityUtil.dp2px(this, 103f), DensityUtil.dp2px(this, 165f))
               .setOutsideTouchDismiss(true)
               .setOnInitCallback { _, _ ->
                   initOptionContent(optionBinding)
               }.setOnShowListener { _, _ ->
                   val icon = ContextCompat.getDrawable(this, R.mipmap.icon_more_hide)
                   // setCompoundDrawables uses the drawable's existing bounds, so they are set
                   // first or the icon would not be drawn. The show listener swaps in the 'hide'
                   // arrow and the dismiss listener restores the 'show' arrow.
                   icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                   binding.tvOption.setCompoundDrawables(null, null, icon, null)
               }.setOnDismissListener { _, _ ->
                   val icon = ContextCompat.getDrawable(this, R.mipmap.icon_more_show)
                   icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                   binding.tvOption.setCompoundDrawables(null, null, icon, null)
               }.create()
        }

        // Positions the popup against tvOption, shifted 33dp left and 10dp down.
        optionPopupWindow?.showBashOfAnchor(binding.tvOption, LayoutGravity(1), -DensityUtil.dp2px(this, 33f), DensityUtil.dp2px(this, 10f))
    }

    private fun initOptionContent(optionBinding: DialogSearchOptionLayoutBinding) {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        optionBinding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every option, the first included, gets a 17dp top offset.
                outRect.set(0, DensityUtil.dp2px(this@SearchActivity, 17f), 0, 0)
            }
        })
        optionBinding.rvContent.layoutManager = layoutManager
        optionAdapter.setOnItemClickListener(object : OptionAdapter.OnItemClickListener {
            override fun onItemClick(data: NavigateEnum) {
                // Choosing an option changes only the category and label and closes the popup; it
                // does not rerun the last search.
                currentNavigate = data
                binding.tvOption.setText(data.navigateName)
                optionPopupWindow?.dismiss()
            }
        })
        optionBinding.rvContent.adapter = optionAdapter
        // Options come from NavigateEnum.getData(), so the popup lists whatever that returns.
        optionAdapter.setData(NavigateEnum.getData())
    }

    private fun performSearch(searchContent: String) {
        // Empty text never reaches the view model; a toast is shown instead.
        if (searchContent.isNotEmpty()) {
            // Clears focus and hides the keyboard so the results grid is not covered.
            binding.edInput.clearFocus()
            KeyboardUtils.hideSoftInput(this)
            // The grid is emptied before the request, so results for the previous keyword are not
            // shown while waiting. If the new search returns no records, it stays empty.
            searchContentAdapter.setData(ArrayList<CommonMaterialEntity>())
            getModel().search(currentNavigate.navigateId, searchContent)

            // Each search that is sent is also reported to analytics with the searched text under
            // searchContent.
            val map = HashMap<String, String>()
            map["searchContent"] = searchContent
            MobClickUtils.updateEvent(this,"search_content_event", map)
        } else {
            ToastUtils.showShort("输入内容为空")
        }
    }
}
