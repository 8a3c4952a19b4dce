/*
 * Binds notification rows and sends their taps back to a NotificationFragment. Each bind first
 * picks one of four layouts from the notification type and whether refUser is set: a follow
 * button, a price-alert placeholder, a badge, or a plain row. It then fills the avatar, name, text
 * and time, shows or hides the plus flair, and attaches DraweeHolders for any image spans in the
 * text. The fragment is held through a weak reference, and clearFragment drops it, so after that
 * every fragment call is skipped. Follow state is read from and written to the current user's
 * followingIds, so a row's button and later binds see a follow change at once.
 */
package org.pelnenex.android.activity.ui.adapter.Settings

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.DraweeHolder
import com.facebook.drawee.view.SimpleDraweeView

import java.lang.ref.WeakReference

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.model.NotificationType
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.notifications.model.NotificationDomain
import org.pelnenex.android.activity.ui.customviews.PlusFlairTextView
import org.pelnenex.android.activity.ui.fragment.notifications.NotificationFragment
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.MessageUtils
import org.pelnenex.android.activity.util.TextViewTouchListener

/**
 * theme picks the text color of the Following button: 0 gives black and any other value gives
 * white.
 */
class NotificationAdapter(fragment: NotificationFragment, private val theme: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What a tapped @user, $symbol or #hashtag in a notification's text opens. */
    interface NotificationMatchListener {
        fun onUserMatch(userName: String)
        fun onSymbolMatch(symbol: String, uriString: String)
        fun onHashtagMatch(hashtag: String)
    }

    private var notifications: List<NotificationDomain> = listOf()
    /**
     * Every callback goes through this reference, so once the fragment is collected or
     * clearFragment runs, clicks do nothing.
     */
    private var fragmentRef: WeakReference<NotificationFragment>? = null
    /**
     * One instance is set as the background of every follow button in the Follow state: a filled
     * blue rectangle with a 15dp corner radius.
     */
    private val followDrawable = GradientDrawable()
    /**
     * Shared by every button in the Following state: transparent, with a 1dp outline and a 15dp
     * corner radius.
     */
    private val followingDrawable = GradientDrawable()

    init {
        fragmentRef = WeakReference(fragment)
        
        followDrawable.apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ColorManager.STColors.BUTTON_BLUE.color)
            cornerRadius = GeneralUtils.dpToPx(15f).toFloat()
        }

        followingDrawable.apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.TRANSPARENT)
            val strokeWidth = GeneralUtils.dpToPx(1f)
            // The outline is only set if the fragment has a context when the adapter is built;
            // otherwise this drawable has no stroke.
            fragmentRef?.get()?.context?.let { context ->
                setStroke(strokeWidth, ContextCompat.getColor(context, R.color.following_stroke))
            }
            cornerRadius = GeneralUtils.dpToPx(15f).toFloat()
        }
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? NotificationViewHolder)?.drawees?.forEach { it.onAttach() }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? NotificationViewHolder)?.drawees?.forEach { it.onDetach() }
        super.onViewDetachedFromWindow(holder)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val notification = notifications[position]
        val holder = viewHolder as NotificationViewHolder

        holder.rowView.setOnClickListener {
            onNotificationClicked(notification, it)
        }

        // Follower and referral notifications that carry a user get the follow button instead of
        // the badge.
        if ((notification.notificationType == NotificationType.FOLLOWER ||
                    notification.notificationType == NotificationType.REFERRAL_SUCESSS) &&
            notification.refUser != null) {
            
            val user = notification.refUser
            holder.followButton.visibility = View.VISIBLE
            holder.badgeView.visibility = View.GONE
            holder.avatarView.visibility = View.VISIBLE
            holder.nameView.visibility = View.VISIBLE
            // The follow state is read at bind for the button, and read again at each click so the
            // click handler receives the state before that click.
            val following = isFollowing(user!!)
            setFollowState(holder.followButton, following)
            holder.followButton.setOnClickListener {
                // The state read here is the one before this click, and onFollowClicked flips it.
                onFollowClicked(user, isFollowing(user), holder, it)
            }

        } else if (notification.alert?.isNotEmpty() == true && notification.notificationType == NotificationType.GENERIC_PRICE_ALERT) {
            holder.followButton.visibility = View.GONE
            holder.badgeView.visibility = View.GONE
            holder.avatarView.setImageResource(R.drawable.notifications_image_placeholder)
            holder.nameView.visibility = View.GONE
            holder.contentView.text = notification.spannableString
            holder.timeView.text = MessageUtils.formatTimeAgo(notification.createdAt)
        }

        else if (notification.refUser != null) {
            holder.followButton.visibility = View.GONE
            holder.badgeView.visibility = View.VISIBLE
            holder.avatarView.visibility = View.VISIBLE
            holder.nameView.visibility = View.VISIBLE
            holder.badgeView.setOnClickListener {
                onAvatarClicked(notification, it)
            }
        }else{
            holder.followButton.visibility = View.GONE
            holder.badgeView.visibility = View.GONE
            holder.avatarView.visibility = View.VISIBLE
            holder.nameView.visibility = View.VISIBLE
            holder.contentView.text = notification.spannableString
            holder.timeView.text = MessageUtils.formatTimeAgo(notification.createdAt)
        }

        // Both listeners are cleared because the holder may be recycled. They are only set again
        // below when refUser and a context are present.
        holder.containerView.setOnClickListener(null)
        holder.contentView.setOnTouchListener(null)
        holder.contentView.setOnClickListener { onTextClicked(holder, notification, it) }
        // The context is null once the fragment is gone or has no context. Then the avatar, name,
        // text and time are not filled by the block below.
        val context = fragmentRef?.get()?.context
        if (notification.refUser != null && context != null) {
            val user = notification.refUser
                user?.let {
                    val thumbUrl = it.avatarUrlSsl
                    // Every occurrence of "thumb" in the URL becomes "large", so a path segment
                    // /thumb/ turns into /large/.
                    val largeUrl = thumbUrl.replace("thumb", "large")
                    val image = holder.avatarView
                    image.setImageURI(largeUrl)

                    // A 24dp corner radius on the avatar.
                    image.hierarchy.roundingParams = RoundingParams.fromCornersRadius(GeneralUtils.dpToPx(24f).toFloat())

                    image.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                    image.setPadding(0, 0, 0, 0)

                    holder.containerView.setOnClickListener {
                        onUserNameClicked(notification, it)
                    }

                    // The name is only written when userName is set.
                    if (it.userName != null) {
                        holder.nameView.text = it.userName
                    }
                    
                    holder.contentView.text = notification.spannableString
                    
                    notification.spannableString?.let {
                        // The touch listener is built from this notification's spans and handles
                        // taps on them in the text.
                        val textViewTouchListener = TextViewTouchListener(it)
                        holder.contentView.setOnTouchListener(textViewTouchListener)
                    }

                    holder.timeView.text = MessageUtils.formatTimeAgo(notification.createdAt)
                }
        }

        // A non-empty plusTier shows the flair: "life" maps to style 1 and any other tier to style
        // 0.
        if (notification?.refUser?.plusTier?.isNotEmpty() == true) {
            holder.plusFlairView.visibility = View.VISIBLE
            holder.avatarView.visibility = View.VISIBLE
            holder.nameView.visibility = View.VISIBLE
            val userTier = notification.refUser?.plusTier
            val plusStyle = if (userTier.equals("life")) 1 else 0
            holder.plusFlairView.applyStyle(plusStyle, true)
        } else {
            holder.plusFlairView.visibility = View.GONE
        }

        // Holders from the previous bind of this row are detached and dropped before the new
        // text's spans are collected, so a recycled row keeps none of the old images attached.
        for (drawee in holder.drawees) {
            drawee.onDetach()
        }
        holder.drawees.clear()

        // DraweeSpans are only looked for when the text is a SpannedString; for any other text the
        // drawees list stays empty.
        val spannedStr = holder.contentView.text as? android.text.SpannedString
        if (spannedStr != null) {
            val drawees = spannedStr.getSpans(0, holder.contentView.text.length,
                com.facebook.drawee.span.DraweeSpan::class.java)
            for (draweeSpan in drawees) {
                val draweeHolder = draweeSpan.getDraweeHolder()
                
                holder.drawees.add(draweeHolder)

                // Without this callback, image loads and animation frames inside the span would
                // not redraw the text view.
                holder.setupDraweeRefresh(draweeHolder, holder.contentView)

                draweeHolder.onAttach()

                val drawable = draweeHolder.getTopLevelDrawable()
                // A drawable with no bounds yet is sized to a square of 85% of the line height; a
                // 40px line gives 34px.
                if (drawable != null && drawable.bounds.isEmpty) {
                    val size = (holder.contentView.lineHeight * 0.85f).toInt()
                    drawable.setBounds(0, 0, size, size)
                }

                // Posting defers the redraw until after the current bind. It is skipped if the row
                // has left the window by then.
                holder.contentView.post {
                    if (holder.contentView.isAttachedToWindow) {
                        holder.contentView.invalidate()
                        holder.contentView.requestLayout()
                    }
                }
            }
        }
    }

    private fun onNotificationClicked(notification: NotificationDomain, it: View) {
        fragmentRef?.get()?.handleNotification(notification)
    }

    private fun onAvatarClicked(notification: NotificationDomain, view: View) {
        // The badge listener is only set in the branch where refUser is not null.
        fragmentRef?.get()?.showUserActions(notification.refUser!!)
    }

    private fun onUserNameClicked(notification: NotificationDomain, it: View) {
        fragmentRef?.get()?.openUserProfile(notification.refUser?.userName)
    }

    /**
     * Switches the shared button between its two looks; any button given the same state gets the
     * same drawable instance.
     */
    private fun setFollowState(textView: TextView, following: Boolean) {
        when (following) {
            false -> {
                textView.background = followDrawable
                textView.text = "Follow"
                textView.setTextColor(Color.WHITE)
            }
            true -> {
                textView.background = followingDrawable
                textView.text = "Following"

                if (theme == 0)
                    textView.setTextColor(Color.BLACK);
                else
                    textView.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * The fragment gets the new state, !following. The local followingIds is updated regardless,
     * so the next isFollowing call and the button reflect the change even if the fragment is gone.
     */
    private fun onFollowClicked(user: User, following: Boolean, holder: NotificationViewHolder, view: View) {
        
        fragmentRef?.get()?.followUser(user, !following)
        
        if (following) {
            STApplication.getCurrentUser().followingIds.remove(user.id)
        } else {
            STApplication.getCurrentUser().followingIds.add(user.id)
        }
        
        setFollowState(holder.followButton, !following)
    }

    private fun onTextClicked(holder: NotificationViewHolder, notification: NotificationDomain, view: View) {
        val textView = holder.contentView
        // Both ends are -1 when the TextView has no selection, so a tap while text is selected
        // does not open the notification.
        if (textView.selectionStart == -1 && textView.selectionEnd == -1) {
            fragmentRef?.get()?.handleNotification(notification)
        }
    }

    private fun isFollowing(refUser: User): Boolean {
        val currentUser = STApplication.getCurrentUser()
        // An empty list is created when it is missing, so contains here and add or remove in
        // onFollowClicked work on a list.
        if (currentUser.followingIds == null) {
            currentUser.followingIds = ArrayList()
        }
        return currentUser.followingIds.contains(refUser.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_item_view, parent, false)
        return NotificationViewHolder(view)
    }

    /**
     * The list reference is kept as given, and every row is rebound.
     */
    fun setNotifications(notifications: List<NotificationDomain>) {
        this.notifications = notifications
        notifyDataSetChanged()
    }

    /**
     * After this, every fragment call in this adapter is skipped.
     */
    fun clearFragment() {
        this.fragmentRef = null
    }

    inner class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The holders attached for this row's current text; they are replaced on each bind and
         * attached or detached with the window.
         */
        val drawees = mutableListOf<DraweeHolder<*>>()
        val avatarView = view.findViewById<SimpleDraweeView>(R.id.img_avatar)
        val contentView = view.findViewById<TextView>(R.id.message_text)
        val timeView = view.findViewById<TextView>(R.id.date_tv)
        val nameView = view.findViewById<TextView>(R.id.text_name)
        val rowView = view.findViewById<View>(R.id.notifications_row)
        val followButton = view.findViewById<TextView>(R.id.follow_tv)
        val badgeView = view.findViewById<ImageView>(R.id.img_badge)
        val plusFlairView = view.findViewById<PlusFlairTextView>(R.id.plus_flair)
        val containerView = view.findViewById<View>(R.id.avatar_clickable_layout)

        init {
            // Each new holder starts with the Follow look until a bind sets its state.
            followButton.background = followDrawable
        }
        
        /**
         * Points the span drawable's callback at the TextView, so the drawable's redraw and
         * scheduling requests go to that view's main-thread queue while it is attached.
         */
        fun setupDraweeRefresh(drawee: DraweeHolder<*>, textView: TextView) {
            val drawable = drawee.topLevelDrawable
            if (drawable != null) {
                drawable.callback = object : Drawable.Callback {
                    override fun invalidateDrawable(who: Drawable) {
                        if (textView.isAttachedToWindow) {
                            textView.post { invalidateView(textView) }
                        }
                    }
                    
                    // For example, when = uptime + 16 gives a 16ms delay.
                    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                        if (textView.isAttachedToWindow) {
                            // `when` is an absolute uptime, postDelayed expects a relative delay
                            textView.postDelayed(what, `when` - android.os.SystemClock.uptimeMillis())
                        }
                    }
                    
                    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                        // Removal runs even when detached, so no pending frame stays queued on the
                        // view.
                        textView.removeCallbacks(what)
                    }
                    
                    private fun invalidateView(view: TextView) {
                        if (view.isAttachedToWindow) {
                            view.invalidate()
                            view.requestLayout()
                        }
                    }
                }
            }
        }
    }
}
