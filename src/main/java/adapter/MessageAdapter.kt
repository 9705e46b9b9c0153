/*
 * Shows messages in a RecyclerView, each row with a relative time and the text, bold while unread,
 * and passes row clicks to the MessageListener from the constructor. setMessages swaps the whole
 * list and redraws every row, and each bind reads the message at its position, so a change shows
 * only after a new list is passed in.
 */
package adapter

import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order.Message
import com.torvifen.comandi.R.id as ResourceIds
import com.torvifen.comandi.R

class MessageAdapter(private val listener: MessageListener) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    private var messages = emptyList<Message>()

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.listitem_message, parent, false)
        return MessageViewHolder(inflater, listener)
    }

    /**
     * The adapter keeps the passed list itself, so later edits to that list show only after the
     * next call here.
     */
    fun setMessages(messages: List<Message>) {
        this.messages = messages
        notifyDataSetChanged()
    }

    class MessageViewHolder(view: View, private val listener: MessageListener) : RecyclerView.ViewHolder(view) {

        private fun handleClick(message: Message, view: View) {
            listener.onMessageClick(message)
        }

        fun bind(message: Message) {
            itemView.findViewById<TextView>(ResourceIds.dateText).text = DateUtils.getRelativeTimeSpanString(message.date.time)
            itemView.findViewById<TextView>(ResourceIds.messageText).text = message.description
            // Both branches set the typeface because row views are recycled; without the else a
            // read message could keep the bold of an earlier unread one.
            if (message.isUnread) {
                itemView.findViewById<TextView>(ResourceIds.messageText).typeface = Typeface.DEFAULT_BOLD
            } else {
                itemView.findViewById<TextView>(ResourceIds.messageText).typeface = Typeface.DEFAULT
            }

            // The listener is replaced on every bind so a click reports the message now shown, not
            // one bound earlier to this recycled view.
            itemView.setOnClickListener { view -> handleClick(message, view) }
        }
    }

    interface MessageListener {
        fun onMessageClick(message: Message)
    }
}
