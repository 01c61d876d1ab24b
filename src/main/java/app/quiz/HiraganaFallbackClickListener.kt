/*
 * When clicked, shows a status text view and fills it with either a no-internet message or the
 * fragment's readingText converted to hiragana by Wanakana, depending on whether the active
 * network reports a connection.
 */
package app.quiz

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView

import com.mibelor.testjlpt.R

import dev.esnault.wanakana.core.Wanakana

internal class HiraganaFallbackClickListener(
    private val statusView: TextView,
    private val fragment: SingleTestFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        statusView.visibility = View.VISIBLE
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        val context = fragment.requireActivity().applicationContext
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        val connected = networkInfo != null && networkInfo.isConnected
        if (!connected) statusView.text = fragment.getString(R.string.no_internet_show_hira) else statusView.text =
            Wanakana.toHiragana(fragment.readingText)
    }
}
