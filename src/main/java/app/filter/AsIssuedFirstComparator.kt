/*
 * Orders TSbyAgencyData so items whose approvalStatus is exactly "AS Issued but TS Pending" sort
 * before all others.
 */
package app.filter

import app.model.TSbyAgencyData

class AsIssuedFirstComparator : Comparator<TSbyAgencyData> {
    override fun compare(o1: TSbyAgencyData, o2: TSbyAgencyData): Int {
        // Case-sensitive equality; a null status gives false.
        val value1 = o1.approvalStatus == "AS Issued but TS Pending"
        val value2 = o2.approvalStatus == "AS Issued but TS Pending"
        return value2.compareTo(value1) // ensures true values come first
    }
}
