/*
 * Builds its component eagerly at construction by passing the application context from a
 * ContextComponent, together with the reporter, state and auth repository, to
 * CourseChoiceSkuAdapter.create.
 */
package app.component

import com.bugsnag.android.w_2
import com.bugsnag.android.x_2
import core.AuthInfoRepository
import core.CourseChoiceSkuAdapter

class ClientComponent(
        contextComponent: ContextComponent,
        reporter: w_2,
        bugsnagState: x_2,
        authInfoRepository: AuthInfoRepository) : LazyComponent() {
    val component = CourseChoiceSkuAdapter.create(
            contextComponent.appContext,
            reporter,
            bugsnagState,
            authInfoRepository)
}
