/*
 * Shows the categories of the selected menu in a grid. A tap becomes an item query on
 * OrderCompileViewModel, which is shared through the parent fragment. setupRecyclerView builds the
 * grid and its adapter from selectedMenu, whose compileOrderGridColumns sets the span count, and
 * rebuilds them on each selectedMenu emission. updateCategories then pushes orderTags into that
 * adapter. Both run from onViewCreated and from the observers registered in onCreate, and
 * updateCategories does nothing until an adapter exists.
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
import adapter.CategoryAdapter
import decoration.GridDividerDecoration
import com.torvifen.comandi.R.id as ResourceIds
import app.order.Category
import app.ui.fragments.ErrorHandlingFragment
import app.ui.model.ListQueryUi
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel
import com.torvifen.comandi.R

class CategoriesFragment : ErrorHandlingFragment() {

    private lateinit var viewModel: OrderCompileViewModel

    private lateinit var categoryAdapter: CategoryAdapter

    private fun setupRecyclerView() {

        // Without a selected menu nothing is built and the RecyclerView keeps no adapter; a later
        // selectedMenu emission calls this method again.
        val settings = viewModel.selectedMenu.value

        if (settings != null) {

            categoryAdapter = CategoryAdapter(settings, object : CategoryAdapter.CategoryListener {
                override fun onStarredClick() {
                    // The starred entry and each category map to different ListQueryUi variants;
                    // the fragment only sets the query on the view model.
                    viewModel.setItemQuery(ListQueryUi.ByStarred())
                }

                override fun onCategoryClick(category: Category) {
                    viewModel.setItemQuery(ListQueryUi.ByCategory(category))
                }
            })


            // With compileOrderGridColumns = 3, both the GridLayoutManager and the divider
            // decoration get 3 columns, so they have to come from the same value.
            val spanCount = settings.compileOrderGridColumns
            val separatorHorizontalDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
            // One drawable serves as both the horizontal and the vertical separator.
            val separatorVerticalDrawable = separatorHorizontalDrawable
            val dividerItemDecoration = GridDividerDecoration(separatorHorizontalDrawable, separatorVerticalDrawable, spanCount)

            for (i in 0 until requireView().findViewById<RecyclerView>(
                ResourceIds.recyclerView).itemDecorationCount) {
                requireView().findViewById<RecyclerView>(
                    ResourceIds.recyclerView).removeItemDecorationAt(i)
            }

            // Each call adds a freshly built decoration and a new GridLayoutManager, so a changed
            // column count takes effect when selectedMenu changes.
            requireView().findViewById<RecyclerView>(
                ResourceIds.recyclerView).addItemDecoration(dividerItemDecoration)
            requireView().findViewById<RecyclerView>(
                ResourceIds.recyclerView).layoutManager = GridLayoutManager(context, spanCount)
            requireView().findViewById<RecyclerView>(
                ResourceIds.recyclerView).adapter = categoryAdapter

        }
    }

    private fun updateCategories() {

        // orderTags can emit before setupRecyclerView has created the adapter, for example while
        // selectedMenu is still null; this lateinit check keeps that case from throwing.
        if(::categoryAdapter.isInitialized)
        {
            val orderTages = viewModel.orderTags.value
            val settings = viewModel.selectedMenu.value

            if (orderTages != null && settings != null) {

                categoryAdapter.setCategories(orderTages)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(OrderCompileViewModel::class.java)

        // Loading starts before the observers are registered; the loaded tags reach the adapter
        // through the orderTags observer.
        viewModel.loadOrderTags()


        // Observers owned by the fragment receive values only once it is at least started, which
        // is after onViewCreated, so requireView() inside setupRecyclerView finds a view.
        viewModel.orderTags.observe(this) {
            updateCategories()
        }

        viewModel.selectedMenu.observe(this) {
            setupRecyclerView()
            updateCategories()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_categories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).setHasFixedSize(true)
        setupRecyclerView()
        updateCategories()
    }


}
