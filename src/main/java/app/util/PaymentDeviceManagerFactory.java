package app.util;

import android.app.Application;

public final class PaymentDeviceManagerFactory implements i6.a_2 {
	private final i6.a_2<Application> applicationProvider;

	public PaymentDeviceManagerFactory(i6.a_2<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	public static PaymentDeviceManagerFactory create(i6.a_2<Application> applicationProvider) {
		return new PaymentDeviceManagerFactory(applicationProvider);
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
