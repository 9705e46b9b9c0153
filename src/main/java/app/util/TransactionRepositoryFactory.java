/*
 * Provider that builds a TransactionRepository from the Application supplied by the wrapped
 * provider.
 */
package app.util;

import android.app.Application;
import javax.inject.Provider;

public final class TransactionRepositoryFactory implements Provider {
	private final Provider<Application> applicationProvider;

	public TransactionRepositoryFactory(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Static factory with the same effect as the public constructor.
	 */
	public static TransactionRepositoryFactory create(Provider<Application> applicationProvider) {
		return new TransactionRepositoryFactory(applicationProvider);
	}

	@Override 
	public TransactionRepository get() {
		// Each call creates a separate instance and queries applicationProvider again.
		return new TransactionRepository(applicationProvider.get());
	}
}
