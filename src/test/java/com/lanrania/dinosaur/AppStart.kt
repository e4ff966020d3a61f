package com.lanrania.dinosaur

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.lanrania.server.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start in its host: starts the content server stand-in, launches the manifest's launcher
 * activity (Robolectric creates the manifest's Application first, as Android does), runs the main
 * looper and prints each screen it reaches, saving a PNG of it under target/screens. On a first start
 * it answers the privacy dialog as a user would: ticks the box and agrees.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        println("content server: " + ContentServer.start())
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            printScreen(activity)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { answerPrivacy(it) }
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun answerPrivacy(dialog: Dialog) {
        println("== dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
        dialog.findViewById<CheckBox>(R.id.imgCheckBox)?.isChecked = true
        dialog.findViewById<View>(R.id.confirm)?.performClick()
        settle()
    }

    private fun printScreen(activity: Activity) {
        val root = activity.window.decorView
        println("== " + activity.javaClass.simpleName + ": " + texts(root).joinToString(" | "))
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/" + activity.javaClass.simpleName + ".png")
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the server's answers arrive: runs the main looper until it stays idle for a while. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
