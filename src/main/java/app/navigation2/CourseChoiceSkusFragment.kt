/*
 * Shows the SKUs for a chosen course in a grid and adds the tapped SKU to the order through
 * OrderEditorViewModel, shared via the parent fragment. setupRecyclerView builds the adapter from
 * config and settings, updateSkus fills it from getSkus, and both rerun whenever config, settings
 * or skus emit. Each add reports back through getAddSkuRequest. A stock warning or empty stock
 * opens a dialog whose extras carry the SKU id, multiplier, course id and optional price, and
 * confirming it repeats addSku with the fourth argument false instead of true. Other errors go to
 * showError.
 */
package app.navigation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.SkuAdapter2
import decoration.GridDividerDecoration
import com.torvifen.comandi.R.id as ResourceIds
import app.dialog.MessageActionDialog
import app.dialog.MessageDoubleActionDialog
import app.error.InvalidCourseValueException
import app.error.StockStatusLevelEmptyException
import app.error.StockStatusLevelWarningException
import app.format.QuantityFormatter
import app.order.Sku
import app.ui.fragments.ErrorHandlingFragment
import app.viewmodel.OrderEditorViewModel
import com.torvifen.comandi.R
import state.Result

class CourseChoiceSkusFragment : ErrorHandlingFragment(), MessageActionDialog.Listener, MessageDoubleActionDialog.Listener {

    private lateinit var viewModel: OrderEditorViewModel

    private lateinit var courseChoiceSkuAdapter: SkuAdapter2

    private fun setupRecyclerView() {

        // Both values are required: settings supplies the column count, and the adapter is
        // constructed with both.
        val selectedCourseMenu = viewModel.getConfig().value
        val settings = viewModel.getSettings().value


        if (selectedCourseMenu != null && settings != null) {

            courseChoiceSkuAdapter =
                SkuAdapter2(settings, selectedCourseMenu, object : SkuAdapter2.OnSkuClickListener {
                    override fun onItemClick(sku: Sku) {

                        // A tap with no current SKU query is ignored. Otherwise the multiplier,
                        // course id and price all come from the query's courseChoice, and this
                        // first attempt passes true.
                        viewModel.getSkuQuery().value?.let {
                            viewModel.addSku(sku.id, it.courseChoice.multiplier, it.courseChoice.idCourse , true, courseChoicePrice = it.courseChoice.price)
                        }
                    }
                })

            // compileOrderGridColumns sets the span count of both the GridLayoutManager and the
            // divider decoration, so the dividers line up with the columns.
            val spanCount = settings.compileOrderGridColumns
            val separatorHorizontalDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
            val separatorVerticalDrawable = separatorHorizontalDrawable
            val dividerItemDecoration = GridDividerDecoration(separatorHorizontalDrawable, separatorVerticalDrawable, spanCount)

            for (i in 0 until requireView().findViewById<RecyclerView>(
                ResourceIds.recyclerView).itemDecorationCount) {
                requireView().findViewById<RecyclerView>(
                    ResourceIds.recyclerView).removeItemDecorationAt(i)
            }


            // Each config or settings emission reaches this point, replacing the decoration,
            // layout manager and adapter, so a new column count is applied then.
            requireView().findViewById<RecyclerView>(
                ResourceIds.recyclerView).addItemDecoration(dividerItemDecoration)
            requireView().findViewById<RecyclerView>(
                ResourceIds.recyclerView).layoutManager = GridLayoutManager(context, spanCount)
            requireView().findViewById<RecyclerView>(
                ResourceIds.recyclerView).adapter = courseChoiceSkuAdapter


        }
    }

    private fun updateSkus() {

        val skus = viewModel.getSkus().value
        val selectedCourseMenu = viewModel.getConfig().value
        val settings= viewModel.getSettings().value

        // These are the same values setupRecyclerView needs to create courseChoiceSkuAdapter; when
        // any of them is null, the shown items stay as they were.
        if (skus != null && selectedCourseMenu != null && settings != null) {
            courseChoiceSkuAdapter.setItems(skus)
        }
    }

    /*** Android lifecycle ***/

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Builds the grid once the view exists, using whatever config and settings the view model
        // already holds.
        setupRecyclerView()
        updateSkus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment is the owner, so every fragment using that owner gets the same
        // OrderEditorViewModel instance.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(OrderEditorViewModel::class.java)
        // The config refresh is requested right after the shared view model is obtained; new
        // values arrive through the getConfig observer below.
        viewModel.refreshConfig()

