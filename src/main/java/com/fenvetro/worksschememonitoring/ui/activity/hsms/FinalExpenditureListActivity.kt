/*
 * Reads expenditure items from the updatedItems extra, groups them by head name and shows each
 * group as an expandable section. groupKeys holds the head names in first-seen order, and
 * groupedItems maps each name to its items. Both are passed to ExpenditureAdapter.
 */
package com.fenvetro.worksschememonitoring.ui.activity.hsms

import app.ui.ExpenditureAdapter
import android.os.Bundle
import app.ui.hilt.FinalExpenditureBaseActivity
import app.databinding.FragmentBiilexpenditureBinding
import app.model.ExpenditureItem

/**
 * Activity to show final grouped list of expenditure items.
 */
class FinalExpenditureListActivity : FinalExpenditureBaseActivity() {

    lateinit var binding: FragmentBiilexpenditureBinding

    private val groupKeys = ArrayList<String>()
    private val groupedItems = linkedMapOf<String, List<ExpenditureItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentBiilexpenditureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Receive and group data by expenditure head name
        val updatedList = intent.getParcelableArrayListExtra<ExpenditureItem>("updatedItems").orEmpty()

        // groupBy keeps the order in which keys first appear. Heads A, B, A give keys [A, B], with
        // A holding two items. An item with a null head name makes key!! throw.
        updatedList.groupBy { it.expenditureHeadName }.forEach { (key, value) ->
            groupKeys.add(key!!)
            groupedItems[key] = value.toMutableList()
        }

        val adapter = ExpenditureAdapter(this, groupKeys, groupedItems) { }

        binding.expandableList.setAdapter(adapter)
    }
}
