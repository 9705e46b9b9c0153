/*
 * Shows the stored settings and sends each user change to SettingsViewModel. onCreate loads the
 * settings and observes them. onViewCreated wires each control to a view model setter, and
 * updateUi copies the current settings value back into those views. A change therefore goes out
 * through the view model and comes back through the observed settings, which re-runs updateUi.
 * Because updateUi needs the view, onActivityCreated calls it again once the view has been
 * created.
 */
package com.torvifen.comandi.presentation.fragment

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.fragments.NavigationFragment
import com.torvifen.comandi.R
import app.format.IntFormatter
import com.torvifen.comandi.R.id as ResourceIds
import app.order.Settings
import androidx.navigation.fragment.NavHostFragment
import app.util.resolveThemeColor
import app.viewmodel.SettingsViewModel

class SettingsFragment : NavigationFragment() {
    /**
     * Created in onCreate from the fragment's viewModelFactory, then shared by the listeners set
     * in onViewCreated and by updateUi.
     */
    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model and its loaded settings survive
        // configuration changes while the fragment stays alive.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
        viewModel.loadSettings()
        // Observed with the fragment as lifecycle owner, so each settings value emitted while the
        // fragment is started re-renders the controls through updateUi.
        viewModel.settings.observe(this) {
            updateUi()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // updateUi reads the views through view!!, so it may only run while view returns a view.
        updateUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation icon pops this screen off the navigation stack.
        view.findViewById<Toolbar>(ResourceIds.toolbar).setNavigationOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        // Each switch forwards its new checked state straight to the view model, and updateUi
        // later writes the stored state back.
        view.findViewById<Switch>(ResourceIds.switchAskSeatsNumber).setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAskSeatsNumber(isChecked)
        }
        view.findViewById<Switch>(ResourceIds.switchShowStarred).setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowStarred(isChecked)
        }
        view.findViewById<Switch>(ResourceIds.switchCompileOrderAskSkuFilter).setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCompileOrderAskSkuFilter(isChecked)
        }
        // The two layout buttons store LIST or GRID; updateUi then tints the chosen one with the
        // accent colour and shows or hides the grid column controls.
        view.findViewById<ImageButton>(ResourceIds.btnHomePageList).setOnClickListener {
            viewModel.setHomePageLayout(Settings.HomePageLayout.LIST)
        }
        view.findViewById<ImageButton>(ResourceIds.btnHomePageGrid).setOnClickListener {
            viewModel.setHomePageLayout(Settings.HomePageLayout.GRID)
        }
        // Tapping the columns title toggles the picker between VISIBLE and GONE, and tapping the
        // picker itself hides it again.
        view.findViewById<TextView>(ResourceIds.txtHomePageGridColumnsTitle).setOnClickListener {
            if (view.findViewById<NumberPicker>(ResourceIds.pickerHomePageGridColumns).visibility == View.VISIBLE) {
                view.findViewById<NumberPicker>(ResourceIds.pickerHomePageGridColumns).visibility = View.GONE
            } else {
                view.findViewById<NumberPicker>(ResourceIds.pickerHomePageGridColumns).visibility = View.VISIBLE
            }
        }
        view.findViewById<NumberPicker>(ResourceIds.pickerHomePageGridColumns).setOnClickListener {
            it.visibility = View.GONE
        }
        // Every value change is sent to the view model at once, with no confirm step.
        view.findViewById<NumberPicker>(ResourceIds.pickerHomePageGridColumns).setOnValueChangedListener { _, _, newVal ->
            viewModel.setHomePageGridColumns(newVal)
        }
        // The wheel stops at its ends instead of wrapping. The range 2 to 4 is only a starting
        // range, because the layout listener below replaces the maximum.
        view.findViewById<NumberPicker>(ResourceIds.pickerHomePageGridColumns).wrapSelectorWheel = false
        view.findViewById<NumberPicker>(ResourceIds.pickerHomePageGridColumns).minValue = 2
        view.findViewById<NumberPicker>(ResourceIds.pickerHomePageGridColumns).maxValue = 4
        // Same show and hide toggle as the home page title, applied here to the compile order
        // column picker.
        view.findViewById<TextView>(ResourceIds.txtCompileOrderGridColumnsTitle).setOnClickListener {
            if (view.findViewById<NumberPicker>(ResourceIds.pickerCompileOrderGridColumns).visibility == View.VISIBLE) {
                view.findViewById<NumberPicker>(ResourceIds.pickerCompileOrderGridColumns).visibility = View.GONE
            } else {
                view.findViewById<NumberPicker>(ResourceIds.pickerCompileOrderGridColumns).visibility = View.VISIBLE
            }
        }
        view.findViewById<NumberPicker>(ResourceIds.pickerCompileOrderGridColumns).setOnClickListener {
            it.visibility = View.GONE
        }
        view.findViewById<NumberPicker>(ResourceIds.pickerCompileOrderGridColumns).setOnValueChangedListener { _, _, newVal ->
            viewModel.setCompileOrderGridColumns(newVal)
        }
        // Starting range 2 to 4 with no wrap, as for the home page picker; this maximum is also
        // replaced after the first layout.
        view.findViewById<NumberPicker>(ResourceIds.pickerCompileOrderGridColumns).wrapSelectorWheel = false
        view.findViewById<NumberPicker>(ResourceIds.pickerCompileOrderGridColumns).minValue = 2
        view.findViewById<NumberPicker>(ResourceIds.pickerCompileOrderGridColumns).maxValue = 4
        // Once laid out, limit the column pickers to the number of columns that fit the view's width
        view.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The maximum is the view width divided by the minimum column width, truncated: a
                // 1080px view with a 300px minimum allows 3 columns. The minimum stays at 2.
                view.findViewById<NumberPicker>(ResourceIds.pickerHomePageGridColumns).maxValue = view.width / resources.getDimensionPixelSize(R.dimen.min_home_layout_grid_width)
                view.findViewById<NumberPicker>(ResourceIds.pickerCompileOrderGridColumns).maxValue = view.width / resources.getDimensionPixelSize(R.dimen.min_compile_order_layout_grid_width)
                // Removing itself makes this run for the first layout pass only, so later layouts,
                // such as opening a picker, do not recompute the limits.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        view.findViewById<SeekBar>(ResourceIds.seekBarTextSize).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            // Every progress change is forwarded whatever its source, including the progress that
            // updateUi writes.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewModel.setCompileOrderGridTextSize(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
        // Only the two radio buttons map to a style; any other checked id, such as -1 when the
        // group is cleared, stores nothing.
        view.findViewById<RadioGroup>(ResourceIds.radioGroupTextStyle).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rdbTextBold -> viewModel.setCompileOrderGridTextStyle(Typeface.BOLD)
                R.id.rdbTextRegular -> viewModel.setCompileOrderGridTextStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * Renders the current settings value into the controls, and does nothing while that value is
     * still null.
     */
    private fun updateUi() {
        viewModel.settings.value?.let {
            // The settings group is made visible here, once there are settings to show.
            view!!.findViewById<Group>(ResourceIds.groupSettings).visibility = View.VISIBLE
            // Each switch is written only when it differs from the stored value, so an unchanged
            // setting does not fire its listener and call the view model again.
            view!!.findViewById<Switch>(ResourceIds.switchAskSeatsNumber).takeIf { sw ->
                sw.isChecked != it.askSeatsNumber
            }?.let { sw ->
                sw.isChecked = it.askSeatsNumber
            }
            view!!.findViewById<Switch>(ResourceIds.switchShowStarred).takeIf { sw ->
                sw.isChecked != it.showStarred
            }?.let { sw ->
                sw.isChecked = it.showStarred
            }
            view!!.findViewById<Switch>(ResourceIds.switchCompileOrderAskSkuFilter).takeIf { sw ->
                sw.isChecked != it.compileOrderAskSkuFilter
            }?.let { sw ->
                sw.isChecked = it.compileOrderAskSkuFilter
            }
            // Only NORMAL and BOLD select a radio button; any other stored style leaves the group
            // as it is.
            when(it.compileOrderGridTextStyle) {
                Typeface.NORMAL -> view!!.findViewById<RadioButton>(ResourceIds.rdbTextRegular).isChecked = true
                Typeface.BOLD -> view!!.findViewById<RadioButton>(ResourceIds.rdbTextBold).isChecked = true
            }
            view!!.findViewById<SeekBar>(ResourceIds.seekBarTextSize).progress = it.compileOrderGridTextSize
            // The preview size in pixels is default_text_size plus one step_text_size per level:
            // with 40px and 4px, level 3 gives 40 + 4 * 3 = 52px. The font is taken from
            // txtTypefaceReference, with the stored style applied on top.
            view!!.findViewById<TextView>(ResourceIds.txtTextPreview).let { tvPreview ->
                tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_PX, (resources.getDimensionPixelSize(R.dimen.default_text_size) + resources.getDimensionPixelSize(R.dimen.step_text_size) * it.compileOrderGridTextSize).toFloat())
                tvPreview.setTypeface(view!!.findViewById<TextView>(ResourceIds.txtTypefaceReference).typeface, it.compileOrderGridTextStyle)
            }
            when(it.homePageLayout) {
                // GRID shows the column controls and swaps the colours: accent on the grid button
                // and label, and the secondary text colour on the list ones.
                Settings.HomePageLayout.GRID -> {
                    view!!.findViewById<Group>(ResourceIds.groupHomePageGridColumns).visibility = View.VISIBLE
                    ImageViewCompat.setImageTintList(view!!.findViewById(ResourceIds.btnHomePageGrid), ColorStateList.valueOf(requireContext().resolveThemeColor(R.attr.colorAccent)))
                    view!!.findViewById<TextView>(ResourceIds.txtHomePageGrid).setTextColor(requireContext().resolveThemeColor(R.attr.colorAccent))
                    ImageViewCompat.setImageTintList(view!!.findViewById(ResourceIds.btnHomePageList), ColorStateList.valueOf(requireContext().resolveThemeColor(android.R.attr.textColorSecondary)))
                    view!!.findViewById<TextView>(ResourceIds.txtHomePageList).setTextColor(requireContext().resolveThemeColor(android.R.attr.textColorSecondary))
                }
                Settings.HomePageLayout.LIST -> {
                    // LIST also hides the column picker, so a picker left open by the title toggle
                    // is closed as well.
                    view!!.findViewById<Group>(ResourceIds.groupHomePageGridColumns).visibility = View.GONE
                    view!!.findViewById<NumberPicker>(ResourceIds.pickerHomePageGridColumns).visibility = View.GONE
                    ImageViewCompat.setImageTintList(view!!.findViewById(ResourceIds.btnHomePageGrid), ColorStateList.valueOf(requireContext().resolveThemeColor(android.R.attr.textColorSecondary)))
                    view!!.findViewById<TextView>(ResourceIds.txtHomePageGrid).setTextColor(requireContext().resolveThemeColor(android.R.attr.textColorSecondary))
                    ImageViewCompat.setImageTintList(view!!.findViewById(ResourceIds.btnHomePageList), ColorStateList.valueOf(requireContext().resolveThemeColor(R.attr.colorAccent)))
                    view!!.findViewById<TextView>(ResourceIds.txtHomePageList).setTextColor(requireContext().resolveThemeColor(R.attr.colorAccent))
                }
            }
            // The column counts are shown as text and set on the pickers, so each picker opens at
            // its stored value.
            view!!.findViewById<TextView>(ResourceIds.txtHomePageGridColumns).text = IntFormatter.toText(it.homePageGridColumns)
            view!!.findViewById<NumberPicker>(ResourceIds.pickerHomePageGridColumns).value = it.homePageGridColumns
            view!!.findViewById<TextView>(ResourceIds.txtCompileOrderGridColumns).text = IntFormatter.toText(it.compileOrderGridColumns)
            view!!.findViewById<NumberPicker>(ResourceIds.pickerCompileOrderGridColumns).value = it.compileOrderGridColumns
        }
    }
}
