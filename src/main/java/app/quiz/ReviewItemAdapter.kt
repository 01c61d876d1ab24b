/*
 * Backs a RecyclerView with a mixed list of quiz entries, QuizStore.n2TestItems by default, and
 * sorts each entry by runtime class into one of seven view types. getItemViewType assigns the
 * type, onCreateViewHolder inflates the layout and holder for it, and onBindViewHolder casts the
 * holder back and fills it from the entry. The shared class order ties the three methods together,
 * so edit them as a set. Footer holders receive the RecyclerView captured on attach, and video
 * views observe the supplied lifecycle.
 */
package app.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.mibelor.testjlpt.R

class ReviewItemAdapter(val lifecycle: Lifecycle) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount and the type and bind calls read this on every call; replacing the list does
     * not notify the RecyclerView, so whoever replaces it has to refresh it.
     */
    var items: List<Any?> = QuizStore.n2TestItems
    /**
     * Null before onAttachedToRecyclerView runs; a footer holder keeps the value present when it
     * was built.
     */
    var recyclerView: RecyclerView? = null

    inner class HeaderViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        var headerText: TextView = rootView.findViewById(R.id.text_header_section)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tests follow the order in getItemViewType, so an entry matching two classes is bound by
        // the holder created for it; reordering just one side makes a cast throw
        // ClassCastException. Null or an unlisted class binds nothing.
        if (items[position] is HeaderItem) (holder as HeaderViewHolder).headerText.text =
            (items[position] as HeaderItem).content
        else if (items[position] is QuestionItem) (holder as UnderlineQuestionViewHolder).bind(
            items[position] as QuestionItem
        )
        else if (items[position] is HtmlQuestion) (holder as ReadingPassageViewHolder).bind(
            (items[position] as HtmlQuestion).japaneseContent
        )
        else if (items[position] is QuizQuestion) (holder as RadioQuestionHolder).bind(
            items[position] as QuizQuestion
        )
        else if (items[position] is ListeningVideoItem) (holder as VideoViewHolder).let {
            it.loadVideo(videoId((items[position] as ListeningVideoItem).audiofile))
        }
        else if (items[position] is ListeningQuestionItem) (holder as TextQuestionViewHolder).bind(items[position] as ListeningQuestionItem)
        else if (items[position] is ListItem) (holder as FooterViewHolder).bind()
    }

    override fun getItemCount() = items.size

    /**
     * Any unlisted class and null fall through to 1; an Int entry, for example, gets the
     * underlined question layout.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is HeaderItem -> 0
        is QuestionItem -> 1
        is HtmlQuestion -> 2
        is QuizQuestion -> 3
        is ListeningVideoItem -> 4
        is ListeningQuestionItem -> 5
        is ListItem -> 6
        else -> 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each cast requires the layout's root to be that view class, or it throws
        // ClassCastException.
        return when (viewType) {
            0 -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.template_item_header_section, parent, false) as RelativeLayout
            )
            1 -> UnderlineQuestionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.template_question_quiz_view, parent, false) as LinearLayout
            )
            2 -> ReadingPassageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.template_read_text_view, parent, false) as LinearLayout
            )
            3 -> RadioQuestionHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.template_read_answer_view, parent, false) as LinearLayout
            )
            4 -> {
                val videoView = LayoutInflater.from(parent.context).inflate(R.layout.template_listening_video_view, parent, false) as YouTubePlayerView
                // The player view is added as a lifecycle observer so it reacts to the owner's
                // lifecycle; every new video holder adds one more.
                lifecycle.addObserver(videoView)
                VideoViewHolder(videoView)
            }
            5 -> TextQuestionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.template_listening_question_view, parent, false) as LinearLayout
            )
            6 -> FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.template_item_footer, parent, false) as RelativeLayout,
                recyclerView
            )
            else -> UnderlineQuestionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.template_question_quiz_view, parent, false) as LinearLayout
            )
        }
    }

}
