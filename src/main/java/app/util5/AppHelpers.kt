/*
 * Groups unrelated helpers in one class: a ViewPager page transformer, dex-install hooks that
 * forward to MultiDexHelper, a flag read, and static utilities for layout params, custom-view
 * dialogs, fragment lookup and set creation. The instance methods keep no state of their own. The
 * companion's two AppHelpers instances and its HelperCache are created when the class loads.
 * Several static helpers throw instead of returning null, and checkDefinitionOverride always
 * throws.
 */
package app.util5

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.cache.HelperCache
import app.cast.ViewHelper
import app.di.DefinitionFactory
import app.dexinstall.DexInstallCallback
import app.dexloader.SecondaryDexLoader
import app.multidex.MultiDexHelper
import app.util2.ConfigProvider
import app.util2.DefaultDexList
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.internal.measurement.n
import java.io.File
import java.util.HashSet
import org.koin.core.error.DefinitionOverrideException

class AppHelpers : SecondaryDexLoader, ConfigProvider, ViewPager.PageTransformer, DexInstallCallback, ViewHelper {

    /**
     * Only pages at or right of centre are changed. For example, position 1 gives scaleX 0.85,
     * scaleY 0.9, translationX of minus one page width, and translationY -30. Pages left of centre
     * keep whatever values they already have.
     */
    override fun transformPage(view: View, position: Float) {
        if (position >= 0.0f) {
            view.scaleX = 0.9f - 0.05f * position
            view.scaleY = 0.9f
            view.translationX = -view.width * position
            view.translationY = -30 * position
        }
    }

    override fun getFlagValue(): Int {
        // The Long result is narrowed to Int, which drops its high 32 bits.
        return n.w.zza().a().toInt()
    }

    override fun installSecondaryDexes(classLoader: ClassLoader, file: File, file2: File, flag: Boolean): Boolean {
        return MultiDexHelper.install(classLoader, file, file2, flag)
    }

    override fun prepareDexes(classLoader: ClassLoader, set: Set<*>) {
        MultiDexHelper.prepare(classLoader, set, DefaultDexList())
    }

    companion object {
        @JvmField
        val instance = AppHelpers()

        @JvmField
        val orientationAttrs = intArrayOf(android.R.attr.orientation)

        @JvmField
        val sharedHelper = HelperCache()

        @JvmField
        val defaultInstance = AppHelpers()

        @JvmStatic
        fun changeHeight(view: View) {
            // The view stays in layout with zero height, but its margins still take space. The
            // cast throws if its params carry no margins.
            view.visibility = View.INVISIBLE
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.height = 0
            view.layoutParams = marginLayoutParams
        }

        @JvmStatic
        fun clearTopMargin(view: View) {
            // Clears only the top margin. The cast throws ClassCastException if the params are not
            // margin params.
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = 0
            view.layoutParams = marginLayoutParams
            view.parent.requestLayout()
        }

        // Bit 0 of mask drops the given view resource, bit 3 resets noVerticalPadding to false.
        @JvmStatic
        fun setCustomView(materialDialog: MaterialDialog, viewRes: Int?, noVerticalPadding: Boolean, mask: Int): MaterialDialog {
            // For example, mask 9 drops viewRes and clears noVerticalPadding, so the call throws
            // below; mask 8 keeps viewRes but forces noPadding to false.
            val resource = if ((mask and 1) != 0) null else viewRes
            var noPadding = noVerticalPadding
            if ((mask and 8) != 0) {
                noPadding = false
            }
            if (resource == null) {
                throw IllegalArgumentException("customView" + ": You must specify a resource ID or literal value")
            }
            // The padding choice is stored in the dialog config before the view is added with the
            // same value.
            materialDialog.config.put("md.custom_view_no_vertical_padding", noPadding)
            materialDialog.view.contentLayout.addCustomView(resource, null, false, noPadding, false)
            return materialDialog
        }

        @JvmStatic
        fun findFragment(view: View): Fragment {
            // The lookup result is null-checked here, so a view with no Fragment set ends in the
            // exception below rather than a null.
            val fragment = FragmentManager.findFragment<Fragment>(view)
            if (fragment != null) {
                return fragment
            }
            throw IllegalStateException("View " + view + " does not have a Fragment set")
        }

        @JvmStatic
        fun getCustomView(materialDialog: MaterialDialog): View {
            val customView = materialDialog.view.contentLayout.customView
            if (customView != null) {
                return customView
            }
            throw IllegalStateException("You have not setup this dialog as a customView dialog.".toString())
        }

        @JvmStatic
        fun checkDefinitionOverride(definitionFactory: DefinitionFactory, mapping: String) {
            // Always throws, with a message that names the definition and its mapping; it never
            // returns normally.
            throw DefinitionOverrideException("Already existing definition for ${definitionFactory.definition} at $mapping")
        }

        @JvmStatic
        fun newSetWithCapacity(capacity: Int): Set<Any?> {
            // Above 256 a HashSet with load factor 1.0 is used, so it never rehashes before
            // holding more than capacity entries. For example, capacity 300 gives a table of 512
            // slots. Capacities of 256 or less use a LinkedHashSet.
            if (capacity > 256) {
                return HashSet<Any?>(capacity, 1.0f)
            }
            // A LinkedHashSet keeps insertion order and uses the default load factor of 0.75.
            return LinkedHashSet<Any?>(capacity)
        }
    }
}
