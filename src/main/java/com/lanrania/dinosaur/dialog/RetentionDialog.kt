/*
 * Shows a full-screen dialog with a lifetime-membership price and a one-hour countdown, closed by
 * either of two tap targets or when the countdown reaches zero. The price lives in the fragment
 * arguments, and the listener lives in a plain field set through the chained setClickListener.
 * onViewCreated wires the buttons, formats the price and starts the countdown coroutine, which
 * writes each tick into the binding it was given. onStart stretches the window to the whole
 * screen, and onDestroyView drops the binding.
 */
package com.lanrania.dinosaur.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.databinding.DialogRetentionBinding
import com.lanrania.dinosaur.utils.AmountUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 弹框
 */
class RetentionDialog() : DialogFragment() {

    /**
     * The price goes into the arguments, so a dialog that the system recreates shows it again.
     */
    constructor(vipPrice: Int) : this() {
        arguments = Bundle().apply { putInt(VIP_PRICE, vipPrice) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the dialog was built
     * with the no-argument constructor and no arguments were ever set.
     */
    private val vipPrice get() = requireArguments().getInt(VIP_PRICE)
    private var binding: DialogRetentionBinding? = null
    /**
     * Not saved in the arguments, so it has to be set again on any instance that is shown.
     */
    private var listener: Listener? = null

    /**
     * 回调
     */
    interface Listener {

        /**
         * 取消
         */
        fun cancel()

        /**
         * 确认
         */
        fun confirm()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogRetentionBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // The close icon reports cancel and the image reports confirm, and each then
            // dismisses, so a listener gets at most one callback per tap.
            this.ivCancel.setOnClickListener {
                listener?.cancel()
                dismiss()
            }
            this.imageView.setOnClickListener {
                listener?.confirm()
                dismiss()
            }
            // The Int price is widened to Long for AmountUtil.changeF2Y, and the result is shown
            // under the label after a line break and a ¥ sign.
            tvForever.text = "永久会员\n¥${AmountUtil.changeF2Y(vipPrice.toLong())}"
            countDown(this)
        }
    }

    /**
     * 倒计时
     */
    private fun countDown(binding: DialogRetentionBinding) {
        // lifecycleScope follows the fragment, not its view, so the loop is cancelled only when
        // the fragment itself is destroyed.
        lifecycleScope.launch {
            flow {
                // 从 3599000 毫秒起每秒递减
                for (time in 3599000L downTo 0L step 1000L) {
                    emit(time)
                    delay(1000)
                }
            }
                .catch {
                    // catch only sees exceptions raised inside the flow builder; errors thrown in
                    // collect are not caught here.
                    LogUtils.d("倒计时异常捕获：${it.message}")
                }
                .collect { time ->
                    if (time == 0L) {
                        // At zero the dialog closes without redrawing, so the last digits shown
                        // are 00:00:01. The countdown goes on in the background, where the state
                        // may already be saved.
                        dismissAllowingStateLoss()
                        return@collect
                    }
                    // For time 3599000: 3599 whole seconds, second = 3599 % 60 = 59, minute = 59 %
                    // 60 = 59, hour = 3599 / 3600 = 0, shown as 00:59:59.
                    val second = (time / 1000) % 60
                    val minute = (time / 1000) / 60 % 60
                    val hour = (time / 1000) / 3600
                    // Single digits get a leading zero, for example 5 becomes "05"; hour never
                    // exceeds 0 here, so it always shows "00".
                    var sShow: String = if (second.toString().length == 1) {
                        "0$second"
                    } else {
                        second.toString()
                    }
                    var mShow: String = if (minute.toString().length == 1) {
                        "0$minute"
                    } else {
                        minute.toString()
                    }
                    var hShow: String = if (hour.toString().length == 1) {
                        "0$hour"
                    } else {
                        hour.toString()
                    }
                    binding.tvHH.text = hShow
                    binding.tvMM.text = mShow
                    binding.tvSS.text = sShow
                }
        }
    }

    /**
     * 设置弹框样式
     */
    override fun getTheme(): Int {
        return R.style.StyleBaseDialog
    }

    /**
     * 设置弹出框的尺寸
     */
    override fun onStart() {
        super.onStart()
        // A tap outside closes the dialog without calling either listener method.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let { window ->
            val layoutParams = window.attributes?.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // The modified attributes are assigned back so that the window applies the new
            // full-screen size.
            window.attributes = layoutParams
        }
    }

    /**
     * 弹框回调
     */
    fun setClickListener(listener: Listener): RetentionDialog {
        this.listener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog keeps no reference to a destroyed view hierarchy.
        binding = null
    }

    private companion object {
        const val VIP_PRICE = "VIP_PRICE"
    }
}
