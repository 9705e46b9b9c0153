/*
 * Shows the pending table orders held by OrderSyncViewModel in a list, and tapping a row asks the
 * view model to assign that table. onCreate gets the view model, asks it to reload orders and
 * observes three streams. Order updates refresh the adapter, while the table result and the order
 * result streams drive a loading overlay and error dialogs through the companion handlers. Two of
 * those dialogs carry the order id in their parameters, and onActionSelected cancels that order
 * when their action comes back.
 */
package app.navigation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.OrderItemDetail
import app.ui.fragments.SessionAwareFragment
import app.viewmodel.OrderSyncViewModel
import app.dialog.MessageActionDialog
import adapter.TableStatusAdapter
import decoration.ListDividerDecoration
import com.torvifen.comandi.R
import app.fenlevia.error.ApiException
import state.Result

class NotificationTableStatusPendingFragment : SessionAwareFragment() {



  /**
   * The handlers take the fragment as an explicit argument so the observers in onCreate can pass
   * each emission to them, and as companion members they can still reach its private viewModel and
   * refreshAdapter.
   */
  companion object {
    private fun viewModelOf(f: NotificationTableStatusPendingFragment) = f.viewModel
    /**
     * The emitted list is ignored here, because refreshAdapter rereads getOrders().value from the
     * view model instead.
     */
    private fun onTablesChanged(f: NotificationTableStatusPendingFragment, tables: List<OrderItemDetail>?) {
      f.refreshAdapter()

      }

    /**
     * Loading shows the overlay, and Success and Error hide it. Each branch finds the overlay
     * through requireView, which throws IllegalStateException if the fragment has no view at that
     * moment.
     */
    private fun onSyncStatusChanged(f: NotificationTableStatusPendingFragment, r: Result) {
      when (r) {
        is Result.Success -> {
          f.requireView().findViewById<FrameLayout>(R.id.fl_loading_overlay).visibility = View.GONE

        }
        is Result.Loading -> {
          f.requireView().findViewById<FrameLayout>(R.id.fl_loading_overlay).visibility = View.VISIBLE

        }
        is Result.Error -> {
          f.requireView().findViewById<FrameLayout>(R.id.fl_loading_overlay).visibility = View.GONE

          // Only an ApiException carries an error code, so every other throwable goes straight to
          // showError.
          if (r.throwable is ApiException) {
            when (r.throwable.apiError.errorCode) {
              // Code 153 ends with only the hidden overlay, and 401 opens the session-expired
              // dialog.
              153 -> {
                // overlay already hidden, nothing else to show
              }
              401 -> {
                f.showSessionExpiredDialog()
              }
              156 -> {
                // r.input is cast to SyncOrderInput, so a failure whose input has another type
                // throws ClassCastException here.
                val inputData = r.input as OrderSyncViewModel.SyncOrderInput
                val parameters = Bundle().apply {

                  // The order id travels in the dialog parameters so that onActionSelected can
                  // cancel that order.
                  putString("idOrder", inputData.idOrder)
                }
                // The tag given to this dialog equals one of the action names handled in
                // onActionSelected.
                MessageActionDialog.newInstance(f.getString(R.string.Attention), f.getString(R.string.ErrorOrderInPayment, inputData.tableName), f.getString(R.string.Ok), false, parameters)
                    .show(f.childFragmentManager, "ErrorOrderInPaymentDialog")
              }

              // Code 155 takes the same path as 156, but with the order-closed message and its own
              // tag.
              155 -> {
                val inputData = r.input as OrderSyncViewModel.SyncOrderInput
                val parameters = Bundle().apply {

                  putString("idOrder", inputData.idOrder)
                }
                MessageActionDialog.newInstance(f.getString(R.string.Attention), f.getString(R.string.ErrorOrderClosed, inputData.tableName), f.getString(R.string.Ok), false, parameters)
                    .show(f.childFragmentManager, "ErrorOrderClosedDialog")
              }
              else -> {

                f.requireView().findViewById<FrameLayout>(R.id.fl_loading_overlay).visibility = View.GONE

                f.showError(r.throwable)
              }
            }
          } else {
            f.requireView().findViewById<FrameLayout>(R.id.fl_loading_overlay).visibility = View.GONE

            f.showError(r.throwable)
          }
        }
      }
    }

    /**
     * The overlay is handled the same way as in onSyncStatusChanged, but only 401 gets special
     * treatment, and every other error, coded or not, goes to showError.
     */
    private fun onPaymentStatusChanged(f: NotificationTableStatusPendingFragment, r: Result) {
      when (r) {
        is Result.Success -> {
          f.requireView().findViewById<FrameLayout>(R.id.fl_loading_overlay).visibility = View.GONE

        }
        is Result.Loading -> {
          f.requireView().findViewById<FrameLayout>(R.id.fl_loading_overlay).visibility = View.VISIBLE

        }
        is Result.Error -> {
          f.requireView().findViewById<FrameLayout>(R.id.fl_loading_overlay).visibility = View.GONE

          if (r.throwable is ApiException) {
            when (r.throwable.apiError.errorCode) {

              401 -> {
                f.showSessionExpiredDialog()
              }
              else -> {
                f.showError(r.throwable)
              }
            }
          } else {
            f.showError(r.throwable)
          }
        }
      }
    }


  }

