/*
 * Provider that builds a PaymentDeviceManager from the Application supplied by the wrapped
 * provider.
 */
package app.util;

import android.app.Application;
import javax.inject.Provider;

public final class PaymentDeviceManagerFactory implements Provider {
	private final Provider<Application> applicationProvider;

	public PaymentDeviceManagerFactory(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Static factory with the same effect as the public constructor.
	 */
	public static PaymentDeviceManagerFactory create(Provider<Application> applicationProvider) {
		return new PaymentDeviceManagerFactory(applicationProvider);
	}

	@Override 
	public PaymentDeviceManager get() {
		// Each call creates a separate instance and queries applicationProvider again.
		return new PaymentDeviceManager(applicationProvider.get());
	}
}
