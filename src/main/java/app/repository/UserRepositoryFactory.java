/*
 * Supplies UserRepository instances: each get reads a Scheduler, a UserDao and a PermissionDao
 * from the three held Providers and builds a new repository, so repeated calls never share one;
 * create only forwards to the constructor.
 */
package app.repository;

import app.dao.PermissionDao;
import app.dao.UserDao;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final  class UserRepositoryFactory implements Provider {
  private final Provider<Scheduler> contextProvider;

  private final Provider<UserDao> providerB;

  private final Provider<PermissionDao> providerC;

  public UserRepositoryFactory(Provider<Scheduler> contextProvider,
      Provider<UserDao> providerB, Provider<PermissionDao> providerC) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
    this.providerC = providerC;
  }

  public static  UserRepositoryFactory create(Provider<Scheduler> contextProvider,
      Provider<UserDao> providerB, Provider<PermissionDao> providerC) {
    return new UserRepositoryFactory(contextProvider, providerB, providerC);
  }

  @Override
  public UserRepository get() {
    // Arguments follow the constructor's order: Scheduler, user DAO, then permission DAO.
    return new UserRepository(contextProvider.get(), providerB.get(), providerC.get());
  }
}
