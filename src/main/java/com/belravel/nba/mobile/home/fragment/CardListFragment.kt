/*
 * Loads one card feed and shows it in a RecyclerView. onCreateView builds the adapter with the
 * analytics names from the arguments. onViewCreated works out the address and fetches the feed on
 * a background thread. The result is posted to the main thread, where showFeed turns the Card
 * children into cards, fills the adapter and styles the host's title bar. The loaded cards are
 * kept only in the adapter.
 */
package com.belravel.nba.mobile.home.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.model.DynamicTitleBarData
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.YCUrl
import com.belravel.common.android.xml.Node
import com.belravel.common.android.xml.NodeFactory
import com.belravel.fa.wol.R
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.CardListFragmentHost
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.CardListAdapter

/**
 * A list of feed cards. It loads the card feed at its loading path from the feed server
 * (R.string.config_base_url + path, or the path itself when it is an http(s) address) off the
 * main thread, shows the cards, and asks its host to style the title bar as the feed says:
 * `<Cards Title="" BackgroundColor="#…" TintColor="#…" ShowTitlebar="true|false">` with Card children.
 */
class CardListFragment : Fragment() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var adapter: CardListAdapter
    private var emptyText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.card_list_fragment, container, false)
        // The adapter is made here, not at construction, because it needs the arguments; showFeed
        // uses it only after checking that a view exists, so by then it has been set.
        adapter = CardListAdapter(arguments?.getString(ARG_ANALYTICS_MAJOR), arguments?.getString(ARG_ANALYTICS_MINOR))
        view.findViewById<RecyclerView>(R.id.card_list_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CardListFragment.adapter
        }
        emptyText = view.findViewById(R.id.card_list_empty)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = arguments?.getString(ARG_LOADING_PATH).orEmpty().trim()
        // A full http(s) address is used as given; any other path has one leading slash removed
        // and is appended to the base URL, so "/feeds/home" and "feeds/home" give the same
        // address.
        val url = if (path.startsWith("http://") || path.startsWith("https://")) path
        else getString(R.string.config_base_url) + path.removePrefix("/")
        Thread({
            // A blank path skips the network and posts null, which shows the empty text and leaves
            // the title bar alone.
            val feed = if (path.isEmpty()) null else loadFeed(url)
            mainHandler.post { showFeed(feed) }
        }, "card-list").start()
    }

    private fun loadFeed(url: String): Node? {
        val connection = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET,
            null, null, null, true, true, false, false, 30000, 30000, false)
        // A failed response and an empty body both count as no feed; the parsed node comes back
        // nullable, and showFeed treats null like a missing feed.
        if (!connection.successfulResponse() || connection.data.isEmpty()) {
            DLog.v("CardListFragment", "no card feed at $url")
            return null
        }
        return NodeFactory.nodeFromBytes(connection.data)
    }

    private fun showFeed(feed: Node?) {
        // The post can run after the fragment has been detached or its view destroyed while the
        // request was in flight; both checks then drop the result.
        val context = context ?: return
        if (view == null) return
        // Every Card child becomes a Card, including one whose Type the app does not know; a null
        // feed gives an empty list.
        val cards = feed?.getChildrenWithName("Card")?.map { Card(it) }.orEmpty()
        adapter.setCards(cards)
        emptyText?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        // Styling needs a parsed feed and a host activity that implements CardListFragmentHost.
        // ShowTitlebar hides the bar only for "false" in any case, and missing colours fall back
        // to the card_list_titlebar resources.
        if (feed != null) {
            (activity as? CardListFragmentHost)?.applyTitlebarStyling(
                Style.color(context, feed.getAttributeWithName("BackgroundColor"), R.color.card_list_titlebar_background),
                Style.color(context, feed.getAttributeWithName("TintColor"), R.color.card_list_titlebar_tint),
                !"false".equals(feed.getAttributeWithName("ShowTitlebar").trim(), ignoreCase = true),
                DynamicTitleBarData().apply { title = feed.getAttributeWithName("Title") }
            )
        }
    }

    companion object {
        private const val ARG_LOADING_PATH = "loading path"
        private const val ARG_ORIGINAL_YCURL = "original ycurl"
        private const val ARG_ANALYTICS_MAJOR = "analytics major"
        private const val ARG_ANALYTICS_MINOR = "analytics minor"

        @JvmStatic
        fun newInstance(loadingPath: String?, originalYcUrl: YCUrl?, analyticsMajor: String?, analyticsMinor: String?): CardListFragment {
            return CardListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LOADING_PATH, loadingPath)
                    putSerializable(ARG_ORIGINAL_YCURL, originalYcUrl)
                    putString(ARG_ANALYTICS_MAJOR, analyticsMajor)
                    putString(ARG_ANALYTICS_MINOR, analyticsMinor)
                }
            }
        }
    }
}
