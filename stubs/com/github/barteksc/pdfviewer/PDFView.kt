// Stands in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer); the served fork
// draws through a native library this host cannot load. It opens the file with PdfRenderer where
// that works (else it counts the "/Type /Page" objects), shows one page fitted to the width, and
// a vertical swipe turns the page.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.github.barteksc.pdfviewer.scroll.ScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File
import kotlin.math.abs

/**
 * A plain View that shows one page at a time, whereas android-pdf-viewer's PDFView is a
 * RelativeLayout that lays out all pages and scrolls between them.
 */
class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var currentPage = 0
        private set
    var pageCount = 0
        private set

    private var renderer: PdfRenderer? = null
    private var pageBitmap: Bitmap? = null
    private var swipeEnabled = true

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = swipeEnabled

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityY) <= abs(velocityX)) return false
            jumpTo(if (velocityY < 0) currentPage + 1 else currentPage - 1)
            return true
        }
    })

    fun fromFile(file: File) = Configurator(file)

    fun jumpTo(page: Int) {
        if (pageCount == 0) return
        val target = page.coerceIn(0, pageCount - 1)
        if (target == currentPage && pageBitmap != null) return
        currentPage = target
        renderPage()
    }

    private fun load(file: File) {
        recycle()
        currentPage = 0
        renderer = openRenderer(file)
        pageCount = renderer?.pageCount ?: countPages(file)
        renderPage()
    }

    private fun openRenderer(file: File): PdfRenderer? {
        val fd = try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (e: Exception) {
            return null
        }
        return try {
            val pdf = PdfRenderer(fd)
            if (pdf.pageCount > 0) pdf else null.also { pdf.close() }
        } catch (e: Exception) {
            Log.w("PDFView", "PdfRenderer cannot open $file", e)
            null.also { fd.close() }
        } catch (e: LinkageError) {
            null.also { fd.close() }
        }
    }

    private fun countPages(file: File): Int = try {
        Regex("/Type\\s*/Page(?![a-zA-Z])").findAll(String(file.readBytes(), Charsets.ISO_8859_1)).count()
    } catch (e: Exception) {
        0
    }

    private fun renderPage() {
        pageBitmap?.recycle()
        pageBitmap = null
        val pdf = renderer
        if (pdf != null && width > 0) {
            try {
                pdf.openPage(currentPage).use { page ->
                    val height = (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pageBitmap = bitmap
                }
            } catch (e: Exception) {
                Log.w("PDFView", "cannot render page $currentPage", e)
            }
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) renderPage()
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = pageBitmap ?: return
        val top = ((height - bitmap.height) / 2).coerceAtLeast(0)
        canvas.drawBitmap(bitmap, null, Rect(0, top, width, top + bitmap.height), null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycle()
    }

    private fun recycle() {
        runCatching { renderer?.close() }
        renderer = null
        pageBitmap?.recycle()
        pageBitmap = null
    }

    /** Options are accepted as given; only enableSwipe changes how this view behaves. */
    inner class Configurator internal constructor(private val file: File) {
        fun enableSwipe(enable: Boolean) = apply { swipeEnabled = enable }
        fun swipeHorizontal(horizontal: Boolean) = this
        fun enableDoubletap(enable: Boolean) = this
        fun enableAnnotationRendering(enable: Boolean) = this
        fun password(password: String?) = this
        fun scrollHandle(scrollHandle: ScrollHandle?) = this
        fun enableAntialiasing(enable: Boolean) = this
        fun spacing(spacing: Int) = this
        fun autoSpacing(autoSpacing: Boolean) = this
        fun pageFitPolicy(pageFitPolicy: FitPolicy) = this
        fun fitEachPage(fitEachPage: Boolean) = this
        fun pageSnap(pageSnap: Boolean) = this
        fun pageFling(pageFling: Boolean) = this
        fun nightMode(nightMode: Boolean) = this

        /**
         * Loads and renders synchronously on the calling thread, whereas the library decodes the
         * document in a background task and reports through listeners.
         */
        fun load() = this@PDFView.load(file)
    }
}
