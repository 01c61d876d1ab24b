/*
 * Shows the topic list and decides how a tapped topic is launched. Each row shows the title, an
 * optional reading type, and a star for topics found in completedTopicIds, which is loaded once
 * when the adapter is built. launchTopic picks one of three launchers based on the topic kind,
 * AppConfig.appSettings.testMode, the network state and the diamond balance. Each start method
 * clears earlier pending callbacks on the shared handler and then posts its launcher one second
 * later, so only the latest tap stays pending. The launchers and the ad callback receive the
 * adapter itself and work on shared lists in AppConfig.
 */
package app.quiz

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.mibelor.testjlpt.R
import com.mibelor.testjlpt.activity.TopicListActivity
import app.quiz.TopicUtilsKt.isSpecialTopicKind
import app.quiz.TopicUtilsKt.loadCompleteTopics
import app.quiz.TopicUtilsKt.rollAtLeast
import java.io.IOException

class TopicListAdapter(
    val thisContext: Context,
    val listTopic: ArrayList<Topic>,
    toolbarTitle: String,
    topicKind: String,
    activity: TopicListActivity
) : RecyclerView.Adapter<TopicListAdapter.TopicViewHolder>() {
    var tag: String = "TopicListAdapter"
    var toolbarTitle: String = ""
    var topicKind: String = "10"
    var searchText: String = ""
    var sortKey: String = ""
    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so the
     * launchers run on that thread.
     */
    val handler = Handler()
    var pendingRunnable: Runnable? = null
    var completedTopicIds: ArrayList<String>? = null

    var interstitialAd: InterstitialAd? = null

    init {
        this.toolbarTitle = toolbarTitle
        this.topicKind = topicKind
        // Set to an empty list first so that, if loadCompleteTopics throws IOException, rows show
        // no stars instead of failing on the !! in onBindViewHolder.
        completedTopicIds = ArrayList()
        try {
            completedTopicIds = loadCompleteTopics()
            // An interstitial is requested only for kinds outside isSpecialTopicKind, when
            // rollAtLeast(0) holds and either the kind is in the interstitial list or testMode is
            // "2"; AdLoadCallback receives this adapter.
            if (!isSpecialTopicKind(this.topicKind) && rollAtLeast(0)) {
                if (isInterstitialKind() || AppConfig.appSettings.testMode == "2") {
                    val adUnitId = thisContext.getString(R.string.JLPT_AdsInterstitial1)
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(thisContext, adUnitId, adRequest, AdLoadCallback(this))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun startTimedQuiz(topicId: String, topicTitle: String) {
        val sessionFlags = AppConfig.sessionFlags
        sessionFlags[0] = false
        sessionFlags[1] = false
        sessionFlags[2] = false
        AppConfig.timedQuestionList.clear()

        // A null token removes every pending callback and message, so a second tap within the
        // delay replaces the first launch instead of adding another.
        handler.removeCallbacksAndMessages(null)

        pendingRunnable = ListenTestLauncher(this, topicId, topicTitle)
        handler.postDelayed(pendingRunnable!!, 1000)
    }

    fun startQuestionsFlow(topicId: String, topicTitle: String) {
        AppConfig.questionList.clear()

        handler.removeCallbacksAndMessages(null)

        pendingRunnable = SingleTestLauncher(this, topicId, "問題", topicTitle)
        handler.postDelayed(pendingRunnable!!, 1000)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        try {
            val fullTitle = listTopic[position].topicTitle
            // Every occurrence of "Đề " is removed, so a title like "Đề 3" shows as "3".
            val title = fullTitle.replace("Đề ", "")
            val readingType = listTopic[position].readingType

            holder.titleView.text = title
            // Both views are hidden first because the holder may still carry the visibility of a
            // previously bound topic.
            holder.readTypeView.visibility = View.GONE
            holder.starButton.visibility = View.GONE

            if (readingType != "") {
                holder.readTypeView.text = readingType
                holder.readTypeView.visibility = View.VISIBLE
            }

            holder.titleView.tag = listTopic[position].topicID
            if (completedTopicIds!!.contains(listTopic[position].topicID)) {
                holder.starButton.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Any failure while binding is only printed, and the row keeps whatever it already
            // showed.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card, parent, false)
        return TopicViewHolder(view)
    }

    override fun getItemCount(): Int = listTopic.size

    fun startQuiz(topicId: String, topicTitle: String) {
        handler.removeCallbacksAndMessages(null)

        pendingRunnable = TopicLauncher(this, topicId, "問題", topicTitle)
        handler.postDelayed(pendingRunnable!!, 1000)
    }

    fun isInterstitialKind(): Boolean {
        val interstitialKinds = arrayOf("16", "26", "36", "46", "56")
        return interstitialKinds.contains(topicKind)
    }

    companion object {
        @JvmStatic
        fun launchTopic(adapter: TopicListAdapter, topicId: String, topicTitle: String) {
            try {
                // A non-numeric diamondCount throws here and is caught below, which shows the
                // retry toast without launching anything.
                var diamondCount = AppConfig.appSettings.diamondCount.toInt()
                val topicKind = adapter.topicKind
                val specialTopicKinds = arrayOf("17", "27", "37", "47", "57")

                // Kinds in this list go straight to the timed quiz, ahead of any test-mode,
                // network or diamond check.
                if (specialTopicKinds.contains(topicKind)) {
                    adapter.startTimedQuiz(topicId, topicTitle)
                } else {
                    if (AppConfig.appSettings.testMode == "2") {

                        if (adapter.isInterstitialKind()) {
                            // start quiz
                            adapter.startQuiz(topicId, topicTitle)
                            return
                        } else {
                            // Online: start without spending diamonds
                            @Suppress("DEPRECATION")
                            val activeNetworkInfo = (adapter.thisContext.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                            @Suppress("DEPRECATION")
                            if (activeNetworkInfo?.isConnected == true) {
                                adapter.startQuiz(topicId, topicTitle)
                                return
                            } else {
                                // Offline play costs two diamonds; for example, a stored "5"
                                // becomes "3" before the quiz starts, and the count never drops
                                // below zero.
                                if (diamondCount >= 2) {
                                    diamondCount -= 2
                                    if (diamondCount <= 0) {
                                        diamondCount = 0
                                    }
                                    AppConfig.appSettings.diamondCount = diamondCount.toString()

                                    adapter.startQuiz(topicId, topicTitle)
                                    return
                                }
                            }
                        }
                    } else {
                        if (adapter.isInterstitialKind()) {
                            // start quiz
                            adapter.startQuiz(topicId, topicTitle)
                            return
                        } else {
                            AppConfig.questionList.clear()
                        }
                    }
                    // This is reached offline with fewer than two diamonds in testMode "2", or for
                    // non-interstitial kinds in other modes; this path leaves the diamond count
                    // unchanged.
                    adapter.startQuestionsFlow(topicId, topicTitle)
                }
            } catch (e: Exception) {
                Toast.makeText(adapter.thisContext, adapter.thisContext.getString(R.string.toast_error_please_try_again), Toast.LENGTH_LONG).show()
            }
        }
    }

    inner class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(R.id.txtTopic)
        val readTypeView: TextView = itemView.findViewById(R.id.txtReadType)
        val starButton: ImageButton = itemView.findViewById(R.id.imgStar)

        init {
            // The listener is attached once when the holder is created, not on each bind, so the
            // same listener serves every topic this holder is reused for.
            itemView.setOnClickListener(TopicRowClickListener(this@TopicListAdapter, this))
        }
    }
}
