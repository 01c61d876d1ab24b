/*
 * Builds one listening-test page from string arguments, where each answer argument and the
 * correct-answer argument hold one or two '@'-separated parts: part 0 feeds the first question and
 * part 1, when present, a second question. onCreateView inflates the layout and stores the eight
 * radio buttons in fields. It then fills them from the arguments, hiding the second set and both
 * question labels when there is only one part, and colors the show-answer label by the list ID's
 * prefix. Each view creation releases the previous player view and attaches a ready listener that
 * cues the video named by the audio file argument; onDestroy releases the last one.
 */
package app.quiz

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.mibelor.testjlpt.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class ListenTestFragment : Fragment() {
    /**
     * Read with !! in onCreateView; when true, the first question's four buttons are disabled
     * there.
     */
    var answered: Boolean? = false
    /**
     * Holds the player view of the most recent view creation, so it can be released before the
     * next one and in onDestroy.
     */
    var youTubePlayerView: YouTubePlayerView? = null

    /**
     * First question's buttons; null until onCreateView assigns them, and every later use goes
     * through !!.
     */
    var choice1Button: RadioButton? = null
    var choice2Button: RadioButton? = null
    var choice3Button: RadioButton? = null
    var choice4Button: RadioButton? = null


    /**
     * Second question's buttons, found under the ids ending in 11, 21, 31 and 41.
     */
    var secondChoice1Button: RadioButton? = null
    var secondChoice2Button: RadioButton? = null
    var secondChoice3Button: RadioButton? = null
    var secondChoice4Button: RadioButton? = null

    companion object {
        const val INITIAL_INDEX = 0


    }

    override fun onAttach(activity: Context) {
        if (activity is FragmentActivity) {
            val fragmentActivity: FragmentActivity = activity
        }
        super.onAttach(activity)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val listenTestFragView = inflater.inflate(R.layout.fragment_listen_test, container, false)


        // These lookups must come before the arguments block, whose !! uses of the fields would
        // throw on a null field.
        choice1Button = listenTestFragView.findViewById(R.id.question_choice1)
        choice2Button = listenTestFragView.findViewById(R.id.question_choice2)
        choice3Button = listenTestFragView.findViewById(R.id.question_choice3)
        choice4Button = listenTestFragView.findViewById(R.id.question_choice4)

        secondChoice1Button = listenTestFragView.findViewById(R.id.question_choice11)
        secondChoice2Button = listenTestFragView.findViewById(R.id.question_choice21)
        secondChoice3Button = listenTestFragView.findViewById(R.id.question_choice31)
        secondChoice4Button = listenTestFragView.findViewById(R.id.question_choice41)



        // tv_answer receives the script text, and view_answer is the label whose click listener is
        // given tv_answer.
        val viewAnswerTxtView = listenTestFragView.findViewById<TextView>(R.id.tv_answer)
        val showAnswerTxtView = listenTestFragView.findViewById<TextView>(R.id.view_answer)


        val question1Label = listenTestFragView.findViewById<TextView>(R.id.question1)
        val question2Label = listenTestFragView.findViewById<TextView>(R.id.question2)

        //Retrieve data
        with(arguments) {

            // The arguments bundle and every key read here must be present, or !! throws.
            // Splitting keeps empty parts: "A@B" gives ["A", "B"], "A" gives ["A"] and "" gives
            // [""], so index 0 always exists.
            val answerArray1 = this!!.getString("Answer1")!!.split("@")
            val answerArray2 = this.getString("Answer2")!!.split("@")
            val answerArray3 = this.getString("Answer3")!!.split("@")
            val answerArray4 = this.getString("Answer4")!!.split("@")
            val correctAnswerArray = this.getString("CorrectAnswer")!!.split("@")

            // The first question takes part 0 of each answer array and of the correct-answer
            // array.
            var mQuestion = ListeningQuestionItem()
            mQuestion.listenListID = this.getString("ListenListID")!!

            mQuestion.answer1 = answerArray1[0]
            mQuestion.answer2 = answerArray2[0]
            mQuestion.answer3 = answerArray3[0]
            mQuestion.answer4 = answerArray4[0]
            mQuestion.correctAnswer = correctAnswerArray[0]
            mQuestion.scriptText = this.getString("ScriptText")!!
            mQuestion.audiofile = this.getString("Audiofile")!!
            // An empty fourth answer hides the first question's fourth button. The second
            // question's fourth button is hidden the same way below.
            if(mQuestion.answer4 == "") choice4Button!!.visibility = View.GONE// in case the one has no more than 3 choices

            //In case the question doesn't have 2 separate question forms
            if(answerArray1.size <= 1)
            {
                // Only the first answer array's size decides whether a second question exists.
                question1Label.visibility = View.GONE
                question2Label.visibility = View.GONE

                secondChoice1Button!!.visibility = View.GONE
                secondChoice2Button!!.visibility = View.GONE
                secondChoice3Button!!.visibility = View.GONE
                secondChoice4Button!!.visibility = View.GONE

            }


            // The script text is set whether or not the answer is ever shown.
            viewAnswerTxtView.text = mQuestion.scriptText
            // The array needs at least five entries. The first two characters of the list ID pick
            // one: "20…" gives colors[1], and "50…" falls to colors[4]. An ID shorter than two
            // characters makes substring throw, and Color.parseColor throws on a string it cannot
            // parse.
            var colors: Array<String> = this@ListenTestFragment.resources.getStringArray(R.array.colors)
            showAnswerTxtView.setTextColor(
                Color.parseColor(
                    when (mQuestion.listenListID!!.substring(
                        0,
                        2
                    ))
                    {
                        "10" -> colors[0]
                        "20" -> colors[1]
                        "30" -> colors[2]
                        "40" -> colors[3]
                        else -> colors[4]
                    }
                )
            )





            /* First Question */
            val context = context as Activity

            // Each button's text and tag are its answer string, and every listener of this set
            // gets the same item and the same four first-set buttons.
            choice1Button!!.apply {
                text = mQuestion.answer1
                tag = mQuestion.answer1
                setOnClickListener(AnswerChoiceListener(context.applicationContext,activity,mQuestion,choice1Button!!,choice2Button!!,
                    choice3Button!!,choice4Button!!))
            }

            choice2Button!!.apply {
                text = mQuestion.answer2
                tag = mQuestion.answer2
                setOnClickListener(AnswerChoiceListener(context.applicationContext,activity,mQuestion,choice1Button!!,choice2Button!!,
                    choice3Button!!,choice4Button!!))
            }

            choice3Button!!.apply {
                text = mQuestion.answer3
                tag = mQuestion.answer3
                setOnClickListener(AnswerChoiceListener(context.applicationContext,activity,mQuestion,choice1Button!!,choice2Button!!,
                    choice3Button!!,choice4Button!!))
            }

            choice4Button!!.apply {
                text = mQuestion.answer4
                tag = mQuestion.answer4
                setOnClickListener(AnswerChoiceListener(context.applicationContext,activity,mQuestion,choice1Button!!,choice2Button!!,
                    choice3Button!!,choice4Button!!))
            }

            /* Populate second question (if necessary), as well as the second question buttons*/
            if (answerArray1.size >= 2) {

                // The second item reuses the first item's list ID, script and audio file; only the
                // answers and the correct answer come from part 1.
                var mQuestion2nd = ListeningQuestionItem()

                mQuestion2nd.listenListID = this.getString("ListenListID")!!

                // Once the first answer array has a second part, the other three answer arrays and
                // the correct-answer array need one too, or index 1 throws.
                mQuestion2nd.answer1 = answerArray1[1]
                mQuestion2nd.answer2 = answerArray2[1]
                mQuestion2nd.answer3 = answerArray3[1]
                mQuestion2nd.answer4 = answerArray4[1]
                // The same empty-answer rule as for the first set, applied to the second set's
                // fourth button.
                if(mQuestion2nd.answer4 == "") secondChoice4Button!!.visibility = View.GONE
                mQuestion2nd.correctAnswer = correctAnswerArray[1]
                mQuestion2nd.scriptText = this.getString("ScriptText")!!
                mQuestion2nd.audiofile = this.getString("Audiofile")!!


                /* Second Question */
                secondChoice1Button!!.apply {
                    text = mQuestion2nd.answer1
                    tag = mQuestion2nd.answer1
                    // The second set's listeners get the second item and the second set's four
                    // buttons, so the two questions are handled apart.
                    setOnClickListener(AnswerChoiceListener(context.applicationContext,activity,mQuestion2nd,secondChoice1Button!!,secondChoice2Button!!,
                        secondChoice3Button!!,secondChoice4Button!!))
                }

                secondChoice2Button!!.apply {
                    text = mQuestion2nd.answer2
                    tag = mQuestion2nd.answer2
                    setOnClickListener(AnswerChoiceListener(context.applicationContext,activity,mQuestion2nd,secondChoice1Button!!,secondChoice2Button!!,
                        secondChoice3Button!!,secondChoice4Button!!))
                }

                secondChoice3Button!!.apply {
                    text = mQuestion2nd.answer3
                    tag = mQuestion2nd.answer3
                    setOnClickListener(AnswerChoiceListener(context.applicationContext,activity,mQuestion2nd,secondChoice1Button!!,secondChoice2Button!!,
                        secondChoice3Button!!,secondChoice4Button!!))
                }

                secondChoice4Button!!.apply {
                    text = mQuestion2nd.answer4
                    tag = mQuestion2nd.answer4
                    setOnClickListener(AnswerChoiceListener(context.applicationContext,activity,mQuestion2nd,secondChoice1Button!!,secondChoice2Button!!,
                        secondChoice3Button!!,secondChoice4Button!!))
                }
            }//End of Question 2 and buttons


                //Disable the first question's buttons in case the user already answered them
                if (answered!!)
                {
                    // Only the first set is disabled; the second question's buttons stay as they
                    // were.
                    choice1Button!!.isEnabled = false
                    choice2Button!!.isEnabled = false
                    choice3Button!!.isEnabled = false
                    choice4Button!!.isEnabled = false

                }

            // The click listener is handed the script view that it acts on.
            showAnswerTxtView.setOnClickListener(ShowAnswerClickListener(viewAnswerTxtView))
            // A player view from an earlier view of this fragment is released before it is replaced.
            youTubePlayerView?.release()
            // The player view is looked up in the newly inflated layout on every call.
            youTubePlayerView = listenTestFragView.findViewById(R.id.youtube_player_view)

            // The ready listener gets the first item; both items carry the same audio file, so
            // this covers the second question as well.
            youTubePlayerView!!.addYouTubePlayerListener(PlayerReadyListener(mQuestion))

            //Disable the buttons in case the one or more of the buttons were clicked prior
            if (answered!!) {

                // The same answered check as above, made again after the player listener is
                // attached; it again touches only the first set.
                choice1Button!!.isEnabled = false
                choice2Button!!.isEnabled = false
                choice3Button!!.isEnabled = false
                choice4Button!!.isEnabled = false
            }

        }
        // The returned view becomes the fragment's view, with every field above pointing into it.
        return listenTestFragView
    }

    /**
     * The base call runs first, then the last player view is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The last player view is released when the fragment is destroyed; earlier ones were
        // released as the view was re-created. The safe call covers a view that was never created.
        youTubePlayerView?.release()
    }


    //Initializing Youtube Video when first created
    private class PlayerReadyListener(private val item: ListeningQuestionItem) :
        AbstractYouTubePlayerListener() {
        /**
         * cueVideo prepares the video at 0 seconds without starting playback, so the user starts
         * it.
         */
        override fun onReady(youTubePlayer: YouTubePlayer) {
            // The video argument is the audio file's video id (see videoId).
            youTubePlayer.cueVideo(videoId(item.audiofile!!),0f)
        }
    }


}
