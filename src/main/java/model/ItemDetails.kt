package model

/** One row of an inspection-form list (otherform_inspection_list): its title, subtitle and status. */
class ItemDetails(val title: String? = null, val subtitle: String? = null, val status: String? = null)
