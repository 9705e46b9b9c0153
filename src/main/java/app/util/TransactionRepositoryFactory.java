package app.util;

import android.app.Application;

public final class TransactionRepositoryFactory implements i6.a_2 {
	private final i6.a_2<Application> applicationProvider;

	public TransactionRepositoryFactory(i6.a_2<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	public static TransactionRepositoryFactory create(i6.a_2<Application> applicationProvider) {
		return new TransactionRepositoryFactory(applicationProvider);
	}

	/**
	 * Builds a new TransactionRepository on every call from the Application provider; nothing is
	 * cached between calls.
	 */
	@Override 
	public TransactionRepository get() {
		return new TransactionRepository(applicationProvider.get());
	}
}
