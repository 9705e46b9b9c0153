/*
 * Lists notification messages vertically; tapping a message deletes it, and the clear button
 * deletes all of them. MessagesViewModel is scoped to this fragment. loadMessages is called first
 * and messages is then observed, so every change pushes the current list into an adapter that is
 * built once with the fragment and attached in onViewCreated.
 */
package app.navigation2

import adapter.MessageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.order.Message
import app.ui.fragments.ErrorHandlingFragment
import app.viewmodel.MessagesViewModel
import com.torvifen.comandi.R
import decoration.ListDividerDecoration

class NotificationMessagesFragment : ErrorHandlingFragment() {

    private lateinit var viewModel: MessagesViewModel

    /**
     * The argument is ignored; submitMessages reads the current value from the view model.
     */
    private fun onMessagesChanged(messages: List<Message>) {
        submitMessages()
    }

    /**
     * Created when the fragment is constructed, so the same adapter is reattached each time the
     * view is recreated. A tap deletes the message by id without asking.
     */
    private val messageAdapter = MessageAdapter(object : MessageAdapter.MessageListener {
        override fun onMessageClick(message: Message) {
            viewModel.deleteMessage(message.id)
        }
    })

    private fun onClearClicked(view: View) {
        viewModel.deleteAllMessages()
    }

    /**
     * Returns while no message list has been loaded yet.
     */
    private fun submitMessages() {
        val list = viewModel.messages.value ?: return
        messageAdapter.setMessages(list)
    }

    /**
     * Refills the list after state restore if messages are already available.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        submitMessages()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(MessagesViewModel::class.java)

        viewModel.loadMessages()

        viewModel.messages.observe(viewLifecycleOwner, ::onMessagesChanged)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_notitication_messages, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The divider is inset by the medium margin, and the clear button is wired here because it
     * only exists once the view has been inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
        val divideOffset = resources.getDimensionPixelSize(R.dimen.margin_medium)
        val listDivider = ListDividerDecoration(divider, divideOffset, true, true)

        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(listDivider)
            setHasFixedSize(true)
            adapter = messageAdapter
        }

        requireView().findViewById<Button>(ResourceIds.clearButton).apply {
            setOnClickListener(::onClearClicked)
        }
    }
}
