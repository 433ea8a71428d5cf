/*
 * Shows each JanaadhaarMember as a RecyclerView row with its gender and member id, and reports a
 * tapped row's member through onMemberClick.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFamilyMemberBinding
import app.model.JanaadhaarMember
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.StudentAdmissionActivity

class FamilyMemberAdapter(
    activity: StudentAdmissionActivity,
    private val members: ArrayList<JanaadhaarMember>,
    val onMemberClick: (JanaadhaarMember) -> Unit
) : RecyclerView.Adapter<FamilyMemberAdapter.FamilyMemberViewHolder>() {

    inner class FamilyMemberViewHolder(
     val binding: ItemFamilyMemberBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyMemberViewHolder {
        /**
         * The row is inflated through DataBindingUtil, so the holder keeps the generated binding
         * and onBindViewHolder reaches the views as binding fields.
         */
        val binding = DataBindingUtil.inflate<ItemFamilyMemberBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_family_member,
            parent,
            false
        )
        return FamilyMemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FamilyMemberViewHolder, position: Int) {
        val member = members[position]
        val b = holder.binding  // generated binding
        b?.secondText?.text=member.GENDER
        b?.firstText?.text = member.JAN_MEMBER_ID
        // The listener is replaced on every bind and captures this position's member, so a
        // recycled row reports the member it currently shows.
        b.container.setOnClickListener { onMemberClick(member) }
    }

    override fun getItemCount(): Int = members.size
}
