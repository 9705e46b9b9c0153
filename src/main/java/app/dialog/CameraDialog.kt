/*
 * Full-screen dialog that scans barcodes continuously with a CompoundBarcodeView. It hands the
 * first decoded text to its parent fragment through CameraDialogListener and then dismisses
 * itself. The toolbar title is read from the arguments that newInstance stores, so instances must
 * be built through that factory. The scanner camera is paused and resumed along with the fragment.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.torvifen.comandi.R.id as ResourceIds
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.torvifen.comandi.R
import androidx.fragment.app.DialogFragment
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * A simple [DialogFragment] subclass.
 * Use the [CameraDialog.newInstance] factory method to
 * create an instance of this fragment.
 */

class CameraDialog : DialogFragment() {

    /**
     * Assigned in onAttach from the parent fragment. onAttach throws rather than leave it unset,
     * so it is always initialized once the dialog is attached.
     */
    private lateinit var listener: CameraDialogListener

    /**
     * Set in the initializer so the no-title full-screen style is in place before the dialog is
     * built.
     */
    init {
        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialogStyle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment can act as the listener, not the host activity. Showing this
        // dialog without such a parent fails at attach time.
        if (parentFragment !is CameraDialogListener) {
            throw RuntimeException("Parent must be an instance of CameraFragmentListener")
        }
        listener = parentFragment as CameraDialogListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_camera, container, false)
    }

    override fun onPause() {
        // Pausing the scanner whenever the fragment leaves the foreground stops camera use, and
        // onResume restarts it.
        requireView().findViewById<CompoundBarcodeView>(ResourceIds.barcodeScanner).pause()
        super.onPause()
    }

    override fun onResume() {
        requireView().findViewById<CompoundBarcodeView>(ResourceIds.barcodeScanner).resume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(ResourceIds.toolbar).title =
            requireArguments().getString(ARGS_TITLE)

        requireView().findViewById<Toolbar>(ResourceIds.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        // The changed settings are assigned back to the barcode view so that autofocus takes
        // effect for the camera.
        val settings = requireView().findViewById<CompoundBarcodeView>(ResourceIds.barcodeScanner).barcodeView.cameraSettings
        settings.isAutoFocusEnabled = true
        requireView().findViewById<CompoundBarcodeView>(ResourceIds.barcodeScanner).barcodeView.cameraSettings = settings

        // Frames keep being decoded until a result arrives. Null results are ignored, and the
        // first non-null one is delivered and closes the dialog.
        requireView().findViewById<CompoundBarcodeView>(ResourceIds.barcodeScanner).decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                if (result != null) {
                    listener.onBarcodeScanned(result.text)
                    dismiss()
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>?) {
            }
        })
    }

    interface CameraDialogListener {
        fun onBarcodeScanned(barcode: String)
    }

    companion object {

        /**
         * Key under which newInstance stores the title that onViewCreated reads.
         */
        private const val ARGS_TITLE = "com.torvifen.comandi.presentation.dialog.CameraDialog.ARGS_TITLE"

        fun newInstance(title: String): CameraDialog {

            val cameraDialog = CameraDialog()

            val args = Bundle()
            args.putString(ARGS_TITLE, title)
            cameraDialog.arguments = args

            return cameraDialog
        }
    }
}
