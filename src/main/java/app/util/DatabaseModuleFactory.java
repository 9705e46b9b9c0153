package app.util;

import android.app.Application;

public final class DatabaseModuleFactory implements i6.a_2 {
	private final i6.a_2<Application> applicationProvider;

	public DatabaseModuleFactory(i6.a_2<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	public static DatabaseModuleFactory create(i6.a_2<Application> applicationProvider) {
		return new DatabaseModuleFactory(applicationProvider);
	}

	/**
	 * Builds a new PaymentDeviceManager on every call from the Application provider; nothing is
	 * cached between calls.
	 */
	@Override 
	public PaymentDeviceManager get() {
		return new PaymentDeviceManager(applicationProvider.get());
	}
}
