/*
 * Shows a grid of course choices for the order being edited and turns a tap into a request to add
 * a SKU through the OrderEditorViewModel that is shared with the parent fragment. Observers
 * registered in onCreate rebuild the adapter when config or settings change and refresh its items
 * when the course list changes. Failed add requests come back through getAddSkuRequest and open
 * warning dialogs. Their tags and Bundle extras carry the SKU input, and the matching listener
 * callback here reads them to repeat the add.
 */
package app.navigation2

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import adapter.CourseChoiceAdapter
import decoration.GridDividerDecoration
import app.dialog.InputDialog
import app.dialog.MessageActionDialog
import app.dialog.MessageDoubleActionDialog
import app.error.InvalidCourseValueException
import app.error.StockStatusLevelEmptyException
import app.error.StockStatusLevelWarningException
import app.format.QuantityFormatter
import app.order.Config
import app.order.CourseChoice
import app.order.Settings as Settings2
import app.ui.fragments.ErrorHandlingFragment
import app.ui.model.CourseChoiceSkuListQueryUi
import app.viewmodel.OrderEditorViewModel
import com.torvifen.comandi.R
import kotlinx.android.synthetic.main.fragment_course_choice_items.*
import state.Result

/**
 * Listens to three dialog types, each routed by tag string, so a tag passed to show() must match
 * the one compared in the callback.
 */
class CourseChoiceItemsFragment : ErrorHandlingFragment(), MessageActionDialog.Listener, MessageDoubleActionDialog.Listener, InputDialog.Listener {

	/**
	 * Obtained from the parent fragment's ViewModelStore, so fragments under the same parent see
	 * the same instance and LiveData.
	 */
	private lateinit var viewModel: OrderEditorViewModel
	/**
	 * Built only in setupCourseChoiceList and only once config, settings and course choice query
	 * all have values; before that it stays uninitialized.
	 */
	private lateinit var courseChoiceItemAdapter : CourseChoiceAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Must run before the observers below, which all read this.viewModel.
		this.viewModel = ViewModelProvider(requireParentFragment(), this.viewModelFactory).get(OrderEditorViewModel::class.java)
		this.viewModel.refreshConfig()

		// Observers are bound to the fragment's own lifecycle, not the view's, and each handler
		// gets the fragment passed explicitly.
		this.viewModel.getAddSkuRequest().observe(this, Observer { handleEvent(fragment = this, result = it ) })

