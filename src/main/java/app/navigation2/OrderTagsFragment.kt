/*
 * Shows the current order's tags as a horizontal row of chips and lets the user pick one tag, or
 * several in multi-select mode, reporting each change to a listener found on the parent fragment
 * or the activity. Once the view exists, the view model's current tag is observed, and each change
 * re-subscribes to the tag list. Each list emission adds chips only for tags not yet shown, and it
 * selects the chip that matches an active current tag. Clicks go through selectTag, which keeps
 * selectedTag or selectedItems in step and restyles the chip. Tags returned by the dialog come
 * back through onOrderTagSaved, which checks seats, selects the tag and saves the whole tag map to
 * the view model.
 */
package app.navigation2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.dialog.MessageActionDialog
import app.dialog.OrderTagDialogFragment
import com.torvifen.comandi.R.id as ResourceIds
import app.order.Bill
import app.order.OrderTag
import app.ui.fragments.ErrorHandlingFragment
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel
import com.torvifen.comandi.R
import state.TagColors

class OrderTagsFragment() : ErrorHandlingFragment(),
   View.OnClickListener, View.OnLongClickListener, OrderTagDialogFragment.OrderTagListener {

   // multiSelect goes in the arguments and the order is the current one, so the fragment manager
   // can create the fragment again with no arguments, after the activity is recreated.
   constructor(multiSelect: Boolean) : this() {
      arguments = Bundle().apply { putBoolean("multiSelect", multiSelect) }
   }

   /**
    * Read from the arguments on every access; requireArguments throws if the fragment was built
    * with no arguments set.
    */
   private val multiSelect: Boolean get() = requireArguments().getBoolean("multiSelect")
   /**
    * Throws if the view model's current order holds no value, so every use below assumes an order
    * is loaded.
    */
   private val order: Bill get() = orderViewModel.currentOrder.value!!

   /**
    * Single-select mode only: the one chip whose active state and styling are tracked. Reset to
    * null on each view creation.
    */
   private var selectedTag: OrderCompileViewModel.OrderTagView? = null
   private var listener: OrderTagChangeListener? = null
   private lateinit var orderViewModel: OrderCompileViewModel

   /**
    * Keyed by tag position rather than id. A tag saved with a position already present replaces
    * the earlier entry, so saveOrderTags receives one tag per position.
    */
   private val tagsById = mutableMapOf<Int, OrderTag>()
   private lateinit var currentOrderTag: OrderCompileViewModel.CurrentOrderTag
   /**
    * Multi-select mode only: the tags currently switched on. selectTag removes a tag that is
    * already present instead of adding it again.
    */
   private val selectedItems = mutableListOf<OrderCompileViewModel.OrderTagView>()

   /**
    * The chip's view tag holds the OrderTag so that onClick and onLongClick can recover it. The
    * returned components let selectTag restyle the same chip later.
    */
   private fun createTagView(orderTag: OrderTag): OrderCompileViewModel.OrderTagComponents {
      val view = LayoutInflater.from(activity).inflate(R.layout.listitem_order_tag, null) as LinearLayout

      val chipContainer: ConstraintLayout = view.findViewById(R.id.chipOrderTag)
      val orderTagText: TextView = view.findViewById(R.id.orderTagText)
      val orderTagSeats: TextView = view.findViewById(R.id.orderTagSeats)
      val orderTagSeatsNumber: TextView = view.findViewById(R.id.orderTagSeatsNumber)

      chipContainer.setOnClickListener(this)
      chipContainer.setOnLongClickListener(this)
      chipContainer.tag = orderTag
      orderTagText.text = orderTag.description
      // Seat views appear only when the tag has a seat count; otherwise they are GONE and take no
      // space.
      orderTag.seatsNumber?.let {
         orderTagSeats.visibility = View.VISIBLE
         orderTagSeatsNumber.visibility = View.VISIBLE
         orderTagSeats.text = "\uf0c0"
         orderTagSeatsNumber.text = it.toString()
      } ?: run {
         orderTagSeats.visibility = View.GONE
         orderTagSeatsNumber.visibility = View.GONE
      }

      // Without a context the chip keeps the layout's default look. The background must be a
      // GradientDrawable, or the cast throws.
      context?.let { ctx ->
         val drawable = chipContainer.background as GradientDrawable
         TagColors.applyStroke(ctx, drawable, orderTag.position)
         val tagColor = TagColors.getTagColor(ctx, orderTag.position)
         orderTagText.setTextColor(tagColor)
         orderTagSeats.setTextColor(tagColor)
         orderTagSeatsNumber.setTextColor(tagColor)

         // A stroke in the tag's colour over a transparent fill is the unselected look.
         // updateSelectedTagUi switches to a filled background when the tag is active.
         TagColors.applyTransparent(ctx, drawable)
      }

      // The chip is inflated inside a wrapper LinearLayout, and a view that still has a parent
      // cannot be added to another ViewGroup.
      if (chipContainer.parent != null) {
         (chipContainer.parent as ViewGroup).removeView(chipContainer)
      }

      this.view?.findViewById<LinearLayout>(ResourceIds.orderTagsLayout)?.addView(chipContainer)
      // The 100 ms delay gives the row time to lay out the new chip before scrolling to the right
      // edge.
      this.view?.findViewById<HorizontalScrollView>(ResourceIds.orderTagsScrollView)?.postDelayed({
         scrollToEnd()
      }, 100)
      return OrderCompileViewModel.OrderTagComponents(chipContainer, orderTagText, orderTagSeats, orderTagSeatsNumber)
   }

   private fun scrollToEnd() {
      view?.findViewById<HorizontalScrollView>(ResourceIds.orderTagsScrollView)?.fullScroll(View.FOCUS_RIGHT)
   }

   /**
    * Duplicates are checked by id against tagsById, so repeated emissions of the same list create
    * no extra chips. For example, if A and B are shown and the list A, B, C is emitted, only C is
    * added.
    */
   private fun updateOrderTags(orderTagList: List<OrderTag>?) {
      orderTagList?.forEach { orderTag ->
         // In multi-select mode a tag is shown only if one of its items is not void with no seats left
         val showTag = !multiSelect || order.orderItemList.filter { it.orderTag?.id == orderTag.id }.any { !(it.live && it.quantity - it.paidQuantity <= 0) }
         if (showTag && !tagsById.values.any { it.id == orderTag.id }) {
            tagsById[orderTag.position] = orderTag
            if (orderTag.id == currentOrderTag.orderTag.id && currentOrderTag.isActive) {
               selectTag(orderTag, createTagView(orderTag))
            } else {
               createTagView(orderTag)
            }
         }
      }
   }


   /**
    * The current tag is stored first because updateOrderTags reads it. Removing the old observers
    * keeps a single observer on the tag list; otherwise each current-tag change would add another
    * observer, and every emission would run onOrderTagsChanged once per observer.
    */
   private fun onCurrentOrderTagChanged(orderTag: OrderCompileViewModel.CurrentOrderTag) {
      this.currentOrderTag = orderTag
      orderViewModel.getOrderTagsList().removeObservers(viewLifecycleOwner)
      orderViewModel.getOrderTagsList().observe(viewLifecycleOwner) { orderTagList -> onOrderTagsChanged(orderTagList) }
   }

   private fun onOrderTagsChanged(orderTagList: List<OrderTag>?) {
      val labelNoTags = requireView().findViewById<TextView>(ResourceIds.labelNoTags)
      // The empty label appears only in single mode with a null or empty list; multi-select always
      // hides it.
      labelNoTags.visibility = if (!multiSelect && orderTagList.isNullOrEmpty()) View.VISIBLE else View.GONE
      updateOrderTags(orderTagList)
   }

   /**
    * The parent fragment takes precedence over the activity. If neither implements the interface,
    * listener stays null and no changes are reported.
    */
   override fun onAttach(context: Context) {
      super.onAttach(context)

      if (parentFragment is OrderTagChangeListener) {
         listener = parentFragment as OrderTagChangeListener
      } else if (context is OrderTagChangeListener) {
         listener = context
      }
   }

   /**
    * Reports the item through the listener only when toCurrentOrderTag yields a value, then
    * restyles its chip.
    */
   private fun selectItem(item: OrderCompileViewModel.OrderTagView?) {
      selectedTag = item
      item?.toCurrentOrderTag()?.let { listener?.onOrderTagChanged(it) }
      updateSelectedTagUi()
   }

   /**
    * Restyles only the chip held in selectedTag: an active tag gets a filled colour and white
    * text, and an inactive one returns to the outlined look. The text and seats are rewritten too,
    * so values edited in the dialog appear on the existing chip.
    */
   private fun updateSelectedTagUi() {
      context?.let { ctx ->
         selectedTag?.let {
            val drawable = it.button.container.background as GradientDrawable
            if (it.isActive) {
               TagColors.applyColor(ctx, drawable, it.orderTag.position)
               it.button.description.setTextColor(Color.WHITE)
               it.button.seatsNumber.setTextColor(Color.WHITE)
               it.button.seatsIcon.setTextColor(Color.WHITE)
            } else {
               TagColors.applyTransparent(ctx, drawable)
               TagColors.applyStroke(ctx, drawable, it.orderTag.position)
               val tagColor = TagColors.getTagColor(ctx, it.orderTag.position)
               it.button.description.setTextColor(tagColor)
               it.button.seatsNumber.setTextColor(tagColor)
               it.button.seatsIcon.setTextColor(tagColor)
            }
            it.button.description.text = it.orderTag.description
            it.orderTag.seatsNumber?.let { seats ->
               it.button.seatsNumber.visibility = View.VISIBLE
               it.button.seatsIcon.visibility = View.VISIBLE
               it.button.seatsNumber.text = seats.toString()
               it.button.seatsIcon.text = "\uf0c0"
            } ?: run {
               it.button.seatsNumber.visibility = View.GONE
               it.button.seatsIcon.visibility = View.GONE
            }
         }
      }
   }

   /**
    * In multi-select mode the call toggles membership: a tag not yet in selectedItems is added as
    * active, and one already there is removed and passed on as inactive. In single mode, tapping
    * the selected tag toggles it. Tapping a different tag first deactivates the old chip, then
    * activates the new one. For example, with A active, tapping B turns A outlined, fills B and
    * sends B to the listener.
    */
   private fun selectTag(orderTag: OrderTag, tagComponents: OrderCompileViewModel.OrderTagComponents) {
      if (multiSelect) {
         val isSelected = !selectedItems.any { it.orderTag == orderTag }
         val item = OrderCompileViewModel.OrderTagView(orderTag, isSelected, tagComponents)
         if (isSelected) {
            selectedItems.add(item)
         } else {
            selectedItems.removeAll { it.orderTag == orderTag }
         }
         selectItem(item)
      } else {
         selectedTag?.let {
            if (it.orderTag.id == orderTag.id) {
               it.isActive = !it.isActive
               it.toCurrentOrderTag()?.let { orderTag -> listener?.onOrderTagChanged(orderTag) }
               updateSelectedTagUi()
               return
            }
         }
         // The old chip must be restyled before selectedTag is replaced, because
         // updateSelectedTagUi only touches the chip held in selectedTag.
         selectedTag?.isActive = false
         updateSelectedTagUi()

         selectedTag = OrderCompileViewModel.OrderTagView(orderTag, true, tagComponents)
         selectedTag?.toCurrentOrderTag()?.let { listener?.onOrderTagChanged(it) }
         updateSelectedTagUi()
      }
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      orderViewModel = ViewModelProvider(this, viewModelFactory)[OrderCompileViewModel::class.java]
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.fragment_order_tags, container, false)
   }

   /**
    * The map and the selection are cleared so that the chip row is rebuilt for this view from the
    * next tag-list emission. The first label visibility is taken from the current order's tags
    * before any observer runs.
    */
   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      tagsById.clear()
      selectedTag = null

      val newOrderTagButton = requireView().findViewById<ImageButton>(ResourceIds.newOrderTagButton)
      newOrderTagButton.visibility = if (!multiSelect) View.VISIBLE else View.GONE
      val unSelectAll = requireView().findViewById<TextView>(ResourceIds.unSelectAll)
      unSelectAll.visibility = if (multiSelect) View.VISIBLE else View.GONE
      val labelNoTags = requireView().findViewById<TextView>(ResourceIds.labelNoTags)
      labelNoTags.visibility = if (!multiSelect && orderViewModel.currentOrder.value?.orderTags.isNullOrEmpty()) View.VISIBLE else View.GONE

      orderViewModel.currentOrderTag.observe(viewLifecycleOwner) { onCurrentOrderTagChanged(it) }
      newOrderTagButton.setOnClickListener(this)
      unSelectAll.setOnClickListener(this)

      requireView().findViewById<LinearLayout>(ResourceIds.orderTagsLayout).removeAllViews()
   }

   /**
    * A seat count above the order's busy seats shows a non-cancelable message, and nothing is
    * stored. For example, with seatsBusy 4, a count of 6 opens the message, while 3 or null is
    * saved. When a tag is saved, the tag is selected, entered in tagsById and passed to
    * deleteOrderTag as an active current tag, and then the full map is saved.
    */
   override fun onOrderTagSaved(orderTag: OrderTag, item: OrderCompileViewModel.OrderTagView?) {
      val seatsNumber = orderTag.seatsNumber
      if (seatsNumber != null && seatsNumber > order.seatsBusy) {
         val title = getString(R.string.dialog_order_tag_seats_too_high_title)
         val description = getString(R.string.dialog_order_tag_seats_too_high_description)
         val okButton = getString(R.string.Ok)
         MessageActionDialog.newInstance(
            title = title,
            message = description,
            action = okButton,
            cancelable = false
         ).show(childFragmentManager, "SHOW_RATIONALE")
      } else if (seatsNumber == null || seatsNumber <= order.seatsBusy) {
         // An edited tag reuses its existing chip, and a new tag gets a freshly created one.
         // Setting selectedTag first makes selectTag take its same-tag branch, which toggles that
         // chip instead of deactivating another.
         item?.let { selectedTag = item; selectTag(orderTag, item.button) } ?: run { selectTag(orderTag, createTagView(orderTag)) }
         tagsById[orderTag.position] = orderTag
         orderViewModel.deleteOrderTag(OrderCompileViewModel.CurrentOrderTag(orderTag, true))
         orderViewModel.saveOrderTags(tagsById.values.toList())
      }
   }

   override fun onClick(v: View) {
      when (v.id) {
         // The components are rebuilt from the clicked view itself, so the click works even for
         // chips whose components were not kept.
         R.id.chipOrderTag -> {
            val orderTag = v.tag as OrderTag
            val tagComponents = OrderCompileViewModel.OrderTagComponents(
               v as ConstraintLayout,
               v.findViewById(R.id.orderTagText),
               v.findViewById(R.id.orderTagSeats),
               v.findViewById(R.id.orderTagSeatsNumber)
            )
            selectTag(orderTag, tagComponents)
         }

         R.id.newOrderTagButton -> {
            OrderTagDialogFragment.newInstance(order.id, null).show(childFragmentManager, "dialog_new_order_tag")
         }

         R.id.unSelectAll -> {
            // Each selected item is reported inactive and restyled through a copy, then the list
            // is emptied. selectItem does not touch selectedItems, so iterating while calling it
            // is fine.
            selectedItems.forEach { selectItem(it.copy(isActive = false)) }
            selectedItems.clear()
         }
      }
   }

   override fun onLongClick(v: View): Boolean {
      return when (v.id) {
         R.id.chipOrderTag -> {
            // Returning false in multi-select mode leaves the long press unhandled.
            if (multiSelect) {
               false
            } else {
               val orderTag = v.tag as OrderTag
               val tagComponents = OrderCompileViewModel.OrderTagComponents(
                  v as ConstraintLayout,
                  v.findViewById(R.id.orderTagText),
                  v.findViewById(R.id.orderTagSeats),
                  v.findViewById(R.id.orderTagSeatsNumber)
               )
               // Selecting first means the dialog receives the long-pressed tag. If that tag was
               // already selected, it is toggled off before the dialog opens. Returning true
               // consumes the press.
               selectTag(orderTag, tagComponents)
               OrderTagDialogFragment.newInstance(order.id, selectedTag).show(childFragmentManager, "dialog_new_order_tag")
               true
            }
         }

         else -> false
      }
   }

   /**
    * Implemented by the parent fragment or by the host activity, and looked up in onAttach.
    */
   interface OrderTagChangeListener {
      fun onOrderTagChanged(orderTag: OrderCompileViewModel.CurrentOrderTag)
   }
}
