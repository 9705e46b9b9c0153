/*
 * Scans QR codes continuously until one decodes to a JSON object with a string "address" and an
 * integer "port". It then stores them as the connection info on a SelectUserViewModel and pops the
 * back stack. That view model lives in the store of the navConfigureManually back stack entry, not
 * this fragment's, so the value outlives this screen. The scanner camera runs only between
 * onResume and onPause.
 */
package com.torvifen.comandi.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.torvifen.comandi.R.id as ResourceIds
import app.ui.fragments.NavigationFragment
import app.viewmodel.SelectUserViewModel
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.torvifen.comandi.R
import org.json.JSONException
import org.json.JSONObject

class ConfigureManuallyQrFragment : NavigationFragment() {

	/*
	 *
	 * private :: var
	 *
	 */

	private val cachedViews = mutableMapOf<Int, View>()

	/*
	 *
	 * private :: lazy var
	 *
	 */

	private val navBackStackEntry by lazy {
		// This runs on first use of the view model, so navConfigureManually must be on the back
		// stack at that point; getBackStackEntry throws IllegalArgumentException otherwise.
		val navController = findNavController()
		navController.getBackStackEntry(R.id.navConfigureManually)
	}

	/*
	 *
	 * private :: viewModel
	 *
	 */

	private val viewModel: SelectUserViewModel by createViewModelLazy(
		SelectUserViewModel::class,
		{ navBackStackEntry.viewModelStore },
		{ navBackStackEntry.defaultViewModelCreationExtras },
		{ viewModelFactory }
	)

	/*
	 *
	 * override
	 *
	 */

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_configure_manually_qr, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The cached views belong to the destroyed hierarchy, so clearing them lets the views of
		// the next onCreateView be found instead of stale ones.
		cachedViews.clear()
	}

	override fun onResume() {
		(findCachedViewById(ResourceIds.barcodeScanner) as CompoundBarcodeView).resume()
		super.onResume()
	}

	override fun onPause() {
		(findCachedViewById(ResourceIds.barcodeScanner) as CompoundBarcodeView).pause()
		super.onPause()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		//
		// setting navigation клик handler
		//

		(findCachedViewById(ResourceIds.toolbar) as Toolbar).setNavigationOnClickListener { onNavigationClicked(it) }

		//
		// enabling auto focus
		//

		with((findCachedViewById(ResourceIds.barcodeScanner) as CompoundBarcodeView).barcodeView) {
			// The settings are read, changed and assigned back, so the barcode view receives the
			// auto-focus flag.
			val settings = this.cameraSettings
			settings.isAutoFocusEnabled = true
			this.cameraSettings = settings
		}

		//
		// setting QR code listener
		//

		(findCachedViewById(ResourceIds.barcodeScanner) as CompoundBarcodeView).decodeContinuous(object : BarcodeCallback {

			override fun barcodeResult(result: BarcodeResult?) {
				if (result != null) {
					try {
						val jsonObject = JSONObject(result.text)
						val address = jsonObject.getString("address")
						val port = jsonObject.getInt("port")
						viewModel.connectionInfo = SelectUserViewModel.ConnectionInfo(address, port)
						findNavController().popBackStack()
					} catch (e: JSONException) {
						Toast.makeText(requireActivity(), "Invalid qr code format: ${result.text}", Toast.LENGTH_SHORT).show()
					}
				}
			}

			// Candidate points are ignored; the expression only calls an empty lambda and yields
			// Unit.
			override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) = ({})()
		})
	}

	//
	// looks a view up once and keeps it until the view is destroyed
	//

	fun findCachedViewById(id: Int): View? {
		// A failed lookup is not stored, so an id that was absent, or asked for before the view
		// exists, is searched again on the next call.
		var cachedView = cachedViews[id]
		if (cachedView == null) {
			cachedView = view?.findViewById<View>(id) ?: return null
			cachedViews[id] = cachedView
		}
		return cachedView
	}

	/*
	 *
	 * private :: fun (action)
	 *
	 */

	private fun onNavigationClicked(view: View) {
		onSessionExpired()
	}
}
