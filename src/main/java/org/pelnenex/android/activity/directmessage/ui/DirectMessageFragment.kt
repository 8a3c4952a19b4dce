/*
 * Shows one direct-message conversation as a reversed message list, a text input with a send
 * control, and a toolbar titled with the recipient. The host sets the conversation id, recipient
 * and draft text before the view is built. They are parked in the view model on state save and
 * read back when the view is recreated. Three view-model streams feed the adapter: conversation
 * pages, send results and socket messages. The adapter's click callbacks come back here and
 * navigate through MainActivity.
 */
package org.pelnenex.android.activity.directmessage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.SingleButtonDialogFragment
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentDirectMessageDetailBinding
import org.pelnenex.android.activity.model.DirectMessage
import org.pelnenex.android.activity.directmessage.uistate.DirectMessageUIState
import org.pelnenex.android.activity.directmessage.viewModel.DirectMessageViewModel
import org.pelnenex.android.activity.model.UserProfile
import org.pelnenex.android.activity.topic.ui.TopicFragmentV2
import org.pelnenex.android.activity.util.extensions.orElseCompute

@AndroidEntryPoint
class DirectMessageFragment : Hilt_DirectMessageFragment<FragmentDirectMessageDetailBinding>(), DirectMessageAdapter.DirectMessageListener {

    private lateinit var directMessageAdapter: DirectMessageAdapter
    private val viewModel: DirectMessageViewModel by viewModels()

    @Inject
    lateinit var generalUtils: GeneralUtilsV2

    /**
     * Zero means no conversation is known; onStart then skips loading. It is only set through
     * setRecipient or when restored from the view model.
     */
    var conversationId = 0
        private set
    private var recipientName: String? = null
    private var recipientId: String? = null
    /**
     * Seed copied into the input once in setUpInputField; this field, not the live input text, is
     * what onSaveInstanceState stores.
     */
    private var draftText: String = ""

    override fun onTopicClick(topic: String) {
        val topicFragment = TopicFragmentV2.newInstance(topic)
        // Does nothing once the fragment is detached and activity is null.
        activity?.let { (it as MainActivity).showFragment(topicFragment, this, false, true, "TopicFragment") }
    }

    override fun onUserClick(userName: String?) {
        // A null user name falls through to orElseCompute, which shows a one-button failure dialog
        // instead of opening a profile.
        userName?.let { name ->
            activity?.let {
                (it as MainActivity).openUserProfile(name, fragment = this)
            }
        }.orElseCompute {
            context?.let {
                SingleButtonDialogFragment.newInstance(it.getString(R.string.Msg_FailedNavigation), it.getString(R.string.label_msg_unable_user_details), it.getString(R.string.label_OK), false, null)
                        .showNow(parentFragmentManager, "SingleButtonDialogFragment")
            }
        }
    }

    override fun onSymbolClick(symbol: String) {
        // Only a MainActivity host can open symbols; any other host ignores the click.
        when (val activity = getActivity()) {
            is MainActivity -> activity.openSymbolInFragment(symbol, this)
            else -> Unit
        }
    }

