/*
 * Shows the logo pulsing, and 1.5 seconds after initViews runs it replaces itself with
 * ModuleSelectionActivity; the other overrides are empty.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.cardview.widget.CardView
import base.SplashBaseActivity
import com.fenvetro.worksschememonitoring.R
import app.databinding.ActivitySplashBinding

class SplashActivity : SplashBaseActivity() {

    override fun initViews() {
        // Scales the logo card from 80% to 120% of its size around its own center.
        val scaleAnimation = ScaleAnimation(
            0.8f, 1.2f, 0.8f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        scaleAnimation.duration = 2000 // Animation duration in milliseconds
        scaleAnimation.repeatCount = Animation.INFINITE // Repeat infinitely
        // With INFINITE repeats, REVERSE makes the logo grow and shrink until the screen goes
        // away.
        scaleAnimation.repeatMode = Animation.REVERSE
        findViewById<CardView>(R.id.cardViewLogo)!!.startAnimation(scaleAnimation)
        // The 1500 ms post fires before the first 2000 ms scale pass ends; finish() removes the
        // splash so Back does not return to it.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this@SplashActivity, ModuleSelectionActivity::class.java)
            startActivity(intent)
            finish()
        }, 1500)
    }

    override fun initObservers() {
    }

    override fun loadData() {
    }

    override fun initListeners() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

}
