/*
 * Sets up the forms home screen. The toolbar's navigation icon and both cards each get a
 * FormsHomeClickListener built with this activity and a different number (0, 6 and 1), and that
 * listener decides what each tap does.
 */
package com.fenvetro.worksschememonitoring.ui.activity.forms

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenvetro.worksschememonitoring.R
import app.databinding.AcitivityFromshomeBinding
import app.forms.FormsHomeClickListener
import app.forms.HiltFormsHomeActivity

class FormsHomeActivity : HiltFormsHomeActivity() {

    private lateinit var binding :AcitivityFromshomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent and then set as the content view.
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.acitivity_fromshome, null,false)
        setContentView(binding.root)


        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener (
            FormsHomeClickListener(this,0)
        )
        binding.firstCard.setOnClickListener (
            FormsHomeClickListener(this,6)
        )
        binding.secondCard.setOnClickListener (
            FormsHomeClickListener(this,1)
        )

    }

}
