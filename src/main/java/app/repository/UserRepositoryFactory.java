package app.repository;

import app.dao.PermissionDao;
import app.dao.UserDao;

import io.reactivex.Scheduler;

import i6.a_2;

public final  class UserRepositoryFactory implements a_2 {
  private final a_2<Scheduler> contextProvider;

  private final a_2<UserDao> providerB;

  private final a_2<PermissionDao> providerC;

  public UserRepositoryFactory(a_2<Scheduler> contextProvider,
      a_2<UserDao> providerB, a_2<PermissionDao> providerC) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
    this.providerC = providerC;
  }

  public static  UserRepositoryFactory create(a_2<Scheduler> contextProvider,
      a_2<UserDao> providerB, a_2<PermissionDao> providerC) {
    return new UserRepositoryFactory(contextProvider, providerB, providerC);
  }

  @Override
  public UserRepository get() {
    // Each call yields a new UserRepository and caches nothing. The three values are passed by
    // position, in the order the UserRepository constructor expects.
    return new UserRepository(contextProvider.get(), providerB.get(), providerC.get());
  }
}
