/*
 * Shows a bottom sheet list of attribute values and forwards each select or deselect straight to
 * an OrderEditorViewModel that it shares with its parent fragment. The list is rebuilt from two
 * LiveData sources, the attributes and the SKU query, whenever either one changes and once more
 * after the activity is created. A rebuild happens only when both sources hold a value. Injection
 * in onAttach must run before onCreate, because onCreate needs viewModelFactory to obtain the
 * shared view model.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.AttributeAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.order.AttributeValue
import app.viewmodel.OrderEditorViewModel
import app.viewmodel.ViewModelFactory2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvifen.comandi.R
import e5.b_2
import e5.f_2
import dagger.android.support.AndroidSupportInjection
import f5.h_2
import javax.inject.Inject

class AttributeFilterDialog : BottomSheetDialogFragment(), h_2 {

    @Inject
    lateinit var childFragmentInjector: f_2<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var viewModel: OrderEditorViewModel

    /**
     * The adapter is built when the dialog is constructed, before viewModel is assigned. Its
     * callbacks touch viewModel only when an item is tapped, and that can happen only after
     * onCreate has set it.
     */
    private val attributeAdapter = AttributeAdapter(object : AttributeAdapter.AttributeValueItem {

        override fun onAttributeValueSelected(attributeValue: AttributeValue) {
            viewModel.addAttributeValue(attributeValue)
        }

        override fun onAttributeValueDeselected(attributeValue: AttributeValue) {
            viewModel.removeAttributeValue(attributeValue)
        }
    })

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are already set when later
        // lifecycle calls use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        refreshAttributeList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the parent fragment, not to this dialog, so both share one
        // instance and the parent sees the edits made here. This line throws if the dialog has no
        // parent fragment.
        viewModel = ViewModelProvider(parentFragment!!, viewModelFactory).get(OrderEditorViewModel::class.java)

        // Both observers use the dialog as lifecycle owner, so refreshes stop once the dialog is
        // destroyed.
        viewModel.getAttributes().observe(this, Observer {
            refreshAttributeList()
        })

        viewModel.getSkuQuery().observe(this, Observer {
            refreshAttributeList()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_course_choice_sku_filter_by_attribute, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!)

        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).addItemDecoration(itemDecorator)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = attributeAdapter
    }

    override fun k(): b_2<Fragment> {
        return childFragmentInjector
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    /**
     * If either LiveData has no value yet, the adapter keeps its previous items. The selected set
     * flattens every value list in optionValueMap and removes duplicates, so the lists [a, b] and
     * [b, c] give {a, b, c}.
     */
    private fun refreshAttributeList() {
        val attributes = viewModel.getAttributes().value
        val skuQuery = viewModel.getSkuQuery().value
        if (attributes != null && skuQuery != null) {
            attributeAdapter.setItems(attributes, skuQuery.optionValueMap.values.flatMap { it }.toSet())
        }
    }

    companion object {

        fun create(): AttributeFilterDialog {
            return AttributeFilterDialog()
        }
    }
}
