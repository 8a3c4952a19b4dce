/*
 * A poll card view that turns a PollDomain into message text, vote and status lines, share and
 * comment controls, and a details section that can be expanded or collapsed. bindPoll is the entry
 * point: it drops the old DraweeHolders, gives the domain to the inherited adapter, and adds
 * cashtag spans to the message. It then collects the DraweeSpan holders from the bound text, sets
 * visibility and click listeners, and applies the stored expanded state. The expanded flag is
 * shared by applyExpansion, animateExpansion and the transition listener. The holders are detached
 * on window detach and on collapse, and attached again on window attach and after expanding.
 */
package org.pelnenex.android.activity.poll.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.facebook.drawee.span.DraweeSpan
import com.facebook.drawee.view.DraweeHolder
import com.facebook.shimmer.ShimmerFrameLayout

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.UnvotedPollLayoutV2Binding
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageAction
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageActionParam
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

/**
 * JvmOverloads generates the one-, two- and three-argument constructors. The binding property is
 * declared before init, so the layout is already inflated when setupRecycler runs.
 */
class PollViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePollView(context, attrs, defStyleAttr) {

    /**
     * Passing this with attachToParent true adds the inflated layout as a child of this view.
     */
    private val binding = UnvotedPollLayoutV2Binding.inflate(LayoutInflater.from(context), this, true)

    override fun getVoteTimeView(): AppCompatTextView = binding.voteCountTv

    override fun getRecyclerView(): RecyclerView = binding.optionsRecyclerView

    override fun getShimmerFrameLayout(): ShimmerFrameLayout = binding.shimmerLayout.shimmerFrameLayout

    /**
     * Holds one holder per DraweeSpan found in the current message text; it is emptied on every
     * bind.
     */
    val draweeHolders: MutableList<DraweeHolder<*>> = mutableListOf()
    /**
     * Starts true, is overwritten by each bindPoll, and is flipped only by animateExpansion.
     */
    private var expanded: Boolean = true
    /**
     * Records whether the bound poll has a discussion, so showResults shows the comment count
     * layout again only in that case.
     */
    private var commentCountVisible: Boolean = false

    init {
        setupRecycler(LinearLayoutManager(context))
    }

    override fun showLoading() {
        // Invisible rather than gone, so the footer keeps its space while loading.
        binding.footer.makeInvisible()
        super.showLoading()
    }

