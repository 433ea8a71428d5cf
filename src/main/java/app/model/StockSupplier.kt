package app.model

import com.google.gson.annotations.SerializedName

/** A vendor that expenditure can be paid to, listed by name. */
data class StockSupplier(@SerializedName("Name") val name: String?)
