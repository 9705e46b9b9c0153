package di

import android.app.Application
import app.fenlevia.FenleviaClient
import app.fenlevia.FenleviaService
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import javax.inject.Singleton
import io.reactivex.schedulers.Schedulers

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
    fun provideDatabaseScheduler(): Scheduler = Schedulers.io()
}
