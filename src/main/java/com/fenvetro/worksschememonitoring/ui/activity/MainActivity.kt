/*
 * Inflates the main layout through view binding and shows it as the content view, with no further
 * setup or state.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
