/*
 * Keeps the message list in messagesLiveData and reloads it through loadMessages whenever a local
 * broadcast with action EVENT_MESSAGES_UPDATED arrives. The receiver is registered with
 * LocalBroadcastManager in init and unregistered in onCleared, so the two calls must stay paired.
 * deleteAllMessages and deleteMessage only start use-case calls and never write messagesLiveData,
 * so the list on screen changes only when a later load runs.
 */
package app.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.order.Message
import app.order2.MessageUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class MessagesViewModel(private val messageUC: MessageUseCase, private val application: Application) : ViewModel() {

    private val disposables = k5.a_2()

    private val messagesLiveData = MutableLiveData<List<Message>>()

    override fun onCleared() {
        super.onCleared()
        disposables.d()
        LocalBroadcastManager.getInstance(application).unregisterReceiver(messageReceiver)
    }

    /**
     * Must stay above init: Kotlin runs property initializers and init blocks in source order, so
     * placing this below init would register a null receiver.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadMessages()
        }
    }

    init {
        LocalBroadcastManager.getInstance(application).registerReceiver(messageReceiver,
                IntentFilter("EVENT_MESSAGES_UPDATED"))
    }

    val messages: LiveData<List<Message>>
        get() = messagesLiveData

    fun loadMessages() {
		disposables.c(
            messageUC.deleteOldMessages()
                .n(AndroidSchedulers.mainThread())
                .r { messages -> messagesLiveData.value = messages
                }
        )
    }

    fun deleteAllMessages() {
		disposables.c(messageUC.syncMessages().u())
    }

    fun deleteMessage(idMessage: String) {
		disposables.c(messageUC.updateMessageById(idMessage).u())
    }
}
