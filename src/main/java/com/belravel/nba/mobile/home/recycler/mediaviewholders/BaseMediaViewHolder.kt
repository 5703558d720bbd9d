/*
 * Binds a media card item (title, image, labels, duration, live state, share and sponsor views)
 * into a reusable view holder and wires its click paths. bind reads the MediaItem from the
 * ShadowCard, fills or hides each optional view from the card style, and installs listeners that
 * either open the item, resolve its clickthrough URL, or start playback inside the card's inline
 * container. Inline video playback goes through the shared ImaInlineVideoPlayer, and page-view
 * keys are kept in the application-wide inlineVideosViewed map. onDetachedFromWindow undoes that
 * state for the item this holder last bound.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.belravel.common.android.analytics.AdobeManager
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.ProgressSpinner
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.fa.wol.R
import com.belravel.nba.mobile.application.NBAMobileApplication
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.ui.RoundedCardImageView
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.IsItemReadTask
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.PresetItemViewResolver
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.ImaInlineVideoPlayer
import com.belravel.nba.mobile.media.MediaActivity
import com.belravel.nba.mobile.media.MediaIconFactory
import com.belravel.nba.mobile.ui.YCShareButtonView
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.video.ima.FullScreenImaVideoPlayerActivity
import com.belravel.nba.mobile.video.ima.ImaVideoView

/**
 * Open base for media card holders; provider may be null, and then inline audio is neither resumed
 * on bind nor told about detaches.
 */
open class BaseMediaViewHolder(itemView: View, private val provider: MiscDataProvider?) : BaseViewHolder(itemView) {

    /**
     * ID of the last bound item; the empty default makes the playing-item checks in bind and
     * onDetachedFromWindow fail until an item with an ID is bound.
     */
    var mMediaItemId: String = ""
    /**
     * Cleared only by the full-screen toggle so the following onDetachedFromWindow keeps the
     * inline page view open; that method sets it back to true at its end.
     */
    var shouldEndPageView: Boolean = true
    /**
     * Set to true only when the duration text is shown in bind; bind never resets it.
     */
    var durationTextEnabled: Boolean = false
    /**
     * Set to true only when the live indicator image is shown in bind.
     */
    var liveIndicatorEnabled: Boolean = false
    /**
     * These lateinit actions are not assigned here except inlineVideoAction, inlineAudioAction and
     * inlineAnalyticsKey; reading inlineMediaPlaybackPreAction or inlineMediaPlaybackPauseAction
     * before someone assigns them throws UninitializedPropertyAccessException.
     */
    lateinit var inlineVideoPreAction: () -> Unit
    lateinit var inlineVideoPauseAction: () -> Unit
    lateinit var inlineVideoAction: View.OnClickListener
    lateinit var inlineAudioAction: View.OnClickListener
    lateinit var inlineMediaPlaybackPreAction: () -> Unit
    lateinit var inlineMediaPlaybackPauseAction: () -> Unit
    /**
     * Page-view key returned by AnalyticsManager.startPageView for the current inline video; it is
     * also stored as the map value under mMediaItemId.
     */
    lateinit var inlineAnalyticsKey: String

    /**
     * findViewById returns null when a layout lacks an ID, so each view is nullable and every use
     * in bind goes through a null-safe call.
     */
    private val mediaDescription: TextView? = itemView.findViewById(R.id.card_media_desc)
    protected val mediaTitle: TextView? = itemView.findViewById(R.id.card_media_title)
    protected val mediaImage: ImageView? = itemView.findViewById(R.id.card_media_image)
    protected val mediaAuthor: TextView? = itemView.findViewById(R.id.card_media_author)
    protected val mediaDuration: TextView? = itemView.findViewById(R.id.card_media_duration)
    protected val mediaOverlayIcon: ImageView? = itemView.findViewById(R.id.card_media_overlay_icon)
    protected val mediaSponsorImage: ImageView? = itemView.findViewById(R.id.card_media_sponsor_logo)
    protected val mediaFullScreenVideoToggle: ImageView? = itemView.findViewById(R.id.card_media_full_screen_toggle)
    protected val mediaLabel: TextView? = itemView.findViewById(R.id.card_media_label)
    protected val mediaTitleContainer: ViewGroup? = itemView.findViewById(R.id.card_media_title_container)
    protected val shareButton: YCShareButtonView? = itemView.findViewById(R.id.card_media_share_button)
    protected val mediaDate: TextView? = itemView.findViewById(R.id.card_media_date)
    protected val mediaReadOverlay: View? = itemView.findViewById(R.id.card_media_read_overlay)
    /**
     * The inline container and both spinner views must all be non-null for inline audio to resume
     * or inline video to start.
     */
    val inlineMediaViewContainer: ViewGroup? = itemView.findViewById(R.id.card_media_inline_video_player_container)
    val progressSpinner: ProgressSpinner? = itemView.findViewById(R.id.video_spinner)
    val spinnerContainer: ViewGroup? = itemView.findViewById(R.id.video_spinner_frame)
    /**
     * Looked up with an R class from another package, unlike the other views.
     */
    protected val roundedCardImageView: RoundedCardImageView? = itemView.findViewById(
        com.belravel.nba.mobileapp.R.id.card_media_rounded_image_container
    )
    protected val mediaLiveIndicator : ImageView? = itemView.findViewById(R.id.card_media_live_indicator)
    protected val mediaTitleDivider : View? = itemView.findViewById(R.id.card_media_title_divider)

