package com.fenvetro.worksschememonitoring.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.worksschememonitoring.R

/**
 * The feedback screen that module selection's action button opens. Nothing in the app tells what
 * it asks or where it sends it, so it shows its title.
 */
class FeedBackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.feedback)
        val padding = resources.getDimensionPixelSize(R.dimen.feedback_padding)
        setContentView(TextView(this).apply {
            setText(R.string.feedback)
            setPadding(padding, padding, padding, padding)
        })
    }
}
