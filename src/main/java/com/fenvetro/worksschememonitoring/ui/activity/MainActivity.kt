package com.fenvetro.worksschememonitoring.ui.activity

import android.os.Bundle
import databinding.ActivityMainBinding

class MainActivity : e.d_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
