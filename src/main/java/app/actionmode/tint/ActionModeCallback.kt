/*
 * Drives a text selection action mode and, in a second role, maps AppCompat drawable ids to tint
 * color lists. An instance built with a destroy callback carries nullable copy, paste, cut and
 * select-all callbacks. populateMenu adds one menu item for each callback that is present, and
 * onMenuItemSelected runs the callback matching the selected item id and then finishes the mode.
 * An instance built with no arguments fills the same fields with drawable id tables, which
 * getTintList searches after its single-id checks. Companion helpers build menu items, button and
 * switch tint lists, a three-layer rating drawable and SRC_IN color filters.
 */
package app.actionmode.tint

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.ui.geometry.Rect
import androidx.core.graphics.ColorUtils
import androidx.appcompat.widget.ThemeUtilsAccess as ThemeUtils
import com.cymedex.kiro.R
import textmenu.MenuOptions

/**
 * Holds the callbacks of a text selection [ActionMode]. When built without arguments, the same
 * slots hold the drawable id tables used by [getTintList] instead.
 */
@Suppress("UNCHECKED_CAST")
class ActionModeCallback {

    /**
     * Each slot's type depends on the constructor. The callback constructor stores nullable () ->
     * Unit values, with Rect.Zero in rectOrCheckableIds, while the no-argument one stores IntArray
     * drawable id tables. Readers cast to the type they expect, so a slot read in the other
     * constructor's role fails its cast.
     */
    val destroyCallbackOrFilterIds: Any?
    var copyCallbackOrNormalTintIds: Any?
    var pasteCallbackOrActivatedIds: Any?
    var cutCallbackOrMultiplyIds: Any?
    var selectAllCallbackOrStateListIds: Any?
    var rectOrCheckableIds: Any?

    constructor(onActionModeDestroy: (() -> Unit)?) {
        destroyCallbackOrFilterIds = onActionModeDestroy
        rectOrCheckableIds = Rect.Zero
        copyCallbackOrNormalTintIds = null
        pasteCallbackOrActivatedIds = null
        cutCallbackOrMultiplyIds = null
        selectAllCallbackOrStateListIds = null
    }

    /**
     * getTintList searches copyCallbackOrNormalTintIds, selectAllCallbackOrStateListIds and
     * rectOrCheckableIds from these tables. Each array is compared entry by entry, so the order
     * within a table doesn't matter.
     */
    constructor() {
        destroyCallbackOrFilterIds =
            intArrayOf(
                R.drawable.abc_textfield_search_default_mtrl_alpha,
                R.drawable.abc_textfield_default_mtrl_alpha,
                R.drawable.abc_ab_share_pack_mtrl_alpha,
            )
        copyCallbackOrNormalTintIds =
            intArrayOf(
                R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                R.drawable.abc_seekbar_tick_mark_material,
                R.drawable.abc_ic_menu_share_mtrl_alpha,
                R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                R.drawable.abc_ic_menu_cut_mtrl_alpha,
                R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                R.drawable.abc_ic_menu_paste_mtrl_am_alpha,
            )
        pasteCallbackOrActivatedIds =
            intArrayOf(
                R.drawable.abc_textfield_activated_mtrl_alpha,
                R.drawable.abc_textfield_search_activated_mtrl_alpha,
                R.drawable.abc_cab_background_top_mtrl_alpha,
                R.drawable.abc_text_cursor_material,
                R.drawable.abc_text_select_handle_left_mtrl,
                R.drawable.abc_text_select_handle_middle_mtrl,
                R.drawable.abc_text_select_handle_right_mtrl,
            )
        cutCallbackOrMultiplyIds =
            intArrayOf(
                R.drawable.abc_popup_background_mtrl_mult,
                R.drawable.abc_cab_background_internal_bg,
                R.drawable.abc_menu_hardkey_panel_mtrl_mult,
            )
        selectAllCallbackOrStateListIds =
            intArrayOf(
                R.drawable.abc_tab_indicator_material,
                R.drawable.abc_textfield_search_material,
            )
        rectOrCheckableIds =
            intArrayOf(
                R.drawable.abc_btn_check_material,
                R.drawable.abc_btn_radio_material,
                R.drawable.abc_btn_check_material_anim,
                R.drawable.abc_btn_radio_material_anim,
            )
    }

