/*
 * Supplies the Application from an AppModule: get() passes the stored module to the static
 * provideApplication, which calls the module's provideApplication and, through
 * Preconditions.checkNotNull, throws NullPointerException with the given message if that call
 * returns null.
 */
package app.di2;

import android.app.Application;
import di.AppModule;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationFactory implements Provider {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }
}
