/*
 * Shows each TopicKindItem as one TextView row holding its topicKind, and gives every row a
 * TopicClickListener built from this adapter, the row position and the holder.
 */
package app.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mibelor.testjlpt.R

/**
 * The topic kinds of a level, a row each; a tap opens the kind's topic list.
 */
class ListItemAdapter : RecyclerView.Adapter<ListItemAdapter.TopicViewHolder>() {
    @JvmField
    var items: List<TopicKindItem> = ArrayList()

    /**
     * Swaps in the list reference without notifying RecyclerView, so the caller must notify or
     * rebind for rows to change.
     */
    fun setDataItem(items: List<TopicKindItem>) {
        this.items = items
    }

    class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder =
        TopicViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_topic_kind, parent, false))

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].topicKind
        /**
         * Each bind replaces the listener a recycled row had.
         */
        holder.itemView.setOnClickListener(TopicClickListener(this, position, holder))
    }

    override fun getItemCount(): Int = items.size
}
