package ui.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.worksschememonitoring.app.common.Resource

/**
 * A list's adapter driven by a state, the Resource that holds the list: a content row for each item
 * of the state's data, then a loading row while the state loads, or a no-data row once a state
 * holds no item. A row's layout is inflated through data binding where it has a binding; the
 * binding takes the item as variable 13 and the content's listener as variable 11, then the
 * content's binder runs on it. The RecyclerView is given [concatAdapter].
 */
class StateAdapter<T>(val builder: Builder<T>) {

    /** The list's screen (activity, fragment or context), then its rows. */
    class Builder<T>(
        val lifecycleOwner: Any? = null,
        val content: Content<T>,
        val loading: Loading<T>? = null,
        val noData: NoData<T>? = null
    )

    private var current: Resource<List<T>>? = null

    /** The adapter's own copy of the state's items: a caller may refill the list it handed over, off the main thread. */
    private var items: List<T> = emptyList()

    val state: Resource<List<T>>? get() = current

    val concatAdapter = Rows()

    fun setState(state: Resource<List<T>>?) {
        current = state
        items = state?.data.orEmpty().toList()
        concatAdapter.refresh()
    }

    inner class Rows : RecyclerView.Adapter<Row>() {

        fun refresh() = notifyDataSetChanged()

        private fun items(): List<T> = items

        /** The layout of the row after the items, or 0 for none. */
        private fun stateLayout(): Int = when {
            current == null -> 0
            current?.status == Resource.Status.LOADING -> builder.loading?.layout ?: 0
            items().isEmpty() -> builder.noData?.layout ?: 0
            else -> 0
        }

        override fun getItemCount(): Int = items().size + if (stateLayout() != 0) 1 else 0

        override fun getItemViewType(position: Int): Int =
            if (position < items().size) builder.content.layout else stateLayout()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
            return Row(binding?.root ?: inflater.inflate(viewType, parent, false), binding)
        }

        override fun onBindViewHolder(holder: Row, position: Int) {
            val binding = holder.binding ?: return
            if (position >= items().size) return
            val item = items()[position]
            binding.setVariable(ITEM, item)
            binding.setVariable(LISTENER, builder.content.listener)
            builder.content.binder?.invoke(binding, item, position)
            binding.executePendingBindings()
        }
    }

    class Row(view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)

    companion object {
        /** The binding variables of the item and of the listener, as the item bindings number them. */
        const val ITEM = 13
        const val LISTENER = 11
    }
}

/** The rows of the items: their layout, the listener their bindings take, and a binder run on each. */
class Content<T>(
    val layout: Int,
    val listener: Any? = null,
    val binder: ((ViewDataBinding, T, Int) -> Unit)? = null
)

/** The row shown while the state loads; layout 0 shows none. */
class Loading<T>(val layout: Int)

/** The row shown once the state holds no item. */
class NoData<T>(val layout: Int)
