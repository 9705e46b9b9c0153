package di

import android.app.Application
import app.fenlevia.FenleviaClient
import app.fenlevia.FenleviaService
import dagger.Module
import dagger.Provides
import h5.q_2
import javax.inject.Singleton

/**
 * The application-wide bindings: the Application itself, the one client of the cash register and
 * the scheduler that the repositories run their database work on.
 */
@Module
class AppModule(private val application: Application) {

    @Provides
    fun provideApplication(): Application = application

    @Provides
    @Singleton
    fun provideCashRegisterService(): FenleviaService = FenleviaClient()

    @Provides
    fun provideDatabaseScheduler(): q_2 = f6.a_2.c()
}
