/*
 * Builds a one-column list from the activity's view model when the view is created. A tapped row
 * is reported through the fragment result API, and then the fragment pops itself. The resumed
 * instance is kept in a companion field, so other code can reach its adapter and ask it to redraw.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.vpn.hotspot.unlimited.R
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity

/**
 * The server list (the serversFragment destination): the smart choice, then each tier's visible
 * servers. A pick goes back to the main screen as the fragment result: the index within its tier's
 * visible servers (-1 for the smart choice) and whether the tier is premium.
 */
class ConnectionFragment : Fragment() {
    private class Row(val title: String, val index: Int, val premium: Boolean)

    private var adapter: RecyclerView.Adapter<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The smart choice is always the first row, with index -1 and the premium flag set.
        val rows = mutableListOf(Row(getString(R.string.smart_choice), -1, true))
        val state = (requireActivity() as RootActivity).viewModel.serverList
        // Servers are added only when the list has loaded; for any other state, the smart choice
        // is the only row.
        if (state is Resource.Success<ServersState>) {
            // Free servers come before premium ones, and indices restart for each tier. For
            // example, A free, B premium hidden, C premium and D free give A 0, D 1, C 0.
            for (premium in listOf(false, true)) {
                state.data.servers.filter { it.isPremium == premium && !it.isHidden }.forEachIndexed { index, server ->
                    val ping = if (server.ping == Long.MAX_VALUE) "" else "  ${server.ping} ms"
                    // A ping of Long.MAX_VALUE leaves the name alone; otherwise the title gets the
                    // ping appended, e.g. "Name  42 ms".
                    rows += Row(server.name + ping, index, premium)
                }
            }
        }
        val rowAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = rows.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                TextView(parent.context).apply {
                    setPadding(48, 40, 48, 40)
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = rows[position]
                (holder.itemView as TextView).text = row.title
                // The listener is set on every bind because a recycled holder shows a different
                // row.
                holder.itemView.setOnClickListener { pick(row) }
            }
        }
        adapter = rowAdapter
        // The rows are fixed when the view is made; later redraws rebind those same rows.
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rowAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        current = this
    }

    override fun onPause() {
        // Cleared only while it still points here, so a newer instance that has already resumed
        // keeps its place.
        if (current == this) current = null
        super.onPause()
    }

    fun connectionAdapter() = adapter

    fun updateTraffic(profileId: Long, stats: TrafficData) {
        // Neither argument is read; every row is rebound.
        adapter?.notifyDataSetChanged()
    }

    fun onTrafficPersisted(profileId: Long) {
        adapter?.notifyDataSetChanged()
    }

    private fun pick(row: Row) {
        // The receiving screen must listen under this request key and read these same two bundle
        // keys.
        setFragmentResult("a6cxaffjei", bundleOf("z6f4iedwt" to row.index, "94o335e1" to row.premium))
        navController().popBackStack()
    }

    companion object {
        private var current: ConnectionFragment? = null

        @JvmStatic
        fun current() = current
    }
}
