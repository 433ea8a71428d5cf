/*
 * Shows the terms screen. It inflates the layout, puts the HTML-formatted instructions string into
 * txtTitle, and wires the toolbar, the sampling checkbox and the FAB to listeners built with this
 * activity and an index. onCreate sets a first toolbar listener. initialize() then runs setupViews
 * before setupListeners, so later assignments on the same view replace earlier ones.
 */
package com.fenvetro.worksschememonitoring.ui.activity.studentaddmission

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.appcompat.widget.Toolbar
import com.sytenix.mapping.view.ActionClickListener as i_2
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import admission.TermsCheckListener
import admission.TermsClickListener
import app.databinding.ApplicationTermsAcceptanceBinding

class TermsAcceptanceActivity: BaseActivity() {

    lateinit var binding: ApplicationTermsAcceptanceBinding

    override fun setupObservers() {

    }

    override fun setupViews() {
        setSupportActionBar(binding.toolBar)
        binding.toolBar.setNavigationOnClickListener(TermsClickListener(this, 0))
        val instructionText = Html.fromHtml(getString(R.string.instructions_text), Html.FROM_HTML_MODE_LEGACY) as Spanned
        binding.txtTitle.text = instructionText
        // setupListeners runs after this and puts TermsCheckListener(this, 1) on the same
        // checkbox, so this index-0 listener does not stay in effect.
        binding.chkSampling.setOnCheckedChangeListener(TermsCheckListener(this, 0))
        binding.btnFab.setOnClickListener(TermsClickListener(this, 1))
    }

    override fun setupBinding() {

    }

    override fun setupListeners() {
        binding.chkSampling.setOnCheckedChangeListener(TermsCheckListener(this, 1))
        binding.btnFab.setOnClickListener(TermsClickListener(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        binding = ApplicationTermsAcceptanceBinding.inflate(inflater)
        setContentView(binding.root)
        // The !! throws NullPointerException if the layout has no view with id toolBar.
        val toolbar: Toolbar = findViewById(R.id.toolBar)!!
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(i_2(19, this))
        initialize()
    }


}