    override fun showResults() {
        super.showResults()
        binding.footer.show()
        // The comment layout is shown only if the bound poll has a discussion.
        if (commentCountVisible) {
            binding.commentCountLayout.show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // re-attach drawee holders
        for (h in draweeHolders) {
            h.onAttach()
        }
    }

    /**
     * Mirrors onAttachedToWindow, so images in the text stop while the view is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (h in draweeHolders) {
            h.onDetach()
        }
    }

    /**
     * isDiscussableComponentExpanded becomes the starting state, which is applied without
     * animation. Later taps animate from that state.
     */
    fun bindPoll(
        pollDomain: PollDomain,
        isDiscussableComponentExpanded: Boolean
    ) {
        // clean up old drawee holders
        draweeHolders.forEach { it.onDetach() }
        // The list is cleared after detaching, so a later window attach cannot restart the
        // previous poll's images.
        draweeHolders.clear()

        expanded = isDiscussableComponentExpanded
        pollAdapter.setPollDomain(pollDomain)

        // For example, a formatted count of "1.2K" and a resource of "votes" give "1.2K votes".
        val voteAndStatus = "${pollDomain.formattedVoteCount} ${resources.getString(pollDomain.voteCountRes)}"

        trimOptionViews(pollDomain.choices.size)

        // The spans go onto messageBody before it becomes the TextView's text, so the text is set
        // with the spans already in place.
        pollDomain.streamMessageWithActionParam?.let {
            setupActionSpans(it.messageBody, it.streamMessageActionParamList)
        }

        binding.timeText.text = pollDomain.streamMessageWithActionParam?.messageBody ?: pollDomain.question
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.timeText.movementMethod = LinkMovementMethod.getInstance()
        // Runs after the text is set, because it reads the spans back from the TextView.
        attachDraweeSpans()

        // An expired poll with endedTime shows POLL_ENDED_T_AGO, an expired poll without it shows
        // POLL_DETAIL_CLOSED, and an open poll shows POLL_DETAIL_TIME_LEFT with timeLeft.
        val statusText = if (pollDomain.hasExpired) {
            pollDomain.endedTime?.let { context.getString(R.string.POLL_ENDED_T_AGO, it) } ?: context.getString(R.string.POLL_DETAIL_CLOSED)
        } else {
            context.getString(R.string.POLL_DETAIL_TIME_LEFT, pollDomain.timeLeft)
        }

        val discussion = pollDomain.discussionDomain
        // When the discussion or its count is null, the let yields null. orElseCompute is then
        // given getDefaultCountText, which formats S_COMMENTS with "0".
        val commentCountText = discussion?.commentCount?.let {
            resources.getString(R.string.S_COMMENTS, it)
        }.orElseCompute { getDefaultCountText() }

        binding.voteCountTv.text = voteAndStatus
        binding.statusText.text = statusText
        // The collapsed summary joins the vote text, the comment text and the status text through
        // the TEMPLETE_COMMA_SEPARATED format.
        binding.collapsedVoteTimeTv.text = String.format(resources.getString(R.string.TEMPLETE_COMMA_SEPARATED), voteAndStatus, commentCountText, statusText)

        if (discussion != null) {
            // Share is shown only when the poll has both a discussion and a link.
            pollDomain.link?.let { link ->
                    binding.shareButton.show()
                    binding.shareButton.setOnClickListener { onShareClick(link, pollDomain) }
            }.orElseCompute { binding.shareButton.hide() }

            // The flag is set only when the layout is not already visible; otherwise it keeps its
            // earlier value.
            if (binding.commentCountLayout.visibility != View.VISIBLE) {
                commentCountVisible = true
                binding.commentCountLayout.show()
            }
            // Set on every bind, so a tap opens the poll this view now shows.
            binding.commentCountLayout.setOnClickListener { onCommentClick(pollDomain) }
            binding.subtitleText.text = discussion.commentCount
        } else {
            // With no discussion the flag is cleared, so showResults will not bring the comment
            // layout back.
            commentCountVisible = false
            binding.commentCountLayout.hide()
            binding.shareButton.hide()
        }


        applyExpansion()
        // Both carrot icons and countText toggle in either direction. The footer only expands, and
        // a tap on it does nothing when the view is already expanded.
        binding.expandedViewPollUpDownCarrotIcon.setOnClickListener { toggleExpanded() }
        binding.collapsedViewPollUpDownCarrotIcon.setOnClickListener {
            toggleExpanded()
        }
        binding.footerLayout.setOnClickListener {
            if (!expanded) toggleExpanded()
        }

        binding.countText.setOnClickListener {
            toggleExpanded()
        }

        // Runs last, so the footer and comment layout appear with their final content.
        showResults()
    }

    /**
     * Only CASHTAG params get spans, and a null body does nothing. Each start and end must lie
     * within the string, or setSpan throws.
     */
    private fun setupActionSpans(spannableString: SpannableString?, actionParams: List<StreamMessageActionParam>) {
        spannableString?.let {
            for (actionParam in actionParams) {
                if (actionParam.action == StreamMessageAction.CASHTAG) {
                    it.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The match text of this param is captured per span, so each cashtag
                            // reports its own symbol.
                            pollViewActionsListener?.onSymbolClicked(actionParam.match)
                        }

                        // Draws the link without an underline, in the same blue as the
                        // ForegroundColorSpan.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.color = context.getColor(R.color.st_blue)
                        }
                    }, actionParam.start, actionParam.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.setSpan(ForegroundColorSpan(context.getColor(R.color.st_blue)), actionParam.start, actionParam.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * For each DraweeSpan in the text, this keeps the holder, routes drawable redraws to the
     * TextView, attaches it, gives it a size if it has none, and posts a refresh.
     */
    private fun attachDraweeSpans() {
        val textView = binding.timeText
        val sp = textView.text as SpannableString
        val spans = sp.getSpans(0, textView.text.length, DraweeSpan::class.java)

        for (span in spans) {
            val holder = span.draweeHolder
            draweeHolders.add(holder)

            // Let the drawable trigger redraws of the text view
            holder.setupDraweeRefresh(textView)

            holder.onAttach()

            // Give a drawable without bounds a square size of 85% of the line height
            val drawable = holder.topLevelDrawable
            if (drawable != null && drawable.bounds.isEmpty) {
                // For example, a line height of 40 px gives 34 px square bounds.
                val size = (textView.lineHeight * 0.85f).toInt()
                drawable.setBounds(0, 0, size, size)
            }
            // Posted so the refresh happens after the current layout pass.
            textView.post { textView.invalidateIfAttached() }
        }
    }

    /**
     * Replaces the drawable's callback so that image updates redraw the TextView that hosts the
     * span.
     */
    private fun DraweeHolder<*>.setupDraweeRefresh(textView: TextView) {
        val drawable = topLevelDrawable
        drawable?.callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: android.graphics.drawable.Drawable) {
                if (textView.isAttachedToWindow) {
                    // Attachment is checked again inside the runnable, because the view may detach
                    // before it runs.
                    textView.post {
                        if (textView.isAttachedToWindow) {
                            textView.invalidate()
                            textView.requestLayout()
                        }
                    }
                }
            }

            override fun scheduleDrawable(who: android.graphics.drawable.Drawable, what: java.lang.Runnable, `when`: Long) {
                if (textView.isAttachedToWindow) {
                    // `when` is an uptime timestamp, not a delay
                    textView.handler?.postAtTime(what, `when`)
                }
            }

            override fun unscheduleDrawable(who: android.graphics.drawable.Drawable, what: java.lang.Runnable) {
                textView.removeCallbacks(what)
            }
        }
    }

    /**
     * Invalidates and re-lays out only while on a window, so a detached view does no work.
     */
    private fun AppCompatTextView.invalidateIfAttached() {
        if (isAttachedToWindow) {
            invalidate()
            requestLayout()
        }
    }

    private fun onCommentClick(pollDomain: PollDomain) {
        pollViewActionsListener?.onPollClicked(pollDomain)
    }

    private fun getDefaultCountText(): String = resources.getString(R.string.S_COMMENTS, "0")

    private fun onShareClick(link: String, pollDomain: PollDomain) {
        pollViewActionsListener?.onShareClicked(link, pollDomain)
    }

    /**
     * beginDelayedTransition is called before the layout changes, so ChangeBounds animates the
     * height change over 200 ms. The branch reads the old state, so true means the view collapses
     * now.
     */
    private fun animateExpansion() {
        val transitionSet = TransitionSet().apply {
            addTransition(ChangeBounds())
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    // The callbacks run after the flip below, so false here means the view has
                    // just collapsed and its images can stop.
                    if (!expanded) {
                        draweeHolders.forEach { it.onDetach() }
                    }
                }

                // Also sees the flipped state: true here means the view has just expanded.
                override fun onTransitionEnd(transition: Transition) {
                    // Re-attach after the layout settles
                    if (expanded) {
                        // Posted on timeText so the holders attach after the settled layout.
                        binding.timeText.post { refreshAfterTransition() }
                    }
                }

                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionCancel(transition: Transition) {}
            })
        }

        TransitionManager.beginDelayedTransition(binding.unVotedPollDetailsLayout, transitionSet)

        if (expanded) {
            (binding.unVotedPollDetailsLayout.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)
                .apply { height = 0 }.also { binding.unVotedPollDetailsLayout.layoutParams = it }
            binding.unVotedPollDetailsLayout.hide()
            binding.collapsedVoteTimeTv.show()
        } else {
            // WRAP_CONTENT lets the details take their natural height again.
            val params = (binding.unVotedPollDetailsLayout.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)
                .apply { height = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT }
            binding.unVotedPollDetailsLayout.layoutParams = params
            binding.unVotedPollDetailsLayout.show()
            binding.collapsedVoteTimeTv.hide()
        }

        // Flipped after the layout changes, so the listener and toggleExpanded see the new state.
        expanded = !expanded
        updateCarrotIcons()
    }

    private fun toggleExpanded() {
        animateExpansion()
        // Reports the state after the flip: true means the view is now expanded.
        pollViewActionsListener?.onExpandToggled(expanded)
    }

    /**
     * Applies the current state at once, with no transition. Expanding posts the attach so it runs
     * after layout, while collapsing detaches immediately.
     */
    private fun applyExpansion() {
        if (expanded) {
            val layoutParams = binding.unVotedPollDetailsLayout.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            layoutParams.height = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.unVotedPollDetailsLayout.layoutParams = layoutParams
            updateCarrotIcons()
            binding.unVotedPollDetailsLayout.show()
            binding.collapsedVoteTimeTv.hide()
            post { attachDraweeHoldersIfAttached() }
        } else {
            val layoutParams = binding.unVotedPollDetailsLayout.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            layoutParams.height = 0
            binding.unVotedPollDetailsLayout.layoutParams = layoutParams
            updateCarrotIcons()
            binding.unVotedPollDetailsLayout.hide()
            binding.collapsedVoteTimeTv.show()
            draweeHolders.forEach { it.onDetach() }
        }
    }

    private fun updateCarrotIcons() {
        if (expanded) {
            binding.expandedViewPollUpDownCarrotIcon.show()
            binding.collapsedViewPollUpDownCarrotIcon.setGone()
        } else {
            // setGone is used instead of hide here, so the hidden icon takes no space.
            binding.expandedViewPollUpDownCarrotIcon.setGone()
            binding.collapsedViewPollUpDownCarrotIcon.show()
        }
    }

    /**
     * Skips the attach if the view left the window before the posted call ran.
     */
    private fun attachDraweeHoldersIfAttached() {
        if (isAttachedToWindow) {
            draweeHolders.forEach { it.onAttach() }
        }
    }

    /**
     * Reattaches the holders and redraws the text once the expand transition has ended, but only
     * if timeText is still attached.
     */
    private fun refreshAfterTransition() {
        if (binding.timeText.isAttachedToWindow) {
            draweeHolders.forEach { it.onAttach() }
            binding.timeText.invalidate()
            binding.timeText.requestLayout()
        }
    }

    companion object
}
