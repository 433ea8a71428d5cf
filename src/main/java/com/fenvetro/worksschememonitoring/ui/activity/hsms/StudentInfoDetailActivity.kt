/*
 * Shows a student-info screen whose toolbar navigation button goes back. The student ID is read
 * lazily from the "args_student_id" extra.
 */
package com.fenvetro.worksschememonitoring.ui.activity.hsms

import android.os.Bundle
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import app.databinding.ActivityStudentInfoDetailBinding

class StudentInfoDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityStudentInfoDetailBinding

    private val studentId: String? by lazy {
        intent?.extras?.getString("args_student_id")
    }

    override fun setupViews() {
        setSupportActionBar(binding.toolbar)
    }

    override fun setupObservers() {}
    override fun setupBinding() {}

    override fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * binding is assigned before initialize so that setupViews and setupListeners, which read it,
     * do not hit an uninitialized lateinit if initialize runs them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudentInfoDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initialize()
    }

}
