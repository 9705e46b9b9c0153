/*
 * Pairs a token with the list of OrderLock entries that this release-lock message body carries.
 */
package app.body

import app.message.Message.MessageBody
import api.model.OrderLock

data class ReleaseLockBody(
    val token: String,
    val locks: List<OrderLock>
) : MessageBody