    /**
     * Dispatches on the item id, not on position. Ids 0 to 3 run the copy, paste, cut or
     * select-all callback when one is set, then finish the mode and report the event as handled
     * even if the callback was null. Any other id returns false and leaves the mode open, and a
     * null item throws NullPointerException.
     */
    fun onMenuItemSelected(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item!!.itemId) {
            0 -> (copyCallbackOrNormalTintIds as (() -> Unit)?)?.invoke()
            1 -> (pasteCallbackOrActivatedIds as (() -> Unit)?)?.invoke()
            2 -> (cutCallbackOrMultiplyIds as (() -> Unit)?)?.invoke()
            3 -> (selectAllCallbackOrStateListIds as (() -> Unit)?)?.invoke()
            else -> return false
        }
        mode?.finish()
        return true
    }

    /**
     * Adds an item for each callback that is set, in the order copy, paste, cut, select all,
     * passing options 1 to 4. Both arguments are checked first and a null one throws
     * IllegalArgumentException; mode is not read after that check.
     */
    fun populateMenu(mode: ActionMode?, menu: Menu?) {
        require(menu != null) { "onCreateActionMode requires a non-null menu" }
        require(mode != null) { "onCreateActionMode requires a non-null mode" }

        (copyCallbackOrNormalTintIds as (() -> Unit)?)?.also { addMenuItem(1, menu) }
        (pasteCallbackOrActivatedIds as (() -> Unit)?)?.also { addMenuItem(2, menu) }
        (cutCallbackOrMultiplyIds as (() -> Unit)?)?.also { addMenuItem(3, menu) }
        (selectAllCallbackOrStateListIds as (() -> Unit)?)?.also { addMenuItem(4, menu) }
    }

    /**
     * Returns the first matching branch, so the single-id checks win over the table lookups, and
     * an unknown id gives null. The table branches cast slots to IntArray, so this needs an
     * instance from the no-argument constructor; on a callback instance those casts throw.
     */
    fun getTintList(context: Context, resId: Int): ColorStateList? {
        return when {
            resId == R.drawable.abc_edit_text_material ->
                AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext)

            resId == R.drawable.abc_switch_track_mtrl_alpha ->
                AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track)

            resId == R.drawable.abc_switch_thumb_material -> {
                val states = arrayOfNulls<IntArray?>(3)
                val colors = IntArray(3)
                val colorSwitchThumbNormal: ColorStateList? = ThemeUtils.getThemeAttrColorStateList(
                    context,
                    R.attr.colorSwitchThumbNormal,
                )
                // A stateful colorSwitchThumbNormal supplies its own disabled and default colors.
                // A plain one leaves the disabled color to getDisabledThemeAttrColor and the
                // default to the theme color. In both cases the checked color is
                // colorControlActivated.
                if (colorSwitchThumbNormal != null && colorSwitchThumbNormal.isStateful) {
                    states[0] = ThemeUtils.DISABLED_STATE_SET
                    colors[0] = colorSwitchThumbNormal
                        .getColorForState(ThemeUtils.DISABLED_STATE_SET, 0)
                    states[1] = ThemeUtils.CHECKED_STATE_SET
                    colors[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated)
                    states[2] = ThemeUtils.EMPTY_STATE_SET
                    colors[2] = colorSwitchThumbNormal.defaultColor
                } else {
                    states[0] = ThemeUtils.DISABLED_STATE_SET
                    colors[0] =
                        ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal)

                    states[1] = ThemeUtils.CHECKED_STATE_SET
                    colors[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated)
                    states[2] = ThemeUtils.EMPTY_STATE_SET
                    colors[2] = ThemeUtils.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal)
                }
                // ColorStateList uses the first state set that a view's state matches. Disabled
                // therefore comes before checked, so a disabled, checked thumb takes the disabled
                // color. The empty set matches every state and must stay last.
                ColorStateList(states, colors)
            }

            resId == R.drawable.abc_btn_default_mtrl_shape -> {
                // Target background for AppCompat button.
                createColorStateList(
                    context,
                    ThemeUtils.getThemeAttrColor(
                        context,
                        R.attr.colorButtonNormal,
                    ),
                )
            }

            resId == R.drawable.abc_btn_borderless_material -> {
                // Target background for borderless AppCompat button.
                createColorStateList(context, Color.TRANSPARENT)
            }

            resId == R.drawable.abc_btn_colored_material -> {
                // Target background for colored AppCompat button.
                createColorStateList(
                    context,
                    ThemeUtils.getThemeAttrColor(
                        context,
                        R.attr.colorAccent,
                    ),
                )
            }

            (
                resId == R.drawable.abc_spinner_mtrl_am_alpha ||
                    resId == R.drawable.abc_spinner_textfield_background_material
            ) -> {
                // Target popup background for dropdowns and spinners.
                AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner)
            }

            containsId(copyCallbackOrNormalTintIds as IntArray, resId) -> {
                ThemeUtils.getThemeAttrColorStateList(
                    context,
                    R.attr.colorControlNormal,
                )
            }

            containsId(selectAllCallbackOrStateListIds as IntArray, resId) -> {
                AppCompatResources.getColorStateList(context, R.color.abc_tint_default)
            }

            containsId(rectOrCheckableIds as IntArray, resId) -> {
                AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable)
            }

            resId == R.drawable.abc_seekbar_thumb_material -> {
                // Target seekbar thumb.
                AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb)
            }

            else -> null
        }
    }

    companion object {
        @JvmStatic
        fun addMenuItem(option: Int, menu: Menu) {
            // MenuOptions.id(option) serves as the item id, as the sort order and as the key for
            // the title. A result outside 0 to 3 throws NoWhenBranchMatchedException before
            // anything is added. The ids 0 to 3 are the same ones onMenuItemSelected dispatches
            // on.
            val itemId = MenuOptions.id(option)
            val resId = when (MenuOptions.id(option)) {
                0 -> android.R.string.copy
                1 -> android.R.string.paste
                2 -> android.R.string.cut
                3 -> android.R.string.selectAll
                else -> throw NoWhenBranchMatchedException()
            }

            // Because the order equals the id, items sort copy, paste, cut, select all, whatever
            // order they were added in.
            val menuItem = menu.add(Menu.NONE, itemId, MenuOptions.id(option), resId)

            // Set as compact entry
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        /**
         * Brings one item in line with its callback. It adds the item when the callback is set and
         * the item is missing, removes it when the callback is null and the item is present, and
         * otherwise leaves the menu alone, so repeated calls never add a duplicate.
         */
        @JvmStatic
        fun updateMenuItem(
            menu: Menu,
            option: Int,
            callback: (() -> Unit)?,
        ) {
            val actionAvailable = callback != null
            val itemExists = menu.findItem(MenuOptions.id(option)) != null
            if (actionAvailable && !itemExists) {
                addMenuItem(option, menu)
            } else if (!actionAvailable && itemExists) {
                menu.removeItem(MenuOptions.id(option))
            }
        }

        @JvmStatic
        fun containsId(array: IntArray, value: Int): Boolean {
            for (id in array) {
                if (id == value) return true
            }
            return false
        }

        @JvmStatic
        fun createColorStateList(context: Context, @ColorInt color: Int): ColorStateList {
            val colorControlHighlight = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlHighlight)
            val colors = IntArray(4)
            val states = arrayOfNulls<IntArray?>(4)
            // i walks the entries in match order; the empty state set is written last because it
            // matches any state.
            var i = 0

            // Disabled state.
            colors[i] = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal)
            states[i] = ThemeUtils.DISABLED_STATE_SET
            i++

            // Pressed state.
            colors[i] = ColorUtils.compositeColors(colorControlHighlight, color)
            states[i] = ThemeUtils.PRESSED_STATE_SET
            i++

            // Focused state.
            colors[i] = ColorUtils.compositeColors(colorControlHighlight, color)
            states[i] = ThemeUtils.FOCUSED_STATE_SET
            i++

            // Default state.
            colors[i] = color
            states[i] = ThemeUtils.EMPTY_STATE_SET

            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun createRatingDrawable(
            resourceManager: ResourceManagerInternal,
            context: Context,
            @DimenRes dimenId: Int,
        ): LayerDrawable {
            // Builds a rating drawable with three layers: a full star as background, a half star
            // as secondary progress and a horizontally tiled star as progress. Each star is the
            // square size given by dimenId.
            val starSizePx = context.resources.getDimensionPixelSize(dimenId)

            val star: Drawable? = resourceManager.getDrawable(
                context,
                R.drawable.abc_star_black_48dp,
            )
            val halfStar: Drawable? = resourceManager.getDrawable(
                context,
                R.drawable.abc_star_half_black_48dp,
            )
            val starBitmapDrawable: BitmapDrawable
            val tiledStarBitmapDrawable: BitmapDrawable
            // A loaded star that is already a bitmap of exactly starSizePx by starSizePx is
            // reused. Anything else, including a bitmap of another size, is drawn into a fresh
            // ARGB_8888 bitmap.
            if (star is BitmapDrawable &&
                star.intrinsicWidth == starSizePx &&
                star.intrinsicHeight == starSizePx
            ) {
                // Shared drawable -- just use it.
                starBitmapDrawable = star
                // The tiled layer gets its own BitmapDrawable over the same bitmap, so setting
                // REPEAT on it leaves the reused star drawable untiled.
                tiledStarBitmapDrawable = BitmapDrawable(star.bitmap)
            } else {
                // This bitmap wasn't scaled to match the exact size, re-render it into an exact-size Bitmap.
                val starBitmap =
                    Bitmap.createBitmap(
                        starSizePx,
                        starSizePx,
                        Bitmap.Config.ARGB_8888,
                    )
                val canvas = Canvas(starBitmap)
                // star!! throws NullPointerException if the resource manager returned no drawable.
                star!!.setBounds(0, 0, starSizePx, starSizePx)
                star.draw(canvas)
                starBitmapDrawable = BitmapDrawable(starBitmap)
                tiledStarBitmapDrawable = BitmapDrawable(starBitmap)
            }

            // The progress layer repeats the star horizontally.
            tiledStarBitmapDrawable.setTileModeX(Shader.TileMode.REPEAT)

            val halfStarBitmapDrawable: BitmapDrawable
            if (halfStar is BitmapDrawable &&
                halfStar.intrinsicWidth == starSizePx &&
                halfStar.intrinsicHeight == starSizePx
            ) {
                halfStarBitmapDrawable = halfStar
            } else {
                // This bitmap wasn't scaled to match the exact size, re-render it into an exact-size Bitmap.
                val halfStarBitmap = Bitmap.createBitmap(
                    starSizePx,
                    starSizePx,
                    Bitmap.Config.ARGB_8888,
                )
                val canvas = Canvas(halfStarBitmap)
                halfStar!!.setBounds(0, 0, starSizePx, starSizePx)
                halfStar.draw(canvas)
                halfStarBitmapDrawable = BitmapDrawable(halfStarBitmap)
            }

            val drawable =
                LayerDrawable(
                    arrayOf<Drawable>(
                        starBitmapDrawable,
                        halfStarBitmapDrawable,
                        tiledStarBitmapDrawable,
                    ),
                )
            // Standard android ids let a progress or rating bar look up each layer by its role
            // rather than by its index.
            drawable.setId(0, android.R.id.background)
            drawable.setId(1, android.R.id.secondaryProgress)
            drawable.setId(2, android.R.id.progress)
            return drawable
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, @ColorInt color: Int) {
            // SRC_IN keeps the drawable's alpha and replaces its color, so the shape takes the
            // exact tint color.
            val tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN // AppCompatDrawableManager.DEFAULT_MODE, private there
            // mutate() gives the drawable its own state, so the color filter does not spread to
            // other drawables loaded from the same resource.
            val wrappedDrawable = drawable.mutate()
            // Holds the AppCompatDrawableManager class monitor, the same lock its static
            // synchronized methods take, while the filter is fetched.
            val filter: PorterDuffColorFilter = synchronized(AppCompatDrawableManager::class.java) {
                ResourceManagerInternal.getPorterDuffColorFilter(
                    color,
                    tintMode,
                )
            }
            wrappedDrawable.colorFilter = filter
        }
    }
}