        viewModel.getAddSkuRequest().observe(this) { uiState ->

            if (uiState is Result.Error) {

                // Errors are dispatched by exception type. The course-selection dialog is
                // informational: its tag has no branch in onActionSelected, so Ok only closes it.
                if(uiState.throwable is InvalidCourseValueException)
                {
                    MessageActionDialog.newInstance(title = getString(R.string.Attention), message = getString(R.string.WarningCourseSelection), action = getString(R.string.Ok), cancelable = true).show(childFragmentManager, "WarningCourseSelectionDialog")
                }
                else if(uiState.throwable is StockStatusLevelWarningException)
                {
                    // The failed request's input is cast back to AddSkuInput so the same add can
                    // be retried once the user confirms.
                    val data = (uiState.input as OrderEditorViewModel.AddSkuInput)

                    val bundle = Bundle()
                    bundle.putString("idSku", data.idSku)
                    bundle.putInt("multiplier",data.multiplier)
                    bundle.putString("idCourse", data.idCourse)
                    // The price travels as its string form; for example 4.50 becomes "4.50" and is
                    // parsed back in the dialog callbacks. A null price leaves the key absent.
                    data.courseChoicePrice?.let {
                        bundle.putString("course_choice_price", it.toString())
                    }

                    // The dialog is not cancelable, so it stays until Ok is pressed, and Ok leads
                    // to the retry in onActionSelected.
                    MessageActionDialog.newInstance(title = getString(R.string.ItemStockTitle), message = getString(
                        R.string.ItemStockWarning
                    ), action = getString(R.string.Ok), cancelable = false, extras = bundle).show(childFragmentManager, "WarningItemStockDialog")
                }
                else if(uiState.throwable is StockStatusLevelEmptyException)
                {
                    val data = (uiState.input as OrderEditorViewModel.AddSkuInput)

                    val bundle = Bundle()
                    bundle.putString("idSku", data.idSku)
                    bundle.putInt("multiplier",data.multiplier)
                    bundle.putString("idCourse", data.idCourse)
                    data.courseChoicePrice?.let {
                        bundle.putString("course_choice_price", it.toString())
                    }

                    // The message shows the incoming and outgoing quantities from the exception's
                    // stockStatus. Yes (the right action) retries the add; No (the left action)
                    // does nothing, so the SKU is not added.
                    MessageDoubleActionDialog.newInstance(title = getString(R.string.ItemStockTitle), message = getString(
                        R.string.ItemStockEmptyInOut, QuantityFormatter.formatQuantity(uiState.throwable.stockStatus.incomingQuantity), QuantityFormatter.formatQuantity(uiState.throwable.stockStatus.outgoingQuantity)
                    ), getString(R.string.No), getString(R.string.Yes), false, bundle).show(childFragmentManager, "WarningItemStockEmptyInOutDialog")
                }
                else
                {
                    // Every other error is handed to ErrorHandlingFragment's showError.
                    showError(uiState.throwable)
                }


            }
        }

        viewModel.getSkus().observe(this) {
            updateSkus()
        }

        viewModel.getConfig().observe(this) {
            setupRecyclerView()
            updateSkus()
        }

        viewModel.getSettings().observe(this) {
            setupRecyclerView()
            updateSkus()
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_course_choice_skus, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the fixed-size flag is set here; the adapter, layout manager and decoration come
        // from setupRecyclerView.
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).setHasFixedSize(true)
    }

    /*** Dialog handling ***/

    override fun onActionSelected(tag: String?, data: Bundle?) {
        // The tag must equal the one passed to show(). Only the stock-warning dialog leads to a
        // retry.
        when(tag)
        {
            "WarningItemStockDialog" ->{

                // The !! calls rely on the extras written in the getAddSkuRequest observer; a
                // missing idSku or idCourse throws.
                val idSku = data!!.getString("idSku")!!
                val multiplier = data.getInt("multiplier")
                val idCourse = data.getString("idCourse")!!
                // A missing or unparsable price yields null, so the retry is sent without a
                // course-choice price.
                val price = data.getString("course_choice_price")?.let {
                    it.toBigDecimalOrNull()
                }
                // The retry passes false where onItemClick passed true.
                viewModel.addSku(idSku,multiplier, idCourse, false, courseChoicePrice = price)
            }
        }
    }

    /**
     * This is the No button of the empty-stock dialog, so nothing is added.
     */
    override fun onLeftAction(tag: String?, data: Bundle?) {
    }

    override fun onRightAction(tag: String?, data: Bundle?) {
        when(tag)
        {
            "WarningItemStockEmptyInOutDialog" ->{

                val idSku = data!!.getString("idSku")!!
                val multiplier = data.getInt("multiplier")
                val idCourse = data.getString("idCourse")!!
                val price = data.getString("course_choice_price")?.let {
                    it.toBigDecimalOrNull()
                }
                // This is the same retry as in onActionSelected, triggered by Yes on the
                // empty-stock dialog.
                viewModel.addSku(idSku,multiplier, idCourse, false, courseChoicePrice = price)
            }
        }
    }

    companion object
}