    override fun bind(card: ShadowCard) {
        Card.getMediaItem(card)?.apply mediaItem@{

            // The holder's resourceMajor comes from the card view and is later passed to click
            // analytics and the share button.
            resourceMajor = cardView.major
            // Stored so onDetachedFromWindow can match this holder against the item the inline
            // players report as playing.
            mMediaItemId = this.id
            // The type minor combines content type, analytics ID, carousel position and item ID,
            // so two positions of the same item get different values.
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                cardAnalyticsId = card.analyticsId,
                cardPosition = card.carouselPosition,
                cardMediaItemId = this.id
            ).also { analyticsTypeMinor ->
                overrideAnalyticsTypeMinor(analyticsTypeMinor)
            }

            // Uppercasing uses the device default locale.
            if (card.style.showTitleUppercase){
                mediaTitle?.text = title.uppercase(java.util.Locale.getDefault())
            } else {
                mediaTitle?.text = title
            }
            mediaTitle?.show()
            mediaImage?.let { mediaImage ->
                // A load still pending for the previous item must not replace this one's image.
                Picasso.get().cancelRequest(mediaImage)
                // The generic bitmap for the item type stays visible if the URL is null or blank;
                // noPlaceholder stops Picasso from clearing it while the real image loads.
                mediaImage.setImageBitmap(MediaIconFactory.getGenericBitmap(context, this.type))
                fullImageUrl?.takeIf { it.isNotBlank() }?.apply {
                    Picasso.get()
                        .load(trim())
                        .noPlaceholder()
                        .into(mediaImage)
                }
            }

            mediaReadOverlay?.apply {
                // Live events leave the read overlay's visibility untouched. For example, an empty
                // id with groupId "g1" runs the task with "g1".
                if (!live_event) {
                    // Use the MediaItem ID if provided; otherwise use the group ID.
                    // Hide the overlay if both are missing.
                    (if (TextUtils.isEmpty(this@mediaItem.id)) {
                        if (TextUtils.isEmpty(groupId)) {
                            null
                        } else {
                            groupId
                        }
                    } else {
                        this@mediaItem.id
                    })?.let {
                        // The task gets the overlay view and the chosen ID; when both IDs are
                        // empty the overlay is hidden instead.
                        IsItemReadTask(this, this@BaseMediaViewHolder.context).execute(it)
                    } ?: hide()
                }
            }

            mediaAuthor?.let { mediaAuthor ->
                if (card.style.showMediaAuthor) {
                    mediaAuthor.text = this.author
                    mediaAuthor.show()
                } else {
                    mediaAuthor.hide()
                }
            }

            mediaDescription?.let {
                if (card.style.showMediaDescription) {
                    mediaDescription.text = this.description
                    mediaDescription.show()
                } else {
                    mediaDescription.hide()
                }

                // TextView.getMaxLines returns -1 when no line limit is set. With maxLines 3,
                // minLines becomes 3, so every carousel item reserves three lines.
                if (card.cardType == Card.CardType.Carousel) {
                    if (mediaDescription.maxLines != -1) {
                        mediaDescription.minLines = mediaDescription.maxLines
                    }
                }
            }

            mediaDuration?.apply {
                // Duration is shown only for video or audio with a non-zero length; a zero-length
                // video hides it.
                if ((this@mediaItem.type === MediaItem.Type.VIDEO || this@mediaItem.type === MediaItem.Type.AUDIO) && this@mediaItem.durationMillis != 0L) {
                    this.text = this@mediaItem.formattedMediaDuration
                    this.show()
                    durationTextEnabled = true
                } else {
                    this.hide()
                }
            }

            mediaLabel?.apply {
                if (card.style.showMediaTypeLabel) {
                    // Priority: an explicit style label, then "LIVE" for a live item when live
                    // cards are disabled in Config, then the default label for the type.
                    this.text = when {
                        card.style.mediaTypeIndicatorLabel.isNotBlank() -> {
                            card.style.mediaTypeIndicatorLabel
                        }
                        this@mediaItem.live_now &&
                        card.style.liveIndicatorEnabled &&
                        !Config.USE_LIVE_ASSET_MEDIA_CARDS -> {
                            "LIVE"
                        }
                        else -> {
                            // Use MediaItem.Type.toCardLabel to get default media label for card
                            MediaItem.Type.toCardLabel(this@mediaItem.type)
                        }
                    }
                    this.show()
                } else {
                    this.hide()
                }
            }

            mediaDate?.let {
                if (card.style.showDate) {
                    it.show()
                } else {
                    it.hide()
                }
            }

            mediaLiveIndicator?.apply {
                // Shown under the same live conditions as the "LIVE" label but with the opposite
                // Config flag, so only one of the two applies to a live item.
                if (live_now && card.style.liveIndicatorEnabled && Config.USE_LIVE_ASSET_MEDIA_CARDS) {
                    show()
                    liveIndicatorEnabled = true
                } else {
                    hide()
                }
            }

            mediaOverlayIcon?.apply {
                // Hiding first clears whatever icon a recycled holder showed; the icon is shown
                // again only for audio or video, and other types stay hidden.
                var handled = true
                hide()
                when (this@mediaItem.type) {
                    MediaItem.Type.AUDIO -> {
                        setImageResource(R.drawable.audio_button_alt)
                    }
                    MediaItem.Type.VIDEO -> {
                        setImageResource(R.drawable.video_play_button_alt)
                    }
                    else -> {
                        handled = false
                    }
                }
                if (handled) {
                    show()
                }
            }

            mediaSponsorImage?.apply {
                // Shown only when the trimmed sponsor URL is non-empty; otherwise hidden.
                card.style.sponsorLogoUrl.takeIf { it.trim().isNotEmpty() }?.run {
                    Picasso.get()
                        .load(card.style.sponsorLogoUrl.trim())
                        .into(this@apply)
                    show()
                } ?: hide()
            }

            provider?.apply {
                // Playback is resumed only when the audio manager is playing exactly this item and
                // all three inline views exist, so scrolling back to a playing card rebuilds its
                // controls.
                if (inlineAudioManager.isPlaying && mMediaItemId.isNotEmpty()
                    && inlineAudioManager.playingMediaItemId.equals(this@mediaItem.id)
                    && inlineMediaViewContainer != null && progressSpinner != null && spinnerContainer != null
                ) {
                    inlineMediaPlaybackPreAction()
                    // The controller view is added before the spinner frame, so the spinner
                    // becomes the later child.
                    inlineMediaViewContainer.removeAllViews()
                    inlineMediaViewContainer.addView(
                        inlineAudioManager.inflateAudioControllerView(inflater, inlineMediaViewContainer)
                    )
                    inlineMediaViewContainer.addView(spinnerContainer)
                    inlineAudioManager
                        .maintainVHInlinePlayingState(context, this@mediaItem)
                        .setShowSpinnerAction {
                            spinnerContainer?.show()
                            progressSpinner?.startAnimation()
                        }
                        .setHideSpinnerAction {
                            spinnerContainer?.hide()
                            progressSpinner?.stopAnimation()
                        }
                        .setParentActivity(activityRef)
                        .setOnPauseBehavior { inlineMediaPlaybackPauseAction() }
                        .continueInlineAudioPlayBack()
                }
            }

            // One lambda feeds the card, the image and the rounded image so all three open the
            // item the same way; the Unit return fits it to the listener type.
            val genericCardOnClickAction = { view: View ->
                handleGenericOnClickAction(this)
                Unit
            }

            setCardOnClickAction {
                genericCardOnClickAction(it)
            }

            mediaImage?.setOnClickListener {
                genericCardOnClickAction(it)
            }

            roundedCardImageView?.apply {
                setOnClickListener {
                    genericCardOnClickAction(it)
                }
            }

            cardView.isInlineVideo = card.style.inlineVideoEnabled
            inlineVideoAction = View.OnClickListener {
                // Branches are tried in order: any league other than the one tested here gets the
                // generic open; a tap on the item already playing inline does nothing; otherwise
                // inline playback starts if the container views exist.
                when {
                    PresetItemViewResolver.League.getLeague() !== PresetItemViewResolver.League.NFL -> {
                        handleGenericOnClickAction(this@mediaItem)
                    }
                    ImaInlineVideoPlayer.isPlaying && ImaInlineVideoPlayer.getPlayingMediaItemId()
                        .equals(this@mediaItem.id) -> {
                        return@OnClickListener
                    }
                    inlineMediaViewContainer != null && progressSpinner != null && spinnerContainer != null -> {
                        // The item is marked read and any inline audio is stopped before the video
                        // view is built.
                        MediaActivity.markItemAsRead(this@mediaItem, context)
                        provider?.let {
                            it.inlineAudioManager?.stopCurrentAudioPlayBackIfExists()
                        }
                        // Start a page view if this media item isn't tracked yet
                        if(!NBAMobileApplication.inlineVideosViewed.containsKey(mMediaItemId)) {
                            // If there is an inline video already playing, end its page view before playing a new one
                            NBAMobileApplication.inlineVideosViewed.entries.forEach {
                                AnalyticsManager.endPageView(NBAMobileApplication.inlineVideosViewed[it.key])
                                DLog.v("INLINE_VIDEO", "Pageview ended")
                            }
                            NBAMobileApplication.inlineVideosViewed.clear()

                            AnalyticsManager.registerCardViewClickEvent(
                                cardView.major,
                                cardView.minor,
                                cardView.typeMinor,
                                Config.APP_ID)
                            AnalyticsManager.registerMediaItemClickEvent(
                                resourceMajor,
                                resourceMinor,
                                this@mediaItem.id, null)
                            inlineAnalyticsKey = AnalyticsManager.startPageView(
                                    context.resources.getString(R.string.analytics_res_major_inline_video),
                                    mMediaItemId, null, null
                            )
                            NBAMobileApplication.inlineVideosViewed[mMediaItemId] = inlineAnalyticsKey
                            if (AdobeManager.ADOBE_ENABLED){
                                AdobeManager.trackPageView(context.resources.getString(R.string.analytics_res_major_inline_video),
                                                           null, null)
                            }
                            DLog.v("INLINE_VIDEO", "Pageview started")
                        }

                        // The pre-action runs before the container is emptied and rebuilt for the
                        // new video view.
                        inlineMediaPlaybackPreAction()
                        inlineMediaViewContainer.removeAllViews()
                        val mainVideoView = ImaVideoView(context)

                        // Match it to the container
                        val layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // MATCH_PARENT together with all four parent alignments makes the video
                        // fill the container.
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        mainVideoView.layoutParams = layoutParams

                        // The video goes in first, then the spinner frame, then the full-screen
                        // toggle, so the later children come after the video in child order.
                        inlineMediaViewContainer?.addView(mainVideoView)
                        inlineMediaViewContainer?.addView(spinnerContainer)
                        mediaFullScreenVideoToggle?.let { inlineMediaViewContainer?.addView(it) }

                        with(ImaInlineVideoPlayer) {
                            // The player is given the item, the spinner and toggle callbacks, the
                            // pause action and the views before initImaController;
                            // loadPrerollConfigAndPlay is called last.
                            init(this@mediaItem, context)
                                .setShowSpinnerBehavior { showSpinner() }
                                .setHideSpinnerBehavior { hideSpinner() }
                                .setHideFullScreenToggleBehavior { mediaFullScreenVideoToggle?.hide() }
                                .setShowFullScreenToggleBehavior { mediaFullScreenVideoToggle?.show() }
                                .setOnPauseBehavior { inlineMediaPlaybackPauseAction() }
                                .setVideoView(mainVideoView)
                                .setVideoViewContainer(inlineMediaViewContainer)
                                .initImaController().loadPrerollConfigAndPlay()
                        }
                    }
                }
            }

            // Inline audio taps currently just open the item like a normal card tap.
            inlineAudioAction = View.OnClickListener {
                handleGenericOnClickAction(this@mediaItem)
            }

            mediaFullScreenVideoToggle?.apply {
                // A listener is set only for inline-enabled videos; otherwise any listener set on
                // the toggle by an earlier bind is left in place.
                if (this@mediaItem.type === MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                    setOnClickListener {
                        // Don't end pageview when navigating to Fullscreen Activity
                        shouldEndPageView = false

                        // Handle the logic in onDetachedFromWindow()
                        this@BaseMediaViewHolder.onDetachedFromWindow()

                        this@BaseMediaViewHolder.context.startActivity(Intent(this@BaseMediaViewHolder.context, FullScreenImaVideoPlayerActivity::class.java).apply {
                            // The receiving activity must read these exact extra keys; MediaItem
                            // is put as an extra, so it must be Parcelable or Serializable.
                            putExtra(
                                    "Video player activity extra media item",
                                    this@mediaItem
                            )
                            putExtra(
                                "Video player activity extra analytics major res",
                                this@BaseMediaViewHolder.context.resources.getString(R.string.analytics_res_major_inline_video)
                            )
                            putExtra(
                                "Video player activity extra analytics minor res",
                                this@mediaItem.id
                            )
                            putExtra(
                                "Is called from Inline Player",
                                true
                            )
                        })
                    }
                }
            }

            // MediaItem Share button
            if (card.style.showShareButton && this.social.isShareable) {
                // Sharing needs both the style flag and a shareable item; either one missing hides
                // the button.
                shareButton?.setShareData(
                    item = this,
                    resourceMajor = resourceMajor,
                    resourceMinor = resourceMinor
                )
                shareButton?.show()
            } else {
                shareButton?.hide()
            }

            if (card.cardType == Card.CardType.Carousel) {
                if (mediaTitle?.maxLines != -1) {
                    mediaTitle?.minLines = mediaTitle?.maxLines ?: 2
                }
            }

            // setTypeface(tf, BOLD) derives bold from the current typeface. Passing NORMAL the
            // same way would keep an already bold typeface, so a normal variant is created first,
            // which matters when a recycled view was bolded by an earlier bind.
            if (card.style.mediaBoldDateLabel) {
                mediaDate?.apply {
                    this.setTypeface(typeface, Typeface.BOLD)
                }
            } else {
                mediaDate?.apply {
                    this.setTypeface(Typeface.create(typeface, Typeface.NORMAL))
                }
            }

            if (card.style.mediaBoldTypeIndicator) {
                mediaLabel?.apply {
                    this.setTypeface(typeface, Typeface.BOLD)
                }
            } else {
                mediaLabel?.apply {
                    this.setTypeface(Typeface.create(typeface, Typeface.NORMAL))
                }
            }

            roundedCardImageView?.apply {
                // Same reset as the main image: cancel any pending load, show the generic type
                // bitmap, then load the trimmed URL if present.
                Picasso.get().cancelRequest(this.imageView)
                this.imageView.setImageBitmap(MediaIconFactory.getGenericBitmap(this@BaseMediaViewHolder.context, this@mediaItem.type))
                fullImageUrl?.takeIf {
                    it.isNotBlank()
                }?.apply {
                    Picasso.get()
                        .load(trim())
                        .noPlaceholder()
                        .into(roundedCardImageView.imageView)
                }
                // The style radius is given in dp and converted to pixels before it is applied.
                roundedCardImageView.setRadius(
                    radius = UiUtils.dpToPixels(card.style.cardMediaThumbRadius.radiusInDp)
                )
            }

            updateStyling(card.style)

            // This runs after every show call in bind, so showText false hides all six text views
            // whatever the earlier steps decided.
            if (!card.style.showText) {
                mediaTitle?.hide()
                mediaLabel?.hide()
                mediaAuthor?.hide()
                mediaDuration?.hide()
                mediaDescription?.hide()
                mediaDate?.hide()
            }
        }
    }

    /**
     * Primary color covers the title, author and share icon tint; secondary color covers date and
     * description.
     */
    override fun updateCardPrimaryTextColor(color: Int){
        mediaTitle?.setTextColor(color)
        shareButton?.setColorFilter(color)
        mediaAuthor?.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int){
        mediaDate?.setTextColor(color)
        mediaDescription?.setTextColor(color)
    }

    /**
     * The tint color is applied to the media type label text.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        mediaLabel?.setTextColor(color)
    }

    // Convenience function, applyGradient will apply black-transparent linear gradient overlay
    // on media's title holder
    fun applyGradient() {
        val drawable: GradientDrawable = GradientDrawable()
        drawable.let {
            // GradientDrawable defaults to a top-to-bottom orientation, so the title container's
            // background is transparent at the top and black at the bottom.
            it.shape = GradientDrawable.RECTANGLE
            it.colors = intArrayOf(Color.TRANSPARENT, Color.BLACK)
        }
        mediaTitleContainer?.let {
            it.background = drawable
        }
    }

    fun updateMediaLabels(useLargeLabels: Boolean) {
        mediaLabel?.apply {
            if (useLargeLabels) {
                // TextView.setTextSize(float) uses sp, so these are 17sp and 14sp.
                mediaLabel.textSize = 17f
            }
            else {
                mediaLabel.textSize = 14f
            }
        }

    }

    /**
     * Passed to the inline video player as its spinner callbacks.
     */
    fun showSpinner() {
        spinnerContainer?.show()
        progressSpinner?.startAnimation()
    }

    fun hideSpinner() {
        spinnerContainer?.hide()
        progressSpinner?.stopAnimation()
    }

    fun handleGenericOnClickAction(mediaItem: MediaItem) {
        // The click is logged with the item's own resource major and minor, not the holder's.
        AnalyticsManager.registerMediaItemClickEvent(mediaItem.resourceMajor, mediaItem.resourceMinor, mediaItem.id, null)

        // Resolve the card's clickthrough URL if present; otherwise play the media item
        when {
            TextUtils.isEmpty(mediaItem.cardData.clickthroughURL).not() -> {
                // If the resolver singleton is null, the click does nothing beyond the analytics
                // event.
                YCUrlResolver.get()?.resolveUrl(mediaItem.cardData.clickthroughURL, context)
            }
            else -> {
                // Videos play in VOD mode
                val mediaQuery =
                    when (mediaItem.type) {
                        // Only videos get the "VOD" query; all other types pass null.
                        MediaItem.Type.VIDEO -> "VOD"
                        else -> null
                    }
                MediaActivity.playMediaItem(context, mediaItem, mediaQuery, null)
            }
        }
        // The overlay is shown right away after the click, without waiting for the read-state
        // task; live events never show it.
        if (!mediaItem.live_event && mediaReadOverlay != null) {
            // Show read overlay
            mediaReadOverlay.visibility = View.VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Inline video is stopped only if it is playing this holder's item, so detaching another
        // card does not stop it.
        if (ImaInlineVideoPlayer.isPlaying && mMediaItemId.isNotEmpty()
            && ImaInlineVideoPlayer.getPlayingMediaItemId().equals(mMediaItemId)) {
            ImaInlineVideoPlayer.stopVideoPlayBackAndReleaseResources(retainAndMaximize = false)
        }
        provider?.apply {
            inlineAudioManager.handleViewHolderDetachedAction(mMediaItemId)
        }

        // The page view ends only for the league tested here and only when shouldEndPageView is
        // true. After the full-screen toggle, the entry stays in the map.
        if (inlineMediaViewContainer != null && PresetItemViewResolver.League.getLeague() == PresetItemViewResolver.League.NFL
            && shouldEndPageView && NBAMobileApplication.inlineVideosViewed != null
            && NBAMobileApplication.inlineVideosViewed.containsKey(mMediaItemId)) {
                AnalyticsManager.endPageView(NBAMobileApplication.inlineVideosViewed[mMediaItemId])
                NBAMobileApplication.inlineVideosViewed.remove(mMediaItemId)
                DLog.v("INLINE_VIDEO", "Pageview ended")
        }
        // Reset so only the single detach triggered by the full-screen toggle skips ending the
        // page view.
        shouldEndPageView = true
        DLog.v("ViewHolder detached, clearing InlineImaVideoPlayer state")
    }
}
