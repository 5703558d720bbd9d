/*
 * Shows one onboarding page as a Fragment. newInstance stores the Page in the arguments bundle.
 * onCreate reads it back and looks up its Style from ModernOnboardingManager. onCreateView binds
 * both to a data-bound layout, paints the gradient, renders the HTML description and wires up to
 * three buttons plus a skip button. Page actions and clicks go to the hosting Activity, which must
 * implement OnboardingPageInteractionListener and is held only between onAttach and onDetach.
 * Analytics actions are registered for each view, skip and button click, keyed by page and button
 * ids.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.belravel.nba.mobileapp.databinding.FragmentWolvesOnboardingPageBinding

/**
 * A simple [Fragment] subclass.
 * Use the [WolvesOnboardingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WolvesOnboardingFragment : Fragment() {

    /**
     * Null until onCreate reads the argument; setupButtons and styleContent use page!!, which
     * holds because they run only after onCreateView's null check.
     */
    private var page: Page? = null
    private var style: Style? = null
    private var pageNumber: Int = 0
    /**
     * Set in onAttach and cleared in onDetach; every use is null-checked, so a click after detach
     * still records analytics but notifies no one.
     */
    private var listener: OnboardingPageInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so the listener is in place when onCreate launches page
        // actions; a host that does not implement the interface fails immediately.
        if (context is OnboardingPageInteractionListener) {
            listener = context
        } else {
            throw IllegalStateException("Parent Activity must implement OnboardingPageInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = arguments?.getParcelable(ARG_PAGE)
        // May return null; onCreateView then returns the inflated layout without binding anything.
        style = ModernOnboardingManager.getInstance().getStyleForPage(page)
        // page!! requires the fragment to be built through newInstance; without the argument this
        // throws a NullPointerException.
        if (page!!.actions != null && listener != null) {
            // Runs on every onCreate, so a recreated fragment launches the page's actions again.
            listener?.onLaunchActions(page!!.nextPageId, page!!.actions)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<FragmentWolvesOnboardingPageBinding>(
                inflater,
                R.layout.fragment_wolves_onboarding_page,
                container,
                false)
        // Early exit leaves the layout unbound and without click listeners.
        if (page == null || style == null) {
            return binding.root
        }

        binding.page = page
        if (style != null) {
            binding.style = style
            val root = binding.view
            styleGradient(root, style!!.gradientColor)

            styleContent(binding)
        }

        setupButtons(binding)

        // Skip sends the page's nextPageId, not a button target, and records the page id with no
        // category.
        binding.skipButton.setOnClickListener({
            if (listener != null) {
                listener?.onSkipClick(page?.nextPageId)
            }
            AnalyticsManager.registerAction(
                    "ONBOARDING_SKIP",
                    page?.id,
                    null,
                    null)
        })

        return binding.root
    }

    private fun setupButtons(binding: FragmentWolvesOnboardingPageBinding) {
        val button1 = binding.buttonOne
        // Vertical and horizontal layouts use different views for the second button; any other
        // orientation leaves button2 null.
        val button2 = if (page?.buttonOrientation == Orientation.VERTICAL) {
            binding.buttonTwo
        } else if (page?.buttonOrientation == Orientation.HORIZONTAL) {
            binding.buttonTwoHorizontal
        } else {
            null // user has 0 or 1 button, dont care
        }
        // A null list hides buttonOne, buttonTwo and buttonThree and wires nothing.
        if (page!!.buttons == null) {
            //hide all buttons
            binding.buttonOne.visibility = View.GONE
            binding.buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        } else if (page!!.buttons == null) {
            binding.buttonOne.visibility = View.GONE
            button2!!.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        } else if (page!!.buttons!!.size > 0) {
            button1.text = page!!.buttons?.get(0)?.text
            button1.setOnClickListener({
                if (listener != null) {
                    listener?.onButtonClick(page?.buttons?.get(0)?.targetPageId,
                            page?.buttons?.get(0)?.actions)
                }
                AnalyticsManager.registerAction(
                        "ONBOARDING_CLICK",
                        page?.buttons?.get(0)?.id,
                        "ONBOARDING",
                        page?.id)
            })
            val style1 = ModernOnboardingManager.getInstance()
                    .getUnselectedStyleForButton(page!!.buttons?.get(0))
            val shape = GradientDrawable()
            // A fresh 7dp-rounded drawable per button, so the buttons' colors never share drawable
            // state.
            shape.cornerRadius = UiUtils.pixelsFromDips(7, context).toFloat()
            if (style1 != null) {
                styleButton(button1, shape, style1)
            }
            button1.visibility = View.VISIBLE
            button2?.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
        }

        // With two or more buttons, button2!! requires buttonOrientation to be VERTICAL or
        // HORIZONTAL; otherwise it throws here.
        if (page!!.buttons!!.size > 1) {
            button2!!.visibility = View.VISIBLE
            button2.text = page!!.buttons?.get(1)?.text
            val style2 = ModernOnboardingManager.getInstance()
                    .getUnselectedStyleForButton(page!!.buttons?.get(1))
            val shape = GradientDrawable()
            shape.cornerRadius = UiUtils.pixelsFromDips(7, context).toFloat()
            if (style2 != null) {
                styleButton(button2, shape, style2)
            }
            button2.setOnClickListener {
                if (listener != null) {
                    listener?.onButtonClick(page?.buttons?.get(1)?.targetPageId,
                            page?.buttons?.get(1)?.actions)
                }
                AnalyticsManager.registerAction(
                        "ONBOARDING_CLICK",
                        page?.buttons?.get(1)?.id,
                        "ONBOARDING",
                        page?.id)
            }
            binding.buttonThree.visibility = View.GONE
        }
        // The third button is the same view whatever the orientation.
        if (page!!.buttons!!.size > 2) {
            binding.buttonThree.visibility = View.VISIBLE
            binding.buttonThree.text = page!!.buttons?.get(2)?.text
            val style3 = ModernOnboardingManager.getInstance()
                    .getUnselectedStyleForButton(page!!.buttons?.get(2))
            val shape = GradientDrawable()
            shape.cornerRadius = UiUtils.pixelsFromDips(7, context).toFloat()
            if (style3 != null) {
                styleButton(binding.buttonThree, shape, style3)
            }
            binding.buttonThree.setOnClickListener {
                if (listener != null) {
                    listener?.onButtonClick(page?.buttons?.get(2)?.targetPageId,
                            page?.buttons?.get(2)?.actions)
                }
                AnalyticsManager.registerAction(
                        "ONBOARDING_CLICK",
                        page?.buttons?.get(2)?.id,
                        "ONBOARDING",
                        page?.id)
            }
        }
    }

    /**
     * Each color is parsed in its own try block. A string that Color.parseColor rejects leaves
     * only that property at its default, and the remaining steps still run.
     */
    private fun styleButton(view: TextView, shape: GradientDrawable, style: Style) {
        try {
            shape.setColor(Color.parseColor(style.backgroundColor))
        } catch(e: Exception) {}
        try {
            val strokeColor = Color.parseColor(style.borderColor)
            // The border is a 3dp stroke, applied only when borderColor parses.
            shape.setStroke(UiUtils.dpToPixels(3), strokeColor)
        } catch(e: Exception) {}
        try {
            view.setTextColor(Color.parseColor(style.textColor))
        } catch(e: Exception) {}
        // The background is set even if no color parsed, so the rounded shape still replaces the
        // view's background.
        view.background = shape
        view.invalidate()
    }

    private fun styleContent(binding: FragmentWolvesOnboardingPageBinding) {
        // Rendering happens only for a non-empty description; otherwise the view's text is left as
        // it is.
        if (!page!!.descriptionHtml.isNullOrEmpty()) {
            // API 24 and above need the flags overload; older versions use the deprecated
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.contentViewHtml.text = Html.fromHtml(page!!.descriptionHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                binding.contentViewHtml.text = Html.fromHtml(page!!.descriptionHtml)
            }

            // LinkMovementMethod makes anchors in the HTML respond to taps.
            binding.contentViewHtml.movementMethod = LinkMovementMethod.getInstance()
            binding.contentViewHtml.setLinksClickable(true)
            // Links get the same color as the body text, so they are not set apart by color.
            if (style != null && style!!.textColor != null) {
                binding.contentViewHtml.setTextColor(Color.parseColor(style!!.textColor))
                binding.contentViewHtml.setLinkTextColor(Color.parseColor(style!!.textColor))
            }
        }
        binding.contentViewHtml.setBackgroundColor(Color.TRANSPARENT)
        // Reads the style through the binding, which holds the same Style set in onCreateView.
        if (binding.style?.titleColor != null) {
            binding.title.setTextColor(Color.parseColor(binding.style?.titleColor))
        }
    }

    /**
     * The drawable runs from the full color at the bottom to transparent at the top. An unparsable
     * color leaves the view's background unchanged.
     */
    private fun styleGradient(view: View, gradientColor: String) {
        try {
            val target = Color.parseColor(gradientColor)
            view.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(target, Color.TRANSPARENT))
        } catch (e: Exception) {}
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the Activity reference so the fragment does not hold it after detach.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the page records another view action.
        AnalyticsManager.registerAction(
                "ONBOARDING_VIEW",
                page?.id,
                null,
                null)
    }

    companion object {
        /**
         * The key is used only by newInstance to write the page and by onCreate to read it.
         */
        private val ARG_PAGE = "onboarding page fragment onboarding page argument"

        /**
         * Use this factory method to create a new instance of
         * this fragment for the given onboarding page.
         *
         * @param page The onboarding page to show.
         * @return A new instance of fragment WolvesOnboardingFragment.
         */
        fun newInstance(page: Page): WolvesOnboardingFragment {
            // The page goes in the arguments Bundle rather than a constructor, because the
            // framework restores arguments when it recreates the fragment.
            val fragment = WolvesOnboardingFragment()
            val args = Bundle()
            args.putParcelable(ARG_PAGE, page)
            fragment.arguments = args
            return fragment
        }
    }
}
