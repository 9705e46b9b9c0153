/*
 * Carries a token, an order id and an integer course number as a wait-course print message body.
 */
package app.body

import app.message.Message.MessageBody

data class PrintWaitCourseBody(
    val token: String,
    val idOrder: String,
    val course: Int
) : MessageBody
