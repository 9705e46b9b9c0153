/*
 * Builds one BadgeCounts stream from a settings source and three draft sources by passing all four
 * to r_2.A, whose lambda wraps the values into BadgeCounts.
 */
package app.order2

import app.order.BadgeCounts
import data.access.DraftService
import data.access.SettingsRepository
import h5.r_2

class BadgeCountsProvider(
        private val messageRepository: SettingsRepository,
        private val orderRepository: DraftService
) {

    fun observeBadgeCounts(): r_2<BadgeCounts> {
        // The sources are listed in the same order as the lambda's parameters: getVersionNumber
        // lines up with unreadMessagesCount and getDraftTotal with invalidOrderCount, so
        // reordering one side without the other mismatches the badges.
        return r_2.A(
                messageRepository.getVersionNumber(),
                orderRepository.getDraftCount(),
                orderRepository.getPendingCount(),
                orderRepository.getDraftTotal()
        ) { unreadMessagesCount, updatedOrderCount, pendingOrderCount, invalidOrderCount ->
            BadgeCounts(unreadMessagesCount, updatedOrderCount, pendingOrderCount, invalidOrderCount)
        }
    }
}
