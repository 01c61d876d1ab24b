/*
 * Displays a mixed list of quiz entries in a RecyclerView by mapping each entry's class to a view
 * type, inflating the matching layout and holder, and then binding the entry. getItemViewType and
 * onBindViewHolder test the classes in the same order, so both choose the same branch. If an entry
 * matches none of them, its view type falls back to TYPE_ITEM and gets an
 * UnderlineQuestionViewHolder, but onBindViewHolder binds nothing for it. Each video view is
 * registered with the given lifecycle when it is created. The RecyclerView reference saved on
 * attach is passed to footer holders.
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

/**
 * Every YouTubePlayerView inflated here is added as an observer of this lifecycle, so it follows
 * the host's lifecycle events.
 */
class ContentAdapter(private val lifecycle: Lifecycle) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until onAttachedToRecyclerView runs; it is only handed on to FooterViewHolder.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Shows QuizStore.n5TestItems until mItems is replaced.
     */
    var mItems: List<Any> = QuizStore.n5TestItems

    // ViewHolder cho HeaderItem
    inner class HeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The header layout must contain text_header_section, or this lookup fails when the holder
         * is created.
         */
        private var headerText: TextView = view.findViewById(R.id.text_header_section)

        fun bind(header: HeaderItem) {
            headerText.text= header.content
        }
    }

    /**
     * The checks run top to bottom and the first class that matches wins. For example, a
     * HeaderItem gives 0 and a ListItem gives 6, while an unrecognized object gives 1, the same as
     * a QuestionItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mItems[position]
        return if (item is HeaderItem) {
            TYPE_HEADER
        } else if (item is QuestionItem) {
            TYPE_ITEM
        } else if (item is HtmlQuestion) {  //nội dung đọc
            TYPE_CONTENT_READ
        } else if (item is QuizQuestion) { //chọn đáp án khi đọc
            TYPE_CHOICE_MULTIPLE
        } else if (item is ListeningVideoItem) {
            TYPE_VIDEO
        } else if(item is ListeningQuestionItem){ //câu hỏi nghe
            TYPE_LISTENING
        } else if(item is ListItem) { //footer
            TYPE_FOOTER
        } else{
            TYPE_ITEM
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Each branch casts the inflated root to the view class the holder expects; if a layout's root
     * is a different class, the cast throws a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.template_item_header_section, parent, false) as RelativeLayout
            )

            TYPE_ITEM -> UnderlineQuestionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.template_question_quiz_view,
                    parent,
                    false
                ) as LinearLayout
            )

            TYPE_CONTENT_READ -> ReadingPassageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.template_read_text_view,
                    parent,
                    false
                ) as LinearLayout
            )

            TYPE_CHOICE_MULTIPLE -> RadioQuestionHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.template_read_answer_view,
                    parent,
                    false
                ) as LinearLayout
            )

            TYPE_VIDEO -> {
                // The root of template_listening_video_view must itself be a YouTubePlayerView for
                // this cast to succeed.
                val youTubePlayerView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.template_listening_video_view, parent, false) as YouTubePlayerView
                // The observer is added each time a video holder is created, and nothing here
                // removes it.
                lifecycle.addObserver(youTubePlayerView)
                VideoViewHolder(youTubePlayerView)
            }
            TYPE_LISTENING -> TextQuestionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.template_listening_question_view,
                    parent,
                    false
                ) as LinearLayout
            )
            // The footer holder receives the RecyclerView captured in onAttachedToRecyclerView.
            TYPE_FOOTER -> FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.template_item_footer,
                    parent,
                    false
                ) as RelativeLayout,
                recyclerView
            )
            else -> UnderlineQuestionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.template_question_quiz_view,
                    parent,
                    false
                ) as LinearLayout
            )
        }
    }

    /**
     * The holder casts depend on getItemViewType having chosen the holder class for the same entry
     * class; if the two orders diverge, the casts fail.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        if (item is HeaderItem) {
            (holder as HeaderViewHolder).bind(item)
        } else if (item is QuestionItem) {
            (holder as UnderlineQuestionViewHolder).bind(item)
        } else if (item is HtmlQuestion) {
            (holder as ReadingPassageViewHolder).bind((mItems[position] as HtmlQuestion).japaneseContent)
        } else if (item is QuizQuestion) {
            // This reads mItems[position] again, the same object as item, cast explicitly to its
            // class.
            val quizQuestion = mItems[position] as QuizQuestion
            (holder as RadioQuestionHolder).bind(quizQuestion)
        } else if (item is ListeningVideoItem) {
            // The video id is derived from the entry's audiofile field by videoId().
            val question = mItems[position] as ListeningVideoItem
            (holder as VideoViewHolder).loadVideo(
                videoId(question.audiofile)
            )
        } else if(item is ListeningQuestionItem){ //câu hỏi nghe
            val listenItem = mItems[position] as ListeningQuestionItem
            (holder as TextQuestionViewHolder).bind(listenItem)
        }else if(item is ListItem){ //footer
            (holder as FooterViewHolder).bind()
        }
    }

    /**
     * The count follows mItems, so a new list must be assigned and the adapter notified before
     * rows change.
     */
    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * These values only have to be distinct, since onCreateViewHolder switches on them and
     * anything else falls back to the question layout.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_CONTENT_READ = 2
        private const val TYPE_CHOICE_MULTIPLE = 3
        private const val TYPE_VIDEO = 4
        private const val TYPE_LISTENING = 5
        private const val TYPE_FOOTER = 6
    }
}