  /**
   * Tapping a row assigns that table by its order id and name, and idOrder!! throws if the row has
   * no order id.
   */
  private val adapter = TableStatusAdapter(R.string.Send, object : TableStatusAdapter.OnTableStatusClickListener {
    override fun onItemClick(table: OrderItemDetail) {
      viewModelOf(this@NotificationTableStatusPendingFragment).assignTable(table.idOrder!!, table.name)

    }
  })

  /**
   * Fills the adapter with any orders the view model already holds.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    refreshAdapter()
  }

  private lateinit var viewModel: OrderSyncViewModel


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this, viewModelFactory).get(OrderSyncViewModel::class.java)
    // The reload is requested before the observers attach, and LiveData still delivers its latest
    // value to each observer once the fragment is started.
    viewModel.reloadOrders()

    // With the fragment itself as owner, these subscriptions follow the fragment's lifecycle
    // rather than its view's.
    viewModel.getOrders().observe(this) { tables -> onTablesChanged(this, tables) }
    viewModel.getTableResult().observe(this) { r -> onSyncStatusChanged(this, r) }
    viewModel.getOrderResult().observe(this) { r -> onPaymentStatusChanged(this, r) }


  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_notitication_table_status_pending, container, false)

    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
    val spaceHeight = resources.getDimensionPixelSize(R.dimen.margin_medium)
    val dividerItemDecoration = ListDividerDecoration(dividerDrawable, spaceHeight, true, true)
    requireView().findViewById<RecyclerView>(R.id.rv_tables).layoutManager = LinearLayoutManager(requireContext())
    requireView().findViewById<RecyclerView>(R.id.rv_tables).addItemDecoration(dividerItemDecoration)
    requireView().findViewById<RecyclerView>(R.id.rv_tables).setHasFixedSize(true)
    // The adapter is a field, so it keeps its items when the view is recreated and is simply
    // attached again here.
    requireView().findViewById<RecyclerView>(R.id.rv_tables).adapter = adapter
  }

  /**
   * Both error dialogs lead to cancelling the order whose id they carry. params and idOrder are
   * asserted non-null, which matches the bundles built in onSyncStatusChanged, and any other
   * action falls through to the superclass.
   */
  override fun onActionSelected(action: String?, params: Bundle?) {
    when (action) {
      "ErrorOrderClosedDialog" -> {
        val orderId = params!!.getString("idOrder")!!
        viewModelOf(this).cancelOrder(orderId)
      }
      "ErrorOrderInPaymentDialog" -> {
        val orderId = params!!.getString("idOrder")!!
        viewModelOf(this).cancelOrder(orderId)
      }

      else -> {
        super.onActionSelected(action, params)
      }
    }
    }

  /**
   * A null value, such as before the first load, leaves the adapter's current items untouched.
   */
  private fun refreshAdapter() {
    val tables = viewModel.getOrders().value
    if (tables != null) {
      adapter.setItems(tables)
    }
  }


  }
