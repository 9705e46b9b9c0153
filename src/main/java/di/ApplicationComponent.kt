package di

import com.torvifen.comandi.Application
import e5.b_2

/**
 * The application's component: injects the Application and hands out what it starts with.
 */
interface ApplicationComponent : b_2<Application> {
    fun initializer(): Initializer
}
