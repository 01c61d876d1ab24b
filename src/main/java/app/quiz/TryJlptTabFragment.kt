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
import com.mibelor.testjlpt.activity.MainActivity

import net.sqlcipher.database.SQLiteDatabase

/**
 * Both values default to null. items must be non-null by the time onViewCreated runs, or come back
 * from the saved state of a fragment the system re-creates, or the !! below throws; such a fragment
 * takes the main screen's database.
 */
class TryJlptTabFragment(val database: SQLiteDatabase? = null, var items: List<ExamItem>? = null): Fragment() {
    var binding: ListLayoutBinding2? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_try_jlpt_tab, container, false)
        val id = R.id.templateList
        val rvTemplateList = rootView.findViewById<RecyclerView>(id)
        // This fails at once with the resource name of the missing list view instead of later with
        // a bare null error.
        if (rvTemplateList == null) {
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The layout's root must be a RelativeLayout, or this cast throws.
        val rlRoot = rootView as RelativeLayout
        binding = ListLayoutBinding2(rlRoot, rvTemplateList)
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("items", items?.let { ArrayList(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter is given the database, or the main screen's for a re-created fragment. The
        // item list is set only afterwards, followed by a full refresh.
        binding?.recyclerView?.adapter = TemplateListAdapter(database ?: (activity as MainActivity).database, context)
        if (items == null) items = savedInstanceState?.getSerializable("items") as List<ExamItem>?
        (binding?.recyclerView?.adapter as TemplateListAdapter).items = this.items!!
        (binding?.recyclerView?.adapter as TemplateListAdapter).notifyDataSetChanged()
    }
}
