package com.belravel.nba.mobile.home.recycler

/** State that rows keep across recycling, held by the list that shows them. */
interface ViewHolderCacheProvider {
    /** Position → the expanded flag a game score row stored on its last tap. */
    fun getD9GameScoreExpandedCache(): MutableMap<Int, Boolean>
}
