package com.fenvetro.worksschememonitoring.ui.activity

import android.os.Bundle
import app.databinding.EmptyBinding

class MainActivity : e.d_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EmptyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
