/*
 * Creates every viewmodel of the screen layer from injected javax.inject Provider instances, one
 * per class. ViewModelProvider calls create with the requested class, and create returns get()
 * from the first provider whose class matches, cast unchecked to T. Lookup is a chain of
 * isAssignableFrom tests in the written order, so that order decides the result when a request
 * matches several classes. An unlisted class ends in a RuntimeException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel
import javax.inject.Provider

/**
 * Each constructor parameter is a Provider, so a viewmodel is built only when create asks for it,
 * not when the factory itself is constructed.
 */
class ViewModelFactory2(
    private val splashViewModelProvider: Provider<SplashViewModel>,
    private val setupViewModelProvider: Provider<SelectUserViewModel>,
    private val tablesViewModelProvider: Provider<MainViewModel>,
    private val reservationViewModelProvider: Provider<ReservationViewModel>,
    private val openTableViewModelProvider: Provider<SetupOrderViewModel>,
    private val cashRegisterConnectedViewModel: Provider<CashRegisterViewModel>,
    private val orderSummaryModelProvider: Provider<OrderActionViewModel>,
    private val orderCompileViewModelProvider: Provider<OrderCompileViewModel>,
    private val productCompileViewModelProvider: Provider<ProductModifierViewModel>,
    private val menuCompileViewModelProvider: Provider<OrderEditorViewModel>,
    private val menuEntryCompileViewModelProvider: Provider<ModifierViewModel>,
    private val filterByRoomViewModelProvider: Provider<RoomViewModel>,
    private val settingsViewModelProvider: Provider<SettingsViewModel>,
    private val baseAuthenticatedViewModelProvider: Provider<AuthViewModel>,
    private val baseViewModelProvider: Provider<BugReportViewModel>,
    private val messagesViewModelProvider: Provider<MessagesViewModel>,
    private val moveOrderViewModelProvider: Provider<MoveOrderViewModel>,
    private val notificationTableStatusPendingViewModelProvider: Provider<OrderSyncViewModel>,
    private val notificationTableStatusInvalidViewModelProvider: Provider<NotificationTableStatusInvalidViewModel>,
    private val billViewModelProvider: Provider<CurrentOrderViewModel>,
    private val paymentViewModelProvider: Provider<PaymentViewModel>,
    private val mainViewModelProvider: Provider<MainViewModel2>
) : ViewModelProvider.Factory
{
	// ViewModelProvider calls create only when its store holds no viewmodel for the key yet.
	// Whether get() returns a fresh or a shared object depends on how each Provider is bound, not
	// on this method.
	override fun <T : ViewModel> create(modelClass: Class<T>): T
	{
		return when
		{
			// isAssignableFrom is true when modelClass is SplashViewModel or one of its
			// supertypes. For example, create(ViewModel::class.java) matches here first and
			// returns a SplashViewModel instead of throwing.
			modelClass.isAssignableFrom(SplashViewModel::class.java) ->
			{
				// The cast to T is unchecked. It holds because each branch returns an instance of
				// the class it just tested, and that class is assignable to modelClass.
				splashViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(SelectUserViewModel::class.java) ->
			{
				setupViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(MainViewModel::class.java) ->
			{
				tablesViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(ReservationViewModel::class.java) ->
			{
				reservationViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(SetupOrderViewModel::class.java) ->
			{
				openTableViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(CashRegisterViewModel::class.java) ->
			{
				cashRegisterConnectedViewModel.get() as T
			}

			modelClass.isAssignableFrom(OrderActionViewModel::class.java) ->
			{
				orderSummaryModelProvider.get() as T
			}

			modelClass.isAssignableFrom(OrderCompileViewModel::class.java) ->
			{
				orderCompileViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(ProductModifierViewModel::class.java) ->
			{
				productCompileViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(OrderEditorViewModel::class.java) ->
			{
				menuCompileViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(ModifierViewModel::class.java) ->
			{
				menuEntryCompileViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(RoomViewModel::class.java) ->
			{
				filterByRoomViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(SettingsViewModel::class.java) ->
			{
				settingsViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(AuthViewModel::class.java) ->
			{
				baseAuthenticatedViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(BugReportViewModel::class.java) ->
			{
				baseViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(MessagesViewModel::class.java) ->
			{
				messagesViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(MoveOrderViewModel::class.java) ->
			{
				moveOrderViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(OrderSyncViewModel::class.java) ->
			{
				notificationTableStatusPendingViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(NotificationTableStatusInvalidViewModel::class.java) ->
			{
				notificationTableStatusInvalidViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(CurrentOrderViewModel::class.java) ->
			{
				billViewModelProvider.get() as T
			}

			modelClass.isAssignableFrom(PaymentViewModel::class.java) ->
			{
				paymentViewModelProvider.get() as T
			}

			// Checked last. Because branches are tried top to bottom, a request for a type that
			// MainViewModel2 shares with any earlier class is served by the earlier branch.
			modelClass.isAssignableFrom(MainViewModel2::class.java) ->
			{
				mainViewModelProvider.get() as T
			}

			else -> throw RuntimeException("view model not match")
		}
	}
}