    override fun onUrlClick(url: String) {
        activity?.let { (it as MainActivity).goToBrowser(url) }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // A recreated fragment starts with empty fields, so they are reloaded from the view model
        // where onSaveInstanceState stored them. A null id falls back to 0 and a null seed to an
        // empty string. Both branches end in setUp.
        savedInstanceState?.let {
            conversationId = viewModel.getConversationId() ?: 0
            recipientName = viewModel.getUserName()
            recipientId = viewModel.getUserId()
            draftText = viewModel.getSeedText() ?: ""
            setUp()
        }.orElseCompute {
            setUp()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The arguments go to the view model rather than the Bundle; onViewReady reads them back
        // only when savedInstanceState is non-null.
        viewModel.saveConversationArgs(conversationId, recipientName, recipientId, draftText)
        super.onSaveInstanceState(outState)
    }

    private fun setUp() {
        generalUtils.logCrashlytics("DirectMessage")
        // The adapter must exist before the observers below deliver results and before
        // initializeRecyclerView attaches it.
        directMessageAdapter = DirectMessageAdapter(this, generalUtils)
        observeConversation()
        observeSendState()
        observeAddMessageState()
        setUpViews()
    }

    private fun setUpInputField() {
        binding.attachImage.setOnClickListener {
            // The attachImage view acts as the send button. It sends the current text to
            // recipientId, clears the field and hides the keyboard. The result is handled in
            // handleSendState.
            viewModel.sendDirectMessage(binding.messageInput.text.toString(), recipientId)
            binding.messageInput.setText("")
            hideKeyboard()
        }

        binding.messageInput.setText(draftText)
    }

    private fun setUpToolbar() {
        activity?.let {
            (it as AppCompatActivity).let {
                // The fragment's toolbar replaces the host's action bar until detachActionBar
                // clears it in onDestroyView.
                it.setSupportActionBar(binding.toolbar.getToolbar())
                it.supportActionBar?.let {
                    // With a recipient name the title is set and the input is focused; without one
                    // the input loses focus.
                    recipientName?.let { t ->
                        it.title = t
                        binding.messageInput.requestFocus()
                    }.orElseCompute {
                        binding.messageInput.clearFocus()
                    }
                    it.setDisplayShowTitleEnabled(true)
                    it.setDisplayShowCustomEnabled(true)
                    it.setDisplayHomeAsUpEnabled(true)
                }
            }
        }
    }

    private fun setUpViews() {
        setUpInputField()
        initializeRecyclerView()
        setUpToolbar()
    }

    private fun observeAddMessageState() {
        viewModel.getMessages().observe(viewLifecycleOwner) { handleAddMessageState(it) }
    }

    private fun handleAddMessageState(state: UIState?) {
        when (state) {
            is DirectMessageUIState.AddMessageSuccess -> {
                // With the reversed layout, position 0 sits at the bottom, so scrolling there
                // shows the newest message. The conversation is then marked read.
                directMessageAdapter.setMessages(state.response)
                binding.messagesRecycler.smoothScrollToPosition(0)
                viewModel.markMessageRead(conversationId.toString())
            }
            else -> Unit
        }
        // The wait indicator is cleared for every state, failures included, so a failed load does
        // not leave it spinning.
        binding.waitIndicator.setWaiting(false)
    }

    private fun observeConversation() {
        viewModel.getConversationResult().observe(viewLifecycleOwner) { handleConversation(it) }
    }

    private fun handleConversation(state: UIState?) {
        when (state) {
            is DirectMessageUIState.GetConversationSuccess -> {
                // Conversation pages go through updateMessages, while send and socket results go
                // through setMessages.
                directMessageAdapter.updateMessages(state.response)
            }
            else -> Unit
        }
        binding.waitIndicator.setWaiting(false)
    }

    private fun observeSendState() {
        viewModel.getSendResult().observe(viewLifecycleOwner) { handleSendState(it) }
    }

    private fun handleSendState(state: UIState?) {
        when (state) {
            is DirectMessageUIState.SendDirectMessageSuccess -> {
                directMessageAdapter.setMessages(state.response)
                binding.messagesRecycler.smoothScrollToPosition(0)
            }
            else -> Unit
        }
    }

    private fun initializeRecyclerView() {
        // Reverse layout puts adapter position 0 at the bottom of the screen.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        binding.messagesRecycler.let {
            it.layoutManager = layoutManager
            it.adapter = directMessageAdapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The list is reversed, so scrolling up toward its end loads older messages.
                    if (dy < 0) {
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItemCount = layoutManager.findFirstVisibleItemPosition()
                        // Example: with 20 items and 8 children on screen, the first visible
                        // position is 12. Since 12 + 8 = 20 reaches the total, a page load starts.
                        // An empty list never triggers one.
                        if (totalItemCount > 0 && visibleItemCount + pastVisibleItemCount >= totalItemCount) {
                            binding.waitIndicator.setWaiting(true)
                            viewModel.getConversation(conversationId.toString(), false)
                        }
                    }
                }
            })
        }
    }

    /**
     * The socket message goes through the view model, and its result reaches
     * handleAddMessageState.
     */
    fun addMessage(message: DirectMessage) {
        viewModel.addMessageFromSocket(message)
    }

    fun setRecipientInfo(userName: String?, userId: String?) {
        recipientName = userName
        recipientId = userId
    }

    /**
     * A null recipient leaves the previous name and id in place, but the conversation id is still
     * replaced.
     */
    fun setRecipient(recipient: UserProfile?, convoId: Int) {
        conversationId = convoId
        recipient?.let { user ->
            recipientName = user.userName
            recipientId = user.id.toString()
        }
    }

    fun setDraftText(seedText: String) {
        draftText = seedText
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentDirectMessageDetailBinding.inflate(inflater, container, false)

    /**
     * The activity drops its reference to this view's toolbar so it is not kept after the view is
     * gone.
     */
    private fun detachActionBar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    override fun onDestroyView() {
        hideKeyboard()
        detachActionBar()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        when (hidden) {
            true -> hideKeyboard()
            else -> Unit
        }
    }

    override fun onStart() {
        // Loading needs both a recipient name and a non-zero id. It runs on every start, so
        // returning to the fragment reloads the conversation.
        when (recipientName != null && conversationId != 0) {
            true -> {
                binding.waitIndicator.setWaiting(true)
                viewModel.getConversation(conversationId.toString(), true)
            }
            else -> Unit
        }
        super.onStart()
    }

    companion object
}
