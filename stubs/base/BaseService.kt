// Adapter: the app's other name for dagger.android.DaggerService.
package base

abstract class BaseService : dagger.android.DaggerService()