		this.viewModel.getCourseChoices().observe(this, Observer { onCoursesChanged(fragment = this, courses = it) })
		this.viewModel.getConfig().observe(this, Observer { onSelectedMenuChanged(fragment = this, config = it) })
		// Config and settings changes rebuild the whole adapter, because the column count and the
		// adapter's config come from them.
		this.viewModel.getSettings().observe(this, Observer { onColumnsChanged(fragment = this, settings = it) })
	}

	/**
	 * By this point the view and rvCourseChoices exist, so the list can be attached; the observers
	 * may already have fired earlier and returned early.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setupCourseChoiceList()
		updateCourseChoices()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_course_choice_items, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		rvCourseChoices.setHasFixedSize(true)
	}

	/**
	 * Handles OK on the weight dialog, which the InputDialog validator already checked. Example:
	 * "1.25" becomes weight 1.25. An empty entry falls back to the old value, and non-numeric text
	 * gives a null weight.
	 */
	override fun onRightInputSubmitted(tag: String?, oldValueList: List<String>, newValueList: List<String>, args: Bundle?) {
		if(tag == "OrderItemPriceAndWeightDialog") {
			val weightString = newValueList[0].ifEmpty { oldValueList[0] }
			val weight = weightString.toBigDecimalOrNull()

			if(args != null) {
				// If idSku or idCourse is missing from args, the return inside the argument list
				// leaves the method without adding anything.
				this.viewModel.addSku(
					idSku = args.getString("idSku") ?: return,
					multiplier = args.getInt("multiplier"),
					idCourse = args.getString("idCourse") ?: return,
					weighted = true,
					weight = weight,
					courseChoicePrice = args.getString("course_choice_price")?.let { it.toBigDecimalOrNull() }
				)
			}
		}
	}
	/**
	 * Cancel on the weight dialog only closes it, so no SKU is added.
	 */
	override fun onLeftInputSubmitted(tag: String?, oldValueList: List<String>, newValueList: List<String>, args: Bundle?) { }
	override fun onLeftAction(tag: String?, args: Bundle?) { }

	/**
	 * OK on the stock-level warning confirms the add, which is resent with the values that
	 * handleEvent stored in the extras.
	 */
	override fun onActionSelected(tag: String?, args: Bundle?) {
		if(tag == "WarningItemStockDialog") {
			// Assumes the dialog was opened by handleEvent with extras; a null Bundle throws here.
			val weight = args!!.getString("weight")
			this.viewModel.addSku(
				idSku = args.getString("idSku")!!,
				multiplier = args.getInt("multiplier"),
				idCourse = args.getString("idCourse")!!,
				weighted = false,
				weight = weight?.let { weight.toBigDecimalOrNull() },
				courseChoicePrice = args.getString("course_choice_price")?.let { it.toBigDecimalOrNull() }
			)
		}
	}

	/**
	 * "Yes" on the empty-stock dialog repeats the add; "No" goes to onLeftAction and does nothing.
	 */
	override fun onRightAction(tag: String?, args: Bundle?) {
		if(tag == "WarningItemStockEmptyInOutDialog") {
			val weight = args!!.getString("weight")
			this.viewModel.addSku(
				idSku = args.getString("idSku")!!,
				multiplier = args.getInt("multiplier"),
				idCourse = args.getString("idCourse")!!,
				weighted = false,
				weight = weight?.let { weight.toBigDecimalOrNull() },
				courseChoicePrice = args.getString("course_choice_price")?.let { it.toBigDecimalOrNull() }
			)
		}
	}

    /**
     * Safe to call repeatedly: every call replaces the adapter, decorations and layout manager
     * with ones built from the current config and settings.
     */
    private fun setupCourseChoiceList() {
        val selectedConfig = this.viewModel.getConfig().value ?: return
        val selectedMenuItemsSettings = this.viewModel.getSettings().value ?: return
		// The query value is not used further, but a null query still prevents the adapter from
		// being built.
		val courseChoiceState = this.viewModel.getCourseChoiceQuery().value ?: return

        this.courseChoiceItemAdapter = CourseChoiceAdapter(settings = selectedMenuItemsSettings, config = selectedConfig, listener = object :
            CourseChoiceAdapter.OnCourseChoiceClickListener {
            override fun onItemClick(courseChoice: CourseChoice) {
                val courseChoiceItem = courseChoice.item

                // menu
                if(courseChoiceItem.menu) {
                    // not managed
                }

                // composition
                else if(courseChoiceItem.composition) {
                    // not managed
                }

                // Regular
                else if (courseChoiceItem.multivariant) {
					// Multivariant items don't add directly; setting the SKU query lets the chosen
					// course choice be picked from its SKU list elsewhere.
					this@CourseChoiceItemsFragment.viewModel.setSkuQuery(query = CourseChoiceSkuListQueryUi( courseChoice = courseChoice ))
                } else {
                    // ask for the weight when the order can be edited
                    if(courseChoiceItem.soldByWeight) {
                        // When the order cannot be edited, the first SKU is added straight away
                        // with no weight, skipping the dialog.
                        if(!this@CourseChoiceItemsFragment.viewModel.isCanEditOrder()) {
                            this@CourseChoiceItemsFragment.viewModel.addSku(
                                idSku = courseChoiceItem.skuList.first().id,
                                multiplier = courseChoice.multiplier,
                                idCourse = courseChoice.idCourse,
                                weighted = true,
                                weight = null,
                                courseChoicePrice = courseChoice.price
                            )
                        } else {
                            // The item description becomes the dialog title.
                            val message = courseChoiceItem.description
                            // The validator accepts blank input or digits with an optional decimal
                            // part, so "2", "0.5" and "" pass but "2." does not.
                            val inputs = arrayOf(
                                InputDialog.Input(
                                    label = this@CourseChoiceItemsFragment.getString(R.string.WeightLabel),
                                    value = "",
                                    showValue = false,
                                    hint = "",
                                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                                    validator = InputDialog.Validator(regexp = "^\\s*(\\d+(\\.\\d+)?)?\\s*$", msg = this@CourseChoiceItemsFragment.getString(R.string.InvalidWeight))
                                )
                            )

                            val leftAction = InputDialog.Action(text = this@CourseChoiceItemsFragment.getString(R.string.Cancel), checkRegexp = false)
                            // Only the OK action checks the regexp, so Cancel works even with
                            // invalid text.
                            val rightAction = InputDialog.Action(text = this@CourseChoiceItemsFragment.getString(R.string.Ok), checkRegexp = true)

                            // The course price travels as a string, so items added through the
                            // weight dialog keep the course choice price.
                            val args = Bundle().apply {
                                putString("course_choice_price", courseChoice.price?.toString())
                                putString("idCourse", courseChoice.idCourse)
                                putInt("multiplier", courseChoice.multiplier)
                                putString("idSku", courseChoiceItem.skuList.first().id)
                            }

                            // Not cancelable, so the dialog closes only through one of its two
                            // actions.
                            val dialog = InputDialog.newInstance(
                                title = message,
                                inputList = inputs,
                                leftAction = leftAction,
                                rightAction = rightAction,
                                showKeyboard = true,
                                cancelable = false,
                                bundle = args
                            )

                            // This tag is what onRightInputSubmitted compares before it adds the
                            // weighted SKU.
                            dialog.show(childFragmentManager, "OrderItemPriceAndWeightDialog")
                        }
                    } else {
						this@CourseChoiceItemsFragment.viewModel.addSku(
                            idSku = courseChoiceItem.skuList.first().id,
                            multiplier = courseChoice.multiplier,
                            idCourse = courseChoice.idCourse,
                            weighted = true,
                            weight = null,
                            courseChoicePrice = courseChoice.price
                        )
                    }
                }
            }
        })

        // Each row holds compileOrderGridColumns cells; the same count sizes both the divider
        // decoration and the GridLayoutManager.
        val spanCount = selectedMenuItemsSettings.compileOrderGridColumns
		val drawerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
        val itemDecoration = GridDividerDecoration(drawerDrawable, drawerDrawable, spanCount)
        // Clears decorations left by an earlier setup before adding the new one, so repeated
        // rebuilds don't stack dividers.
        for(index in 0..(rvCourseChoices.itemDecorationCount - 1)) {
            rvCourseChoices.removeItemDecorationAt(index)
        }
        rvCourseChoices.addItemDecoration(itemDecoration)
        rvCourseChoices.layoutManager = GridLayoutManager(context, spanCount)
        rvCourseChoices.adapter = this.courseChoiceItemAdapter
    }

    /**
     * Pushes the current course list into the adapter; it does nothing until config, settings and
     * the adapter are all available.
     */
    private fun updateCourseChoices() {
        val courseChoices = this.viewModel.getCourseChoices().value ?: return
        val config = this.viewModel.getConfig().value ?: return
        val settings = this.viewModel.getSettings().value ?: return
        // Guards calls that come from the courses observer before setupCourseChoiceList has been
        // able to build the adapter.
        if (!this::courseChoiceItemAdapter.isInitialized) return
        this.courseChoiceItemAdapter.setItems(courseChoices)
    }

	companion object {
		/**
		 * Only Result.Error values act here; any other result is ignored.
		 */
		private fun handleEvent(fragment: CourseChoiceItemsFragment, result: Result) {
			when (result) {
				is Result.Error -> {
					// Stock exceptions reopen a dialog with the original AddSkuInput in its
					// extras, so a confirmation can resend the same request.
					when(result.throwable) {
						is InvalidCourseValueException -> {
							val title = fragment.getString(R.string.Attention)
							val message = fragment.getString(R.string.WarningCourseSelection)
							val actionTitle = fragment.getString(R.string.Ok)
							val dialog = MessageActionDialog.newInstance(title = title, message = message, action = actionTitle, cancelable = true)
							// Shown on the parent's fragment manager with no extras, so none of
							// this fragment's tag checks react to it.
							dialog.show(fragment.parentFragmentManager, "WarningCourseSelectionDialog")
						}
						is StockStatusLevelWarningException -> {
							// result.input is cast to AddSkuInput, and a different input type
							// would throw ClassCastException.
							val input = result.input as OrderEditorViewModel.AddSkuInput
							val dialogArgs = Bundle()
							dialogArgs.putString("idSku", input.idSku)
							dialogArgs.putInt("multiplier", input.multiplier)
							dialogArgs.putString("idCourse", input.idCourse)
							// Weight and price are stored as strings only when present; the
							// callbacks turn them back into BigDecimal, or null when absent.
							input.weight?.let { weight -> dialogArgs.putString("weight", weight.toString()) }
							input.courseChoicePrice?.let { customCoursePrice -> dialogArgs.putString("course_choice_price", customCoursePrice.toString()) }
							val title = fragment.getString(R.string.ItemStockTitle)
							val message = fragment.getString(R.string.ItemStockWarning)
							val actionTitle = fragment.getString(R.string.Ok)
							val dialog = MessageActionDialog.newInstance(title = title, message = message, action = actionTitle, cancelable = false, extras = dialogArgs)
							dialog.show(fragment.childFragmentManager, "WarningItemStockDialog")
						}
						is StockStatusLevelEmptyException -> {
							// The exception's stock status supplies the incoming and outgoing
							// quantities shown in the message.
							val stockStatus = result.throwable.stockStatus
							val input = result.input as OrderEditorViewModel.AddSkuInput
							val dialogArgs = Bundle()
							dialogArgs.putString("idSku", input.idSku)
							dialogArgs.putInt("multiplier", input.multiplier)
							dialogArgs.putString("idCourse", input.idCourse)
							input.weight?.let { weight -> dialogArgs.putString("weight", weight.toString()) }
							input.courseChoicePrice?.let { customCoursePrice -> dialogArgs.putString("course_choice_price", customCoursePrice.toString()) }
							val title = fragment.getString(R.string.ItemStockTitle)
							val message = fragment.getString(R.string.ItemStockEmptyInOut,
								QuantityFormatter.formatQuantity(quantity = stockStatus.incomingQuantity),
								QuantityFormatter.formatQuantity(quantity = stockStatus.outgoingQuantity))
							val leftAction = fragment.getString(R.string.No)
							val rightAction = fragment.getString(R.string.Yes)
							val dialog = MessageDoubleActionDialog.newInstance(title = title, message = message, leftAction = leftAction, rightAction = rightAction, cancelable = false, extras = dialogArgs)
							// The tag matches onRightAction, so "Yes" adds the SKU with the stored
							// input.
							dialog.show(fragment.childFragmentManager, "WarningItemStockEmptyInOutDialog")
						}
						else -> fragment.showError(throwable = result.throwable)
					}

				}
				else -> null
			}
		}

		/**
		 * The list itself is reread from the ViewModel, so the courses parameter is not used.
		 */
		private fun onCoursesChanged(fragment: CourseChoiceItemsFragment, courses: List<CourseChoice>) {
			fragment.updateCourseChoices()
		}

		/**
		 * A config change rebuilds the adapter first, and the refill must follow it because the
		 * new adapter starts empty.
		 */
		private fun onSelectedMenuChanged(fragment: CourseChoiceItemsFragment, config: Config) {
			fragment.setupCourseChoiceList()
			fragment.updateCourseChoices()
		}

		/**
		 * The same rebuild-then-refill order applies here, so a new grid column count takes
		 * effect.
		 */
		private fun onColumnsChanged(fragment: CourseChoiceItemsFragment, settings: Settings2) {
			fragment.setupCourseChoiceList()
			fragment.updateCourseChoices()
		}
	}
}
