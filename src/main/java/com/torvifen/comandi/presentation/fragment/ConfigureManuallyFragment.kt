/*
 * Lets the user set up a connection by typing an address and port, or by scanning a QR code once
 * the camera permission flow allows it. The input is validated on the button click before
 * SelectUserViewModel.configure is called. The view model is shared across the
 * navConfigureManually graph and answers through two LiveData streams. fields() fills the address
 * and port boxes with connection info. getState() drives a loading overlay and the error dialogs,
 * and on success it moves to the user selection screen.
 */
package com.torvifen.comandi.presentation.fragment

import adapter.CashRegisterAdapter
import android.Manifest
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.ui.fragments.NavigationFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torvifen.comandi.R
import com.torvifen.comandi.presentation.utils.PermissionResultDelegate
import app.dialog.MessageActionDialog
import app.error.VersionUnsupportedException
import java.net.ConnectException
import app.order.CashRegister
import app.navigation2.ConfigureDirections
import state.IgnoreString
import state.Result
import app.util.Optional
import app.util.navigateSafely
import app.viewmodel.SelectUserViewModel

class ConfigureManuallyFragment : NavigationFragment() {

    /**
     * Scoped to the navConfigureManually navigation graph, so other destinations in that graph get
     * this same instance while the graph is on the back stack.
     */
    private val viewModel: SelectUserViewModel by navGraphViewModels(R.id.navConfigureManually) {
        viewModelFactory
    }

    /**
     * Null until onActivityCreated creates it. Choosing a register in it forwards that register to
     * viewModel.selectCashRegister.
     */
    private var cashRegisterAdapter: CashRegisterAdapter? = null

    companion object

    /**
     * Built as a field initializer, so it exists as soon as the fragment does. The first lambda
     * navigates to the QR configuration screen, and the second shows a camera permission
     * explanation dialog tagged SHOW_RATIONALE.
     */
    private val cameraPermissionDelegate = PermissionResultDelegate<ActivityResultLauncher<String>>(
        this,
        Manifest.permission.CAMERA,
        {
            findNavController().navigateSafely(ConfigureDirections.actionGoToScreenConfigureManuallyQr())
        },
        { _ ->
            MessageActionDialog.newInstance(
                getString(R.string.CameraPermission),
                getString(R.string.CameraPermissionDescription),
                getString(R.string.Ok),
                false
            ).show(parentFragmentManager, "SHOW_RATIONALE")
        },
        IgnoreString.instance
    )

    /**
     * Read through cameraPermissionDelegate; the camera icon launches it with the CAMERA
     * permission.
     */
    private val checkPermission: ActivityResultLauncher<String> by cameraPermissionDelegate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cashRegisterAdapter = CashRegisterAdapter(object : CashRegisterAdapter.CashRegisterListener {
            override fun onCashRegisterSelected(cashRegister: CashRegister) {
                viewModel.selectCashRegister(cashRegister)
            }
        })
        // Both observers use the fragment itself as lifecycle owner and call requireView(), so
        // they rely on the view existing whenever a value is delivered.
        viewModel.getState().observe(this) {
            this.onStateChanged(it)
        }
        viewModel.fields().observe(this) {
            this.onFieldsChanged(it)
        }
    }

    private fun onFieldsChanged(it: Optional<SelectUserViewModel.ConnectionInfo>) {
        // An empty Optional leaves whatever the user typed. When a value is present, both boxes
        // are overwritten, and the Int port is shown as text, so 9100 becomes "9100".
        if (it.isPresent) {
            requireView().findViewById<TextInputEditText>(R.id.address).setText(it.get().address)
            requireView().findViewById<TextInputEditText>(R.id.port).setText(
                it.get().port.toString()
            )
        }
    }

    private fun onStateChanged(state: Result) {
        when (state) {
            is Result.Success -> {
                // Success moves on to user selection, and the loading overlay is left as it is.
                findNavController().navigateSafely(ConfigureDirections.actionGoToScreenSelectUserFirst())
            }
            is Result.Loading -> {
                requireView().findViewById<FrameLayout>(R.id.loading).visibility = View.VISIBLE
            }
            is Result.Error -> {
                requireView().findViewById<FrameLayout>(R.id.loading).visibility = View.GONE
                // The error dialog depends on the cause. VersionUnsupportedException shows the
                // incompatible version message, ConnectException shows the communication timeout
                // message, and any other throwable goes to showError.
                if (state.throwable is VersionUnsupportedException) {
                    MessageActionDialog.newInstance(
                        getString(R.string.Attention),
                        getString(R.string.IncompatibleVersion),
                        getString(R.string.Ok),
                        false,
                    ).show(parentFragmentManager, "IncompatibleVersionDialog")
                } else if (state.throwable is ConnectException) {
                    MessageActionDialog.newInstance(
                        getString(R.string.Attention),
                        getString(R.string.ErrorCommunicationTimeout),
                        getString(R.string.Ok),
                        false,
                    ).show(parentFragmentManager, "IncompatibleVersionDialog")
                } else {
                    this.showError(state.throwable)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_configure_manually, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.amb_inner_toolbar_JetPack).setNavigationOnClickListener {
            this.resetNavigation()
        }
        view.findViewById<Button>(R.id.cancel_button).setOnClickListener {
            // Both errors are cleared first, so a message from an earlier tap disappears once its
            // field becomes valid.
            view.findViewById<TextInputLayout>(R.id.address_layout).error = null
            view.findViewById<TextInputLayout>(R.id.port_layout).error = null

            if (view.findViewById<TextInputEditText>(R.id.address).text.isNullOrBlank() || !Patterns.IP_ADDRESS.matcher(
                    view.findViewById<TextInputEditText>(R.id.address).text?.toString() ?: ""
                ).matches()
            ) {
                view.findViewById<TextInputLayout>(R.id.address_layout).error =
                    getString(R.string.invalid_field)
            } else if (view.findViewById<TextInputEditText>(R.id.port).text?.toString()?.toIntOrNull() == null) {
                // Reached when the port text is empty or does not parse as an Int, such as "80a",
                // or "99999999999", which overflows Int.
                view.findViewById<TextInputLayout>(R.id.port_layout).error =
                    getString(R.string.invalid_field)
            } else {
                // The port is only checked to fit in an Int. Text that passes goes through toInt,
                // so "8080" becomes 8080.
                viewModel.configure(
                    view.findViewById<TextInputEditText>(R.id.address).text.toString(),
                    view.findViewById<TextInputEditText>(R.id.port).text!!.toString().toInt()
                )
            }
        }
        view.findViewById<ImageView>(R.id.camera_icon).setOnClickListener {
            // Starts the permission flow through the delegate rather than opening the scanner
            // directly.
            checkPermission.launch(Manifest.permission.CAMERA)
        }
    }
}
