/*
 * A bottom sheet for picking attribute values that filter a SKU list, driven entirely by an
 * OrderCompileViewModel shared with the parent fragment. The order of steps matters. Injection
 * runs in onAttach, onCreate then builds the view model from the injected factory and starts
 * observing attributeList and skuQuery, and onViewCreated attaches the adapter. Ticking or
 * unticking a value is not kept locally. It goes to the view model through addAttributeValue or
 * removeAttributeValue, and when a change reaches either observed value, refreshFilter redraws the
 * list from the view model's current state.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AttributeAdapter
import app.order.Attribute
import app.order.AttributeValue
import app.ui.model.SkuListQueryUi
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel
import app.viewmodel.ViewModelFactory2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvifen.comandi.R
import e5.b_2
import e5.f_2
import dagger.android.support.AndroidSupportInjection
import f5.h_2
import javax.inject.Inject

class SkuAttributeFilterDialog : BottomSheetDialogFragment(), h_2 {

    @Inject lateinit var childFragmentInjector: f_2<Fragment>
    @Inject lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var viewModel: OrderCompileViewModel

    /**
     * The adapter exists from construction, but its callbacks touch viewModel only on user taps,
     * which happen after onCreate has assigned it.
     */
    private val attributeAdapter = AttributeAdapter(object: AttributeAdapter.AttributeValueItem {
        override fun onAttributeValueSelected(attributeValue: AttributeValue) {
            viewModel.addAttributeValue(attributeValue)
        }

        override fun onAttributeValueDeselected(attributeValue: AttributeValue) {
            viewModel.removeAttributeValue(attributeValue)
        }
    })

    /**
     * Populates the list from whatever the view model already holds. refreshFilter does nothing
     * while either value is still null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshFilter()
    }

    override fun onAttach(context: Context) {
        // Injection comes first, so viewModelFactory and childFragmentInjector are set before
        // onCreate uses the factory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // parentFragment!! means this dialog must be shown as a child of a fragment, otherwise
        // onCreate throws.
        super.onCreate(savedInstanceState)
        // The view model is shared with the parent fragment
        viewModel = ViewModelProvider(parentFragment!!, viewModelFactory).get(
                OrderCompileViewModel::class.java
        )

        // Both observers are tied to the fragment's lifecycle, not the view's. Each calls
        // refreshFilter, which rereads both values, so a change to either one redraws with the
        // latest value of the other.
        viewModel.attributeList.observe(this, this::onListChanged)
        viewModel.skuQuery.observe(this, this::onStateChanged)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_sku_filter_by_attribute, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
        listItemDecoration.setDrawable(drawable)

        requireView().findViewById<RecyclerView>(R.id.rvAttributes).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(listItemDecoration)
            adapter = attributeAdapter
        }
    }

    /**
     * Returns the injected childFragmentInjector.
     */
    override fun k(): b_2<Fragment> = childFragmentInjector

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog with a BottomSheetDialog styled by BottomSheetDialogTheme.
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        return dialog
    }

    private fun onListChanged(attributeList: List<Attribute>?) {
        refreshFilter()
    }

    private fun onStateChanged(state: SkuListQueryUi?) {
        refreshFilter()
    }

    // Shows the attributes with the values currently selected in the query
    private fun refreshFilter() {
        val attributeList = viewModel.attributeList.value
        val state = viewModel.skuQuery.value
        if(attributeList != null && state != null) {
            // Flattens the selected values of every option key into one set of strings, so the
            // adapter sees selections without their keys. For example, {"color": ["red", "blue"],
            // "size": ["M"]} becomes {"red", "blue", "M"}, and a value listed under two keys
            // appears once.
            val attributeValueSet = mutableListOf<String>()
            state.optionValueMap.values.forEach {
                attributeValueSet.addAll(it)
            }
            attributeAdapter.setItems(attributeList, attributeValueSet.toSet())
        }
    }

    companion object {
        /**
         * The dialog takes no arguments because all of its state comes from the shared view model.
         */
        fun newInstance(): SkuAttributeFilterDialog {
            return SkuAttributeFilterDialog()
        }
    }

}
