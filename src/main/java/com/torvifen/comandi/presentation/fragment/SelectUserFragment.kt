/*
 * Shows the list of users, logs one in and moves to the tables screen or back out, based on events
 * from SelectUserViewModel. onCreate builds the adapter, gets the view model, starts loading and
 * registers observers on five streams with the fragment as lifecycle owner. Tapping a user either
 * calls login directly or opens PasswordDialog, whose answer comes back through onPasswordEntered.
 * Each observer handler sets the refresh indicator or the progressLayout overlay and then updates
 * the list, navigates or shows an error. Handlers look views up with requireView on every event.
 */
package com.torvifen.comandi.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.comandi.R.id as ResourceIds
import app.dialog.PasswordDialog
import app.navigation2.TablesStatusDirections
import app.order.ConnectedCashRegister
import app.order.User
import app.ui.fragments.NavigationFragment
import app.util.Optional
import app.util.navigateSafely
import app.viewmodel.SelectUserViewModel
import adapter.UserAdapter
import com.google.android.material.snackbar.Snackbar
import com.torvifen.comandi.R
import app.fenlevia.error.DisconnectedException
import state.Result
import state.TypedResult

/**
 * Schermata selezione utente
 */
internal class SelectUserFragment : NavigationFragment(), PasswordDialog.Listener {

