package app.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibelor.testjlpt.R

/**
 * items must be non-null by the time onViewCreated runs, or come back from the saved state of a
 * fragment the system re-creates. It is read once there, so a later reassignment does not reach
 * the adapter.
 */
class ItemListFragment(var items: List<TopicKindItem>? = null) : Fragment() {
    private var binding: ListLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_item_list, container, false)
        // Fails at inflation, naming the missing id, instead of later on a null RecyclerView.
        val recyclerView = view.findViewById<RecyclerView>(R.id.menuList)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.menuList)
            )
        binding = ListLayoutBinding(view as RelativeLayout, recyclerView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is null between onDestroyView and the next onCreateView, so the fragment holds
        // no views while it has none.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("items", items?.let { ArrayList(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up the RecyclerView
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = ListItemAdapter()
        // Submit the list of items
        val adapter = binding?.recyclerView?.adapter as ListItemAdapter
        // Throws if items was never set.
        if (items == null) items = savedInstanceState?.getSerializable("items") as List<TopicKindItem>?
        adapter.setDataItem(items!!)
        adapter.notifyDataSetChanged()
    }
}
