/*
 * Inflates a screen with a toolbar and two cards, shows exactly one card depending on the session
 * user's hostel id, and attaches click handlers to the toolbar navigation and both cards.
 */
package com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.session.MagicBusHomeClickListener
import com.sytenix.mapping.view.ActionClickListener as i_2
import app.databinding.ActivityMegicbushomeBinding
import app.model.UserModel
import app.session.SessionManager

class MagicBusHomeActivity : AppCompatActivity() {
    lateinit var binding: ActivityMegicbushomeBinding

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is lateinit, so it must be assigned here before any view access.
        binding = ActivityMegicbushomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)


        // A null user is handled like a user without hostelId, so the first card shows.
        val user: UserModel? = SessionManager.getUser(this)
        if (user?.hostelId == null) {
            binding.secondCard.visibility = View.GONE
            binding.firstCard.visibility = View.VISIBLE
        } else {
            binding.secondCard.visibility = View.VISIBLE
            binding.firstCard.visibility = View.GONE
        }


        // The navigation icon and first card share one listener type, differing only by index (0
        // here, 1 below).
        binding.toolbar.setNavigationOnClickListener(MagicBusHomeClickListener(this, DEFAULT_INDEX))
        binding.secondCard.setOnClickListener(i_2(15, this))

        binding.firstCard.setOnClickListener(MagicBusHomeClickListener(this, 1))

    }

}
