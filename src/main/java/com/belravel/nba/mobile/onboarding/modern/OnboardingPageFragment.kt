/*
 * Shows one onboarding page passed in as a parcelable argument. newInstance stores the Page, and
 * onCreate reads it back, asks ModernOnboardingManager for its Style, and starts the page's
 * actions through the host's listener. onCreateView inflates the data-bound layout. Only when both
 * page and style are present does it apply the gradient, the HTML description, the title color, up
 * to three buttons and the skip handler. Button and skip clicks go to the listener and are logged
 * with AnalyticsManager. The listener lives only from onAttach to onDetach.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager
import com.belravel.common.android.onboarding.modern.Orientation
import com.belravel.common.android.onboarding.modern.Page
import com.belravel.common.android.onboarding.modern.Style
import com.belravel.common.android.ui.UiUtils
import com.belravel.fa.wol.R
import com.belravel.nba.mobile.onboarding.modern.listener.OnboardingPageInteractionListener
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingPageBinding

class OnboardingPageFragment : Fragment() {

    /**
     * Set once in onCreate from the arguments; every later step reads it from here.
     */
    private var page: Page? = null
    /**
     * Resolved per page by the manager; onCreateView binds nothing unless this and page are both
     * non-null.
     */
    private var style: Style? = null
    private var pageNumber: Int = 0
    /**
     * All calls on it use a safe call, so events after onDetach are dropped.
     */
    private var listener: OnboardingPageInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context the fragment attaches to must implement the listener, or attaching throws
        // IllegalStateException.
        if(context is OnboardingPageInteractionListener) {
            listener = context
        } else {
            throw IllegalStateException("Parent Activity must implement OnboardingPageInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page =  arguments?.getParcelable(ARG_PAGE)
        style = ModernOnboardingManager.getInstance().getStyleForPage(page)
        // Page actions start at creation, before any view exists, with nextPageId as the target
        // page.
        if (page!!.actions != null) {
            listener?.onLaunchActions(page!!.nextPageId, page!!.actions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentOnboardingPageBinding>(inflater, R.layout.fragment_onboarding_page, container, false)
        // If either is missing, the bare inflated layout is returned with no data, styling or
        // click handlers.
        if(page != null && style != null) {

            binding.page = page
            binding.style = style

            style?.let {
                styleGradient(binding.view, it.gradientColor)
                styleContent(binding)
            }

            setupButtons(binding)

            // Skip passes nextPageId, the same target onCreate gives the actions, and logs it
            // under the page id.
            binding.skipButton.setOnClickListener {
                listener?.onSkipClick(page?.nextPageId)
                AnalyticsManager.registerAction("ONBOARDING_SKIP", page?.id, null, null)
            }
        }
        return binding.root
    }

    private fun setupButtons(binding: FragmentOnboardingPageBinding) {

        var buttonOne: TextView =  binding.buttonOne
        // Second button depends on the page's orientation; left uninitialized for any other orientation
        lateinit var buttonTwo: TextView
        if (page?.buttonOrientation == Orientation.VERTICAL) {
            buttonTwo = binding.buttonTwo
        } else if(page?.buttonOrientation == Orientation.HORIZONTAL) {
            buttonTwo = binding.buttonTwoHorizontal
        }

        if(page!!.buttons == null) {
            binding.buttonOne.visibility = View.GONE
            binding.buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        } else {
            if(page!!.buttons == null) {
                binding.buttonOne.visibility = View.GONE
                buttonTwo.visibility = View.GONE
                binding.buttonThree.visibility = View.GONE
                return
            }
            // Each size check builds on the previous one. With one button, only button one shows
            // and two and three are hidden. With two, button two is shown again and three stays
            // hidden. With three, all show. With zero, no visibility is changed.
            if(page!!.buttons?.size!! > 0) {
                buttonOne.text = page!!.buttons?.get(0)?.text
                buttonOne.setOnClickListener {
                    // The lambda reads page.buttons again at click time, using index 0, rather
                    // than capturing the button object.
                    listener?.onButtonClick(page?.buttons?.get(0)?.targetPageId, page?.buttons?.get(0)?.actions)
                    AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(0)?.id, "ONBOARDING", page?.id)
                }

                val style = ModernOnboardingManager.getInstance().getUnselectedStyleForButton( page!!.buttons?.get(0))
                // mutate() gives this button its own drawable state, so setting the color and
                // stroke does not change other drawables loaded from the same resource.
                val background = ContextCompat.getDrawable(buttonOne.context, R.drawable.onboarding_button_background)?.mutate() as GradientDrawable
                // With no unselected style, the button keeps the background and text color it was
                // inflated with.
                style?.let {
                    styleButton(buttonOne, background, it)
                }
                buttonOne.visibility = View.VISIBLE
                buttonTwo.visibility = View.GONE
                binding.buttonThree.visibility = View.GONE
            }
            if(page!!.buttons?.size!! > 1) {
                buttonTwo.visibility = View.VISIBLE
                buttonTwo.text = page!!.buttons?.get(1)?.text
                val style = ModernOnboardingManager.getInstance().getUnselectedStyleForButton( page!!.buttons?.get(1))
                val background = ContextCompat.getDrawable(buttonTwo.context, R.drawable.onboarding_button_background)?.mutate() as GradientDrawable
                style?.let {
                    styleButton(buttonTwo, background, it)
                }
                buttonTwo.setOnClickListener {
                    listener?.onButtonClick(page?.buttons?.get(1)?.targetPageId, page?.buttons?.get(1)?.actions)
                    AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(1)?.id, "ONBOARDING", page?.id)
                }
                binding.buttonThree.visibility = View.GONE
            }
            if(page!!.buttons?.size!! > 2) {
                binding.buttonThree.visibility = View.VISIBLE
                binding.buttonThree.text = page!!.buttons?.get(2)?.text

                val style = ModernOnboardingManager.getInstance().getUnselectedStyleForButton( page!!.buttons?.get(2))
                val background = ContextCompat.getDrawable(binding.buttonThree.context, R.drawable.onboarding_button_background)?.mutate() as GradientDrawable
                style?.let {
                    styleButton(binding.buttonThree, background, it)
                }
                binding.buttonThree.setOnClickListener {
                    listener?.onButtonClick(page?.buttons?.get(2)?.targetPageId, page?.buttons?.get(2)?.actions)
                    AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(2)?.id, "ONBOARDING", page?.id)
                }
            }
        }

    }

    /**
     * Each color is parsed in its own try, so one bad or null string skips only that property. The
     * background is still assigned, with a 3 dp stroke converted to pixels.
     */
    private fun styleButton(button: TextView, background: GradientDrawable, style: Style) {
        try {
            background.setColor(Color.parseColor(style.backgroundColor))
        } catch(_:Exception){}
        try {
            background.setStroke(UiUtils.dpToPixels(3), Color.parseColor(style.borderColor))
        } catch(_:Exception){}
        try {
            button.setTextColor(Color.parseColor(style.textColor))
        } catch(_:Exception){}
        button.background = background
        button.invalidate()
    }

    private fun styleContent(binding: FragmentOnboardingPageBinding) {
        // Web View
        if(!page!!.descriptionHtml.isNullOrEmpty()) {
            // Wraps the description in a head that sets the body text color from the style and a
            // font stack. The description markup is inserted unchanged.
            val html = "<html><head><style type=\"text/css\">body{color: ${style!!.textColor}; font-family: 'San Francisco', 'Open Sans', 'Helvetica Neue', arial, sans-serif;}" +
                    "</style></head>${page!!.descriptionHtml}</html>"

            // Base64 encoding with "base64" passed to loadData makes characters such as # or % in
            // the markup reach the WebView unchanged.
            val htmlBase64 = Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            binding.contentViewHtml.loadData(htmlBase64, "text/html; charset=UTF-8", "base64")
        }

        // Applied whether or not any HTML was loaded.
        binding.contentViewHtml.setBackgroundColor(Color.TRANSPARENT)

        // Reads the style back from the binding; the title color is applied only when non-null.
        binding.style?.titleColor?.let {
            binding.title.setTextColor(Color.parseColor(it))
        }
    }

    /**
     * The gradient runs from the parsed color at the bottom to transparent at the top. A null or
     * unparseable color throws inside the try and leaves the view's background as it was.
     */
    private fun styleGradient(view: View, color: String?) {
        try {
            val colors = intArrayOf(Color.parseColor(color), Color.TRANSPARENT)
            val gradient = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
            view.background = gradient
        } catch (_:Exception) {}
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        /**
         * Used only to store the page in newInstance and read it back in onCreate.
         */
        private const val ARG_PAGE = "onboarding page fragment onboarding page argument"

        /**
         * Putting the page in arguments lets it survive recreation, since the framework restores a
         * fragment's arguments.
         */
        fun newInstance(page: Page) = OnboardingPageFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PAGE, page)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this page records another view.
        AnalyticsManager.registerAction("ONBOARDING_VIEW", page?.id, null, null)
    }
}
