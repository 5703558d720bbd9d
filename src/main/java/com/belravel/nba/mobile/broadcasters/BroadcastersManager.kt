/*
 * Loads game broadcaster data from a remote endpoint in the background and serves per-game channel
 * lists from it. `initialize` builds the single instance, and its constructor immediately starts
 * the fetch on an IO coroutine. `getBroadCasterInfo` performs a GET and parses the response body
 * into an XML node, which `extractData` wraps as `GameBroadcasters` in companion state.
 * `getInstance` must follow `initialize`, and lookups return null until a fetch has succeeded.
 */
package com.belravel.nba.mobile.broadcasters

import com.belravel.common.android.network.Connection
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.xml.Node
import com.belravel.common.android.xml.NodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BroadcastersManager private constructor(
       private val baseURL: String,
       private val broadCastersEndPoint: String,
) {
    init {
        setUpBroadcastersInfo()
    }

    private fun setUpBroadcastersInfo()  {
        GlobalScope.launch(Dispatchers.IO) {
            val broadcastersNode = getBroadCasterInfo()

            // Retry until the broadcasters info has been loaded
            if (broadcastersNode == null){
                delay(5000)
                setUpBroadcastersInfo()
            }else{
                extractData(broadcastersNode)
            }
        }
    }


    private fun extractData(node: Node) {
        gameBroadCasters = GameBroadcasters(node)
    }


    private fun getBroadCasterInfo(): Node? {
        val connection: Connection = ConnectionFactory.getConnection(
        baseURL + broadCastersEndPoint,
                ConnectionFactory.RequestMethod.GET,
                null,
                null,
                null,
                true,
                true,
                false,
                false,
                30000,
                30000,
                false)

        if (connection.successfulResponse()) {
            return NodeFactory.nodeFromBytes(connection.data)
        }
        return null
    }

    /**
     * Returns null while nothing has loaded yet; otherwise the lookup is delegated to
     * `GameBroadcasters`.
     */
    fun getChannelsInfoForGame(gameID: Int): List<Channel>? {
        return gameBroadCasters?.getChannelsForGame(gameID)
    }

    companion object {

        private var gameBroadCasters: GameBroadcasters? = null

        private var instance: BroadcastersManager? = null

        fun initialize(baseURL:String, broadCastersEndPoint:String) {
            synchronized(this) {
                instance = BroadcastersManager(baseURL, broadCastersEndPoint)
            }
        }

        fun getInstance(): BroadcastersManager {
            // Throws IllegalStateException if `initialize` has not run yet.
            return checkNotNull(instance)
        }
    }

}
