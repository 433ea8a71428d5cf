/*
 * Shows or hides the item list inside the toolbar's bottom sheet and toggles the sheet's arrow
 * with it; linking the nested scroll view to the list happens only when showing.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.view.View
import app.session.SessionManager

fun WorkDetailActivity.setLoadingVisibility(visible: Boolean) {
    if (visible){
        SessionManager.showView(binding.includedToolbarBinding.bottomSheetBinding.imgBottomSheetArrow)
        // Link the scroll view with the item list
        SessionManager.setupScroll(binding.nestedScrollView, binding.includedToolbarBinding.listBinding.rvItem)
    }else{
        SessionManager.hideView(binding.includedToolbarBinding.bottomSheetBinding.imgBottomSheetArrow)
    }
    binding.includedToolbarBinding.listBinding.root.visibility = if (visible) View.VISIBLE else View.GONE
}
