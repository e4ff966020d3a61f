/*
 * Shows a full-screen splash, asks for privacy-agreement consent on first launch and stores
 * acceptance under FIRST_SHOW_PRIVACY through MMKVUtils, then runs initThirdSdk and hands off to
 * MainActivity. The canJump flag, set by onResume and cleared by onPause, lets that hand-off
 * happen only while this activity is resumed.
 */
package com.lanrania.dinosaur

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.databinding.ActivitySplashLayoutBinding
import com.lanrania.dinosaur.dialog.PrivacyAgreementDialog

class SplashActivity : AppCompatActivity() {
    private var canJump = false
    private val binding by lazy {
        ActivitySplashLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        if (!MMKVUtils.get("FIRST_SHOW_PRIVACY", false)) {
            PrivacyAgreementDialog(this).setListener {
                if (it) {
                    MMKVUtils.save("FIRST_SHOW_PRIVACY", true)
                    MsApplication.context?.initThirdSdk()
                    jumpMainActivity()
                } else {
                    finish()
                }
            }.show()
        } else {
            MsApplication.context?.initThirdSdk()
            jumpMainActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        if (canJump) {
            jumpMainActivity()
        }

        canJump = true
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    /**
     * When canJump is false, as on the call from onCreate, this only arms the flag; the following
     * onResume sees it true and calls back in to open MainActivity and finish.
     */
    private fun jumpMainActivity() {
        if (!canJump) {
            canJump = true
            return
        }
        MainActivity.start(this)
        finish()
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }
}
