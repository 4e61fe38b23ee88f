/*
 * Moves the action-mode menu items in the bottom-bar group out of an options Menu into item views
 * inside a bottom-bar container, while still exposing them through a Menu. newInstance finds or
 * inflates the container, builds one view per bottom-bar item, routes its clicks to the action
 * mode callback, and keys every menu item by id in a SparseArray. Bottom-bar items are wrapped in
 * BottomBarMenuItem, so enable and visibility changes reach both the view and the original item.
 * MenuWrapper serves lookups from that array, and BottomBarMenuAnimator, fed with label and icon
 * views during newInstance, plays the entrance on construction and the exit in onDestroy, after
 * which the item views are removed.
 */
package com.samsung.android.app.musiclibrary.ui.menu

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Pair
import android.util.SparseArray
import android.view.ActionMode
import android.view.ActionProvider
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SubMenu
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import com.samsung.android.app.music.support.android.os.DebugCompat
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.BottomBarMenuViewable
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.info.InterpolatorSet
import com.samsung.android.app.musiclibrary.ui.util.TalkBackUtils

/**
 * Built only through newInstance; constructing an instance starts the entrance animation, so each
 * instance should be paired with one onDestroy call.
 */
class BottomBarMenuManager<T : ActionMode.Callback> private constructor(
    private val bottomBarRootView: ViewGroup,
    private val animator: BottomBarMenuAnimator,
    private val menuWrapper: MenuWrapper,
    private val viewable: BottomBarMenuViewable?
) {

    companion object {
        private val logTag: String = BottomBarMenuManager::class.java.simpleName

        /**
         * Returns null when neither the stub nor the root view is found, or when no item is in the
         * bottom-bar group; only bottom-bar items are removed from menu, so a null result leaves
         * menu unchanged.
         */
        @JvmStatic
        fun <T : ActionMode.Callback> newInstance(
            activity: Activity,
            menu: Menu,
            mode: ActionMode,
            callback: T
        ): BottomBarMenuManager<T>? {

            // Check bottomBar exists
            var bottomBarRootView: ViewGroup? = null

            // The first call inflates the ViewStub; once inflated the stub is no longer found by
            // this id, so later calls (or layouts without a stub) fall back to looking up
            // bottom_bar_root directly.
            activity.findViewById<View>(R.id.bottom_bar_stub).run {
                if (this is ViewStub) {
                    bottomBarRootView = this.inflate() as ViewGroup
                } else {
                    bottomBarRootView = activity.findViewById(R.id.bottom_bar_root)
                }
            }

            bottomBarRootView?.let { bottomBarRoot ->
                val menuSize = menu.size()
                iLog.d(logTag, "menuSize: $menuSize")
                // Items are copied into a list first because removeItem below shifts the menu's
                // indices while iterating.
                val menuItems = (0 until menuSize).map {
                    menu.getItem(it)
                }

                var bottomBarMenuCount = 0

                val menuItemsWrapper = SparseArray<MenuItem>()
                val menuAnimator = BottomBarMenuAnimator()

                for (menuItem in menuItems) {
                    // Group membership alone decides whether an item moves to the bottom bar;
                    // every other item stays in the options menu and is only recorded in the
                    // array.
                    if (menuItem.groupId == R.id.menu_group_bottom_bar) {
                        iLog.v(logTag, "BottomBar menuItem: $menuItem")
                        bottomBarMenuCount++

                        val menuId = menuItem.itemId
                        val iconDrawable = menuItem.icon
                        val title = menuItem.title

                        // Remove original items from OptionMenu
                        menu.removeItem(menuId)

                        // Add items to BottomBar
                        val bottomBarItemView = LayoutInflater.from(activity).inflate(R.layout.music_ui_bottom_bar_item, bottomBarRoot, false)
                        // The view takes the menu item id, so a bottom-bar view can be looked up
                        // with the same id as its menu item.
                        bottomBarItemView.id = menuItem.itemId

                        val icon = bottomBarItemView.findViewById<ImageView>(R.id.bottom_bar_item_icon)
                        icon.setImageDrawable(iconDrawable)

                        val label = bottomBarItemView.findViewById<TextView>(R.id.bottom_bar_item_title)
                        label.text = title
                        label.contentDescription = TalkBackUtils.getButtonDescription(activity.applicationContext, title.toString())

                        bottomBarRoot.addView(bottomBarItemView)

                        // Labels only fade, icons scale and fade; the animator records each view's
                        // current layer type to restore it after hiding.
                        menuAnimator.addAlphaAnimationView(label)
                        menuAnimator.addScaleAlphaAnimationView(icon)

                        // Set click listener to send BottomBar click event to the action mode callback
                        bottomBarItemView.setOnClickListener {
                            // The callback receives the original MenuItem, not the
                            // BottomBarMenuItem wrapper, and the same mode passed to newInstance.
                            callback.onActionItemClicked(mode, menuItem)
                        }

                        val menuItemWrapper = BottomBarMenuItem(menuItem, bottomBarItemView)
                        // SparseArray keeps keys sorted, so items end up ordered by ascending id
                        // rather than menu order; a duplicate id replaces the earlier entry.
                        menuItemsWrapper.append(menuItem.itemId, menuItemWrapper)

                    } else {
                        menuItemsWrapper.append(menuItem.itemId, menuItem)
                    }
                }

                iLog.d(logTag, "newInstance() - bottomBarMenuCount: $bottomBarMenuCount")
                // A bottom-bar count above zero implies a non-empty array, so in practice this
                // returns null exactly when no item belonged to the group; a stub inflated above
                // then stays in the hierarchy with its visibility untouched.
                if (menuItemsWrapper.size() == 0 || bottomBarMenuCount == 0) {
                    return null
                }

                bottomBarRoot.visibility = View.VISIBLE
                // Activities that do not implement BottomBarMenuViewable get the default show and
                // hide behaviour.
                val viewable = activity as? BottomBarMenuViewable
                return BottomBarMenuManager(bottomBarRoot, menuAnimator, MenuWrapper(menu, menuItemsWrapper), viewable)
            }
            return null
        }
    }

    /**
     * Returning true for ACTION_DOWN claims the gesture, so while this view is visible it swallows
     * touches meant for the items beneath it; the root layout must contain this id, otherwise
     * setting the listener throws a NullPointerException during construction.
     */
    private val touchPreventView: View = bottomBarRootView.findViewById<View>(R.id.item_touch_prevent_view).also {
        it.setOnTouchListener { _, event ->
            event.action == MotionEvent.ACTION_DOWN
        }
    }

    /**
     * Runs after touchPreventView is initialised because property initialisers and init blocks
     * execute in declaration order.
     */
    init {
        iLog.d(logTag, "BottomBarMenuManager()")

        // Let user be free to choose whether to show the BottomBar or not
        if (viewable?.onBottomBarMenuCreated() == false) {
            // Default behaviour: Show bottomBarRootView
            bottomBarRootView.visibility = View.VISIBLE
        }

        animator.show()
    }

    /**
     * Callbacks should look items up through this wrapper, because bottom-bar items no longer
     * exist in the real menu.
     */
    val menu: Menu
        get() = menuWrapper

    /**
     * The touch blocker goes up before the exit animation so taps cannot reach items that are
     * fading out; the visibility hook below runs right after the animation starts, not after it
     * ends.
     */
    fun onDestroy() {
        iLog.d(logTag, "onDestroy()")

        touchPreventView.visibility = View.VISIBLE

        // The runnable runs from the icon animator's update listener on the frame whose value is
        // 0f, after every icon has been made invisible.
        animator.hide(Runnable {
            // Remove BottomBar from RootView
            val menuSize = menuWrapper.menuItems.size()
            (0 until menuSize).map {
                menuWrapper.menuItems.get(menuWrapper.menuItems.keyAt(it))
            }.filter {
                // Plain MenuItem entries are skipped because they have no bottom-bar view to
                // remove.
                it is BottomBarMenuItem
            }.map {
                (it as BottomBarMenuItem).bottomBarItemView!!
            }.run {
                iLog.d(logTag, "run() - bottomMenuItemViews: ${this.size}, menuSize: $menuSize")
                this.forEach {
                    bottomBarRootView.removeView(it)
                }
            }

            // Cleared only after the views are removed, so touches stay blocked for the whole
            // exit.
            touchPreventView.visibility = View.GONE
        })

        // A null viewable compares unequal to false, so without the hook the root stays visible.
        if (viewable?.onBottomBarMenuDestroyed() == false) {
            // Default: Hide the BottomBarRootView
            bottomBarRootView.visibility = View.GONE
        }
    }

    /**
     * All Menu calls go to the real menu except getItem and findItem, which read the SparseArray;
     * size() therefore reports the real menu's count, which excludes the moved bottom-bar items,
     * while getItem indexes the full id-sorted array.
     */
    internal class MenuWrapper(internal val menu: Menu, internal val menuItems: SparseArray<MenuItem>) : Menu by menu {
        override fun getItem(index: Int): MenuItem {
            return menuItems.valueAt(index)
        }

        override fun findItem(id: Int): MenuItem? {
            // Returns null for an id that was never recorded, including items added to the real
            // menu after newInstance.
            return menuItems.get(id)
        }
    }

    /**
     * This class implements all methods of MenuItem to hide the MenuItem inside OptionMenu.
     * Calls are redirected to the wrapped [menuItem].
     * The [bottomBarItemView] can be null.
     */
    private class BottomBarMenuItem(internal val menuItem: MenuItem, internal val bottomBarItemView: View?) : MenuItem {

        companion object {
            private var unsupportedMessage = "This class is just wrapper for MenuItem. Should implement proper code if use this one."

            /**
             * Read once when the companion initialises, so the throwing policy is fixed for the
             * process lifetime.
             */
            private val productDev = DebugCompat.isProductDev()
        }

        // Should implement these
        override fun setEnabled(enabled: Boolean): MenuItem {
            // Disabled views fade to 0.37 alpha over 130 ms; the view, if any, and the wrapped
            // item are both updated so later reads through the menu agree.
            bottomBarItemView?.let {
                iLog.d(logTag, "setEnabled() - $menuItem: $enabled")
                val alpha = if (enabled) 1f else 0.37f
                it.isEnabled = enabled
                it.animate().alpha(alpha).setDuration(130).setInterpolator(InterpolatorSet.SINE_IN_OUT_33)
            }
            menuItem.isEnabled = enabled
            return this
        }

        override fun setVisible(visible: Boolean): MenuItem {
            bottomBarItemView?.let {
                iLog.d(logTag, "setVisible() - $menuItem: $visible")
                // GONE rather than INVISIBLE lets the remaining bottom-bar items reclaim the
                // space.
                it.visibility = if (visible) View.VISIBLE else View.GONE
            }
            menuItem.isVisible = visible
            return this
        }

        // Just return internal menuItem
        override fun getActionProvider(): ActionProvider {
            return menuItem.actionProvider
        }

        override fun getActionView(): View {
            return menuItem.actionView
        }

        override fun getAlphabeticShortcut(): Char {
            return menuItem.alphabeticShortcut
        }

        override fun getGroupId(): Int {
            return menuItem.groupId
        }

        override fun getIcon(): Drawable {
            return menuItem.icon
        }

        override fun getIntent(): Intent {
            return menuItem.intent
        }

        override fun getItemId(): Int {
            return menuItem.itemId
        }

        override fun getMenuInfo(): ContextMenu.ContextMenuInfo {
            return menuItem.menuInfo
        }

        override fun getNumericShortcut(): Char {
            return menuItem.numericShortcut
        }

        override fun getOrder(): Int {
            return menuItem.order
        }

        override fun getSubMenu(): SubMenu {
            return menuItem.subMenu
        }

        override fun getTitle(): CharSequence {
            return menuItem.title
        }

        override fun getTitleCondensed(): CharSequence {
            return menuItem.titleCondensed
        }

        override fun hasSubMenu(): Boolean {
            return menuItem.hasSubMenu()
        }

        override fun isActionViewExpanded(): Boolean {
            return menuItem.isActionViewExpanded
        }

        override fun isCheckable(): Boolean {
            return menuItem.isCheckable
        }

        override fun isChecked(): Boolean {
            return menuItem.isChecked
        }

        override fun isEnabled(): Boolean {
            return menuItem.isEnabled
        }

        override fun isVisible(): Boolean {
            return menuItem.isVisible
        }

        override fun collapseActionView(): Boolean {
            return menuItem.collapseActionView()
        }

        override fun expandActionView(): Boolean {
            return menuItem.expandActionView()
        }

        // Unsupported setters: throw on dev builds, otherwise forward to menuItem
        override fun setActionProvider(actionProvider: ActionProvider): MenuItem {
            // On dev builds this throws before forwarding; on other builds only the wrapped item
            // changes and the bottom-bar view is not updated.
            checkPolicyOnActionMode()
            menuItem.setActionProvider(actionProvider)
            return this
        }

        override fun setActionView(view: View): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setActionView(view)
            return this
        }

        override fun setActionView(resId: Int): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setActionView(resId)
            return this
        }

        override fun setAlphabeticShortcut(alphaChar: Char): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setAlphabeticShortcut(alphaChar)
            return this
        }

        override fun setCheckable(checkable: Boolean): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setCheckable(checkable)
            return this
        }

        override fun setChecked(checked: Boolean): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setChecked(checked)
            return this
        }

        /**
         * The bottom-bar icon keeps the drawable copied in newInstance; only the wrapped item
         * receives the new icon.
         */
        override fun setIcon(icon: Drawable): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setIcon(icon)
            return this
        }

        override fun setIcon(iconRes: Int): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setIcon(iconRes)
            return this
        }

        override fun setIntent(intent: Intent): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setIntent(intent)
            return this
        }

        override fun setNumericShortcut(numericChar: Char): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setNumericShortcut(numericChar)
            return this
        }

        override fun setOnActionExpandListener(listener: MenuItem.OnActionExpandListener): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setOnActionExpandListener(listener)
            return this
        }

        override fun setOnMenuItemClickListener(menuItemClickListener: MenuItem.OnMenuItemClickListener): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setOnMenuItemClickListener(menuItemClickListener)
            return this
        }

        override fun setShortcut(numericChar: Char, alphaChar: Char): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setShortcut(numericChar, alphaChar)
            return this
        }

        override fun setShowAsAction(actionEnum: Int) {
            checkPolicyOnActionMode()
            menuItem.setShowAsAction(actionEnum)
            return
        }

        override fun setShowAsActionFlags(actionEnum: Int): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setShowAsActionFlags(actionEnum)
            return this
        }

        /**
         * The bottom-bar label and its content description keep the title copied in newInstance.
         */
        override fun setTitle(title: CharSequence): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setTitle(title)
            return this
        }

        override fun setTitle(title: Int): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setTitle(title)
            return this
        }

        override fun setTitleCondensed(title: CharSequence): MenuItem {
            checkPolicyOnActionMode()
            menuItem.setTitleCondensed(title)
            return this
        }

        // Throws on dev builds for setters that are not supported by this wrapper
        private fun checkPolicyOnActionMode() {
            if (productDev) {
                throw IllegalStateException(unsupportedMessage)
            }
        }
    }

    /**
     * Holds the running animators so show and hide can cancel each other; views are registered
     * with their original layer type, which is restored when the hide animation reaches zero.
     */
    class BottomBarMenuAnimator {
        private val animators = ArrayList<ValueAnimator>()

        // Pair.first : View, Pair.second : previous layer type
        private val alphaAnimationViews = HashSet<Pair<View, Int>>()
        /**
         * android.util.Pair compares by contents, so registering the same view with the same layer
         * type twice keeps one entry.
         */
        private val scaleAlphaAnimationViews = HashSet<Pair<View, Int>>()

        /**
         * cancel stops an animator at its current value without a final update, so cancelling a
         * running hide skips its runnable and leaves layer types unrestored.
         */
        private fun cancelAnimators() {
            animators.forEach {
                it.cancel()
            }
            animators.clear()
        }

        fun addAlphaAnimationView(view: View) {
            alphaAnimationViews.add(Pair.create(view, view.layerType))
        }

        fun addScaleAlphaAnimationView(view: View) {
            scaleAlphaAnimationViews.add(Pair.create(view, view.layerType))
        }

        fun hide(runnable: Runnable) {
            cancelAnimators()

            // Labels fade out over 133 ms, well before the 300 ms icon animation ends.
            animators.add(ValueAnimator.ofFloat(1f, 0f).also {
                it.duration = 133
                it.interpolator = InterpolatorSet.SINE_IN_OUT_80
                it.addUpdateListener {
                    val animValue = it.animatedValue as Float
                    // Label
                    alphaAnimationViews.forEach { pair ->
                        pair.first.alpha = animValue
                        // Restoring the layer type depends on the update delivering exactly 0f;
                        // intermediate frames keep the hardware layer set in show.
                        if (animValue == 0f) {
                            pair.first.setLayerType(pair.second, null)
                        }
                    }
                }
            })

            // The icon animation is the longer of the two, so its final frame is where completion
            // is signalled.
            animators.add(ValueAnimator.ofFloat(1f, 0f).also {
                it.duration = 300
                it.interpolator = InterpolatorSet.SINE_IN_OUT_90
                it.addUpdateListener {
                    val animValue = it.animatedValue as Float
                    // Icon
                    scaleAlphaAnimationViews.forEach { pair ->
                        pair.first.alpha = animValue
                        pair.first.scaleX = animValue
                        pair.first.scaleY = animValue
                        if (animValue == 0f) {
                            pair.first.visibility = View.INVISIBLE
                            pair.first.setLayerType(pair.second, null)
                        }
                    }
                    // Checked after the loop so the runnable sees every icon already hidden; it
                    // fires once per completed hide.
                    if (animValue == 0f) {
                        runnable.run()
                    }
                }
            })

            animators.forEach {
                it.start()
            }
        }

        /**
         * Every view is reset to zero alpha, and icons to zero scale, before the animators start,
         * so no frame shows the old state; layer types set here stay until a later hide restores
         * them.
         */
        fun show() {
            cancelAnimators()

            // Label
            alphaAnimationViews.forEach { pair ->
                pair.first.visibility = View.VISIBLE
                pair.first.alpha = 0f
                pair.first.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }

            animators.add(ValueAnimator.ofFloat(0f, 1f).also {
                // With this delay the labels fade in from 300 to 433 ms, after the icons have
                // started appearing.
                it.startDelay = 300
                it.duration = 133
                it.interpolator = InterpolatorSet.SINE_IN_OUT_80
                it.addUpdateListener {
                    val animValue = it.animatedValue as Float
                    // Label
                    alphaAnimationViews.forEach { pair ->
                        pair.first.alpha = animValue
                    }
                }
            })

            // Icon
            scaleAlphaAnimationViews.forEach { pair ->
                pair.first.visibility = View.VISIBLE
                pair.first.alpha = 0f
                pair.first.scaleX = 0f
                pair.first.scaleY = 0f
                pair.first.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }

            animators.add(ValueAnimator.ofFloat(0f, 1f).also {
                // Icon alpha runs from 200 to 366 ms, while the scale below runs from 200 to 866
                // ms, so icons become opaque early and keep settling in size.
                it.startDelay = 200
                it.duration = 166
                it.interpolator = InterpolatorSet.SINE_IN_OUT_33
                it.addUpdateListener {
                    val animValue = it.animatedValue as Float
                    // Icon
                    scaleAlphaAnimationViews.forEach { pair ->
                        pair.first.alpha = animValue
                    }
                }
            })

            animators.add(ValueAnimator.ofFloat(0f, 1f).also {
                it.startDelay = 200
                it.duration = 666
                // The elastic interpolator can push scale past 1 before settling, so icons briefly
                // overshoot their normal size.
                it.interpolator = InterpolatorSet.ELASTIC_70
                it.addUpdateListener {
                    val animValue = it.animatedValue as Float
                    // Icon
                    scaleAlphaAnimationViews.forEach { pair ->
                        pair.first.scaleX = animValue
                        pair.first.scaleY = animValue
                    }
                }
            })

            animators.forEach {
                it.start()
            }
        }
    }
}
