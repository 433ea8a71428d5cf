package com.fenvetro.worksschememonitoring.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.EmptyBinding

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EmptyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