    /**
     * Assigned in onCreate after the adapter is built; the click listener only reads it when a row
     * is tapped, so the later assignment is already done by then.
     */
    private lateinit var viewModel: SelectUserViewModel
    /**
     * Created in onCreate rather than with the view, so the same instance and its items are
     * reattached to the RecyclerView whenever the view is rebuilt.
     */
    private lateinit var userAdapter:UserAdapter
    /**
     * Built in onViewCreated with LENGTH_INDEFINITE; it is shown for DisconnectedException list
     * errors and dismissed when the next Loading state arrives.
     */
    private lateinit var snackbarRetry:Snackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Design listener
        userAdapter = UserAdapter(object : UserAdapter.OnUserClickListener {
            override fun onItemClick(user: User) {
                // A protected user gets a dialog on childFragmentManager; this fragment implements
                // PasswordDialog.Listener, and the password comes back in onPasswordEntered, which
                // calls the two-argument login.
                if(user.isPasswordRequired){
                    //Mostro dialog di richiesta password
                    PasswordDialog.newInstance(user.id,user.username).show(childFragmentManager,"passwordDialog")
                }
                else{
                    //Login
                    viewModel.login(user.id)
                }
            }
        })
        //Viewmodel
        viewModel = ViewModelProvider(this,viewModelFactory)[SelectUserViewModel::class.java]
        //Caricamento dati iniziali
        viewModel.reload()
        // Both loads start before any observer is registered; a value already held by a LiveData
        // is delivered once its observer becomes active.
        viewModel.loadData()
        //Register observer
        viewModel.users.observe(this) { onUsersChanged(it) }
        // Owner is the fragment, not viewLifecycleOwner, so these observers stay registered across
        // view destruction and recreation.
        viewModel.userEvent.observe(this) { onUserEvent(it) }
        viewModel.tablesStatusEvent.observe(this) {onTablesStatusEvent(it)}
        viewModel.exitEvent.observe(this) { onExitEvent(it) }
        viewModel.sessionEvent.observe(this){onSessionChanged(it)}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Copies whatever users already holds into the adapter; nothing changes unless that value
        // is a Success.
        updateUserList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_select_user, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inizializzazione della view
     *  @param view -> oggetto view già inflated
     *  @param savedInstanceState -> bundle cumulativo corrente
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Toolbar
        view.findViewById<Toolbar>(ResourceIds.toolbar).inflateMenu(R.menu.menu_select_user)
        // Only menu_exit is consumed (true); any other item returns false. The logout result
        // arrives later through exitEvent.
        view.findViewById<Toolbar>(ResourceIds.toolbar).setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_exit -> {
                    viewModel.logout()
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }
        // Pull-to-refresh only calls reload; the spinner is stopped by onUsersChanged when Success
        // or Error arrives.
        view.findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout).setOnRefreshListener { viewModel.reload() }
        //Inizializzazione lista utenti
        val divider = DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL)
        // The !! throws if the separator drawable cannot be resolved.
        divider.setDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.separetor_small)!!)
        view.findViewById<RecyclerView>(ResourceIds.recyclerView).run {
            layoutManager = LinearLayoutManager(this@SelectUserFragment.context)
            // Declares that item changes do not alter the RecyclerView's own size, so it can skip
            // re-measuring itself.
            setHasFixedSize(true)
            addItemDecoration(divider)
            adapter = userAdapter
        }
        //Snackbar retry
        snackbarRetry = Snackbar.make(
            view.findViewById<CoordinatorLayout>(ResourceIds.coordinatorLayout),
            R.string.DisconnectMessage,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(R.string.Retry) { viewModel.reload() }
    }

    /**
     * Evento di sessione scaduta
     */
    override fun onSessionExpired() {
        // Only forwards to the view model; any resulting change reaches the screen through the
        // registered observers.
        viewModel.sessionExpired()
    }

    /**
     * Evento di password dell'utente
     */
    override fun onPasswordEntered(idUser: String, password: String) {
        //Login
        viewModel.login(idUser,password)
    }

    //region Observer
    /**
     * Cambiamento lista utenti
     */
    private fun onUsersChanged(result: TypedResult<List<User>>){
        // Loading turns the refresh spinner on and hides the retry bar; Success and Error both
        // turn it off, then Success refills the adapter and Error picks the retry bar or a generic
        // error.
        when(result){
            is TypedResult.Success -> {
                requireView().findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout).isRefreshing = false
                updateUserList()
            }
            is TypedResult.Loading -> {
                //Rendo visibile l'indicatore di caricamento
                requireView().findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout).isRefreshing = true
                //Nascondo la snackbar di retry
                snackbarRetry.dismiss()
            }
            is TypedResult.Error -> {
                requireView().findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout).isRefreshing = false
                when(result.throwable){
                    is DisconnectedException -> {
                        // Disconnection gets the retry bar, whose action calls reload again,
                        // instead of a one-off error message.
                        snackbarRetry.show()
                    }
                    else -> showError(result.throwable)
                }
            }
        }
    }
    /**
     * Evento di selezione dell'utente
     */
    private fun onUserEvent(result:Result){
        // Loading and Error toggle the progressLayout overlay; Success only calls resetNavigation
        // and does not change the overlay.
        when(result){
            is Result.Success -> resetNavigation()
            is Result.Loading -> {
                //Rendo visibile ProgressBar
                requireView().findViewById<FrameLayout>(ResourceIds.progressLayout).visibility = View.VISIBLE
            }
            is Result.Error -> {
                //Rendo invisibile ProgressBar
                requireView().findViewById<FrameLayout>(ResourceIds.progressLayout).visibility = View.GONE
                //Mostro l'errore
                showError(result.throwable)
            }
        }
    }
    /**
     * Evento di navigazione nella schermata dei tavoli
     */
    private fun onTablesStatusEvent(result: Result){
        // Success opens the tables screen through navigateSafely; Loading and Error drive the same
        // overlay as the login flow.
        when(result){
            is Result.Success -> {
                //Navigate
                findNavController().navigateSafely(TablesStatusDirections.actionGoToScreenTablesStatus())
            }
            is Result.Loading -> {
                //Rendo visibile ProgressBar
                requireView().findViewById<FrameLayout>(ResourceIds.progressLayout).visibility = View.VISIBLE
            }
            is Result.Error -> {
                //Rendo invisibile ProgressBar
                requireView().findViewById<FrameLayout>(ResourceIds.progressLayout).visibility = View.GONE
                //Mostro l'errore
                showError(result.throwable)
            }
        }
    }
    /**
     * Evento di uscita
     */
    private fun onExitEvent(result: Result){
        // Success leaves this screen with the action_exit navigation action, using plain navigate
        // rather than navigateSafely.
        when(result){
            is Result.Success -> {
                //Navigo fuori dai fragment per la selezione della cassa
                findNavController().navigate(R.id.action_exit)
            }
            is Result.Loading ->{
                //Rendo visibile ProgressBar
                requireView().findViewById<FrameLayout>(ResourceIds.progressLayout).visibility = View.VISIBLE
            }
            is Result.Error -> {
                //Rendo invisibile ProgressBar
                requireView().findViewById<FrameLayout>(ResourceIds.progressLayout).visibility = View.GONE
                //Mostro l'errore
                showError(result.throwable)
            }
        }
    }
    /**
     * Evento di cambiamento sessione
     */
    private fun onSessionChanged(session: Optional<*>){
        // A present session must hold a ConnectedCashRegister, otherwise the cast throws; its name
        // becomes the toolbar subtitle. An empty session shows a new DisconnectedException through
        // showError, not the retry bar.
        if(session.isPresent){
            //Aggiornamento toolbar
            requireView().findViewById<Toolbar>(ResourceIds.toolbar).subtitle = (session.get() as ConnectedCashRegister).name
        }
        else{
            showError(DisconnectedException())
        }
    }
    //endregion

    //region Handy
    private fun updateUserList(){
        //Recupero lista utenti esistenti
        val result = viewModel.users.value
        // Loading and Error values are ignored; a Success with null data clears the adapter by
        // passing an empty list.
        if(result is TypedResult.Success){
            userAdapter.setItems(result.data ?: emptyList())
        }
    }
    //endregion

}
