/*
 * Gathers Android layout helpers into one final class whose only state is static. Most fields are
 * tables of attribute resource ids in a fixed order; in Android's styled-attribute calls a table's
 * positions are the indexes read back, so reordering entries shifts those indexes for any caller
 * reading by position. Static helpers test bit masks, pin a constraint widget to its container's
 * edges inside a linear system, return a View to its untransformed state, build an observer set
 * behind a feature flag and map small indexes. Instances hold no fields and answer four interface
 * callbacks: Gson list creation, default settings lookup, scaled rounding of a read value, and
 * recycling of pooled objects.
 */
package app.layout;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.gson.internal.ObjectConstructor;

import services.ServiceLocator;

import app.ads.transport.ModuleProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import measure.Measurable;
import measure.Measure;

import source.SourceException;
import source.ValueSource;

import solver.LinearSystem;

import widgets.ConstraintAnchor;
import widgets.ConstraintContainer;
import widgets.ConstraintWidget;

import support.ExecutorObserver;
import support.FeatureFlags;
import support.Releasable;
import support.Counter;
import support.Poolable;
import support.Pool;
import support.Cache;
import support.Registry;

/**
 * No instance fields exist, so every instance answers the four interface calls alike; the three
 * shared instances below differ only by identity, and new ones can be made freely without
 * affecting them.
 */
public final class LayoutUtils implements ObjectConstructor, ModuleProvider, Measurable, Releasable {
    /**
     * Twenty-nine app attribute ids, from background at position 0 to titleTextStyle at position
     * 28. final fixes only the reference: any code can still overwrite an entry, and every reader
     * of the table would then see the changed id.
     */
    public static final int[] ToolbarAttrs = {system.repair.junk.cleaner.corrupt.files.repair.R.attr.background, system.repair.junk.cleaner.corrupt.files.repair.R.attr.backgroundSplit, system.repair.junk.cleaner.corrupt.files.repair.R.attr.backgroundStacked, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetEnd, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetEndWithActions, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetLeft, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetRight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetStart, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetStartWithNavigation, system.repair.junk.cleaner.corrupt.files.repair.R.attr.customNavigationLayout, system.repair.junk.cleaner.corrupt.files.repair.R.attr.displayOptions, system.repair.junk.cleaner.corrupt.files.repair.R.attr.divider, system.repair.junk.cleaner.corrupt.files.repair.R.attr.elevation, system.repair.junk.cleaner.corrupt.files.repair.R.attr.height, system.repair.junk.cleaner.corrupt.files.repair.R.attr.hideOnContentScroll, system.repair.junk.cleaner.corrupt.files.repair.R.attr.homeAsUpIndicator, system.repair.junk.cleaner.corrupt.files.repair.R.attr.homeLayout, system.repair.junk.cleaner.corrupt.files.repair.R.attr.icon, system.repair.junk.cleaner.corrupt.files.repair.R.attr.indeterminateProgressStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.itemPadding, system.repair.junk.cleaner.corrupt.files.repair.R.attr.logo, system.repair.junk.cleaner.corrupt.files.repair.R.attr.navigationMode, system.repair.junk.cleaner.corrupt.files.repair.R.attr.popupTheme, system.repair.junk.cleaner.corrupt.files.repair.R.attr.progressBarPadding, system.repair.junk.cleaner.corrupt.files.repair.R.attr.progressBarStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.subtitle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.subtitleTextStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.title, system.repair.junk.cleaner.corrupt.files.repair.R.attr.titleTextStyle};
    /**
     * Built during class initialisation in field order, before the tables below are assigned; the
     * constructor reads no static field, so this is harmless, but a constructor that read a later
     * field would see null here.
     */
    public static final LayoutUtils DefaultInstance = new LayoutUtils();
    /**
     * Single platform attribute, so its only index is 0.
     */
    public static final int[] LayoutGravityAttrs = {android.R.attr.layout_gravity};
    /**
     * Single platform attribute at index 0.
     */
    public static final int[] MinWidthAttrs = {android.R.attr.minWidth};
    /**
     * Six app ids: background 0, backgroundSplit 1, closeItemLayout 2, height 3, subtitleTextStyle
     * 4, titleTextStyle 5.
     */
    public static final int[] ActionModeAttrs = {system.repair.junk.cleaner.corrupt.files.repair.R.attr.background, system.repair.junk.cleaner.corrupt.files.repair.R.attr.backgroundSplit, system.repair.junk.cleaner.corrupt.files.repair.R.attr.closeItemLayout, system.repair.junk.cleaner.corrupt.files.repair.R.attr.height, system.repair.junk.cleaner.corrupt.files.repair.R.attr.subtitleTextStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.titleTextStyle};
    /**
     * Two app ids: the overflow drawable at 0 and initialActivityCount at 1.
     */
    public static final int[] ExpandActivityAttrs = {system.repair.junk.cleaner.corrupt.files.repair.R.attr.expandActivityOverflowButtonDrawable, system.repair.junk.cleaner.corrupt.files.repair.R.attr.initialActivityCount};
    /**
     * Eight entries: the platform layout id at 0, then seven app ids from buttonIconDimen at 1 to
     * singleChoiceItemLayout at 7; the platform and app layout attributes are separate resources
     * with separate ids.
     */
    public static final int[] AlertDialogLayoutAttrs = {android.R.attr.layout, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonIconDimen, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonPanelSideLayout, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listItemLayout, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listLayout, system.repair.junk.cleaner.corrupt.files.repair.R.attr.multiChoiceItemLayout, system.repair.junk.cleaner.corrupt.files.repair.R.attr.showTitle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.singleChoiceItemLayout};
    /**
     * Platform src at 0, then app srcCompat 1, tint 2 and tintMode 3.
     */
    public static final int[] ImageViewAttrs = {android.R.attr.src, system.repair.junk.cleaner.corrupt.files.repair.R.attr.srcCompat, system.repair.junk.cleaner.corrupt.files.repair.R.attr.tint, system.repair.junk.cleaner.corrupt.files.repair.R.attr.tintMode};
    /**
     * Second shared instance; it behaves exactly like DefaultInstance since neither carries state.
     */
    public static final LayoutUtils SharedInstance = new LayoutUtils();
    /**
     * Platform thumb at 0, then app tickMark 1, tickMarkTint 2 and tickMarkTintMode 3.
     */
    public static final int[] SeekBarAttrs = {android.R.attr.thumb, system.repair.junk.cleaner.corrupt.files.repair.R.attr.tickMark, system.repair.junk.cleaner.corrupt.files.repair.R.attr.tickMarkTint, system.repair.junk.cleaner.corrupt.files.repair.R.attr.tickMarkTintMode};
    /**
     * Starts as three false entries by Java's array default; being public and not final, both the
     * array and the field itself can be changed from anywhere.
     */
    public static boolean[] flags = new boolean[3];
    /**
     * Platform ids only: textAppearance at 0, then the drawable slots top, bottom, left, right,
     * start and end at 1 through 6.
     */
    public static final int[] TextAppearanceAttrs = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    /**
     * Twenty-two entries: platform textAppearance at 0, then app ids from autoSizeMaxTextSize at 1
     * through textLocale at 21.
     */
    public static final int[] AutoSizeTextAttrs = {android.R.attr.textAppearance, system.repair.junk.cleaner.corrupt.files.repair.R.attr.autoSizeMaxTextSize, system.repair.junk.cleaner.corrupt.files.repair.R.attr.autoSizeMinTextSize, system.repair.junk.cleaner.corrupt.files.repair.R.attr.autoSizePresetSizes, system.repair.junk.cleaner.corrupt.files.repair.R.attr.autoSizeStepGranularity, system.repair.junk.cleaner.corrupt.files.repair.R.attr.autoSizeTextType, system.repair.junk.cleaner.corrupt.files.repair.R.attr.drawableBottomCompat, system.repair.junk.cleaner.corrupt.files.repair.R.attr.drawableEndCompat, system.repair.junk.cleaner.corrupt.files.repair.R.attr.drawableLeftCompat, system.repair.junk.cleaner.corrupt.files.repair.R.attr.drawableRightCompat, system.repair.junk.cleaner.corrupt.files.repair.R.attr.drawableStartCompat, system.repair.junk.cleaner.corrupt.files.repair.R.attr.drawableTint, system.repair.junk.cleaner.corrupt.files.repair.R.attr.drawableTintMode, system.repair.junk.cleaner.corrupt.files.repair.R.attr.drawableTopCompat, system.repair.junk.cleaner.corrupt.files.repair.R.attr.emojiCompatEnabled, system.repair.junk.cleaner.corrupt.files.repair.R.attr.firstBaselineToTopHeight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.fontFamily, system.repair.junk.cleaner.corrupt.files.repair.R.attr.fontVariationSettings, system.repair.junk.cleaner.corrupt.files.repair.R.attr.lastBaselineToBottomHeight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.lineHeight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textAllCaps, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textLocale};
    /**
     * Platform windowIsFloating and windowAnimationStyle take positions 0 and 1; the app's theme
     * attributes follow from actionBarDivider at 2 to windowNoTitle at the end, so inserting an
     * entry shifts every later index.
     */
    public static final int[] AppThemeAttrs = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionBarDivider, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionBarItemBackground, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionBarPopupTheme, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionBarSize, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionBarSplitStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionBarStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionBarTabBarStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionBarTabStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionBarTabTextStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionBarTheme, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionBarWidgetTheme, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionButtonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionDropDownStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionMenuTextAppearance, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionMenuTextColor, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeBackground, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeCloseButtonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeCloseContentDescription, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeCloseDrawable, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeCopyDrawable, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeCutDrawable, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeFindDrawable, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModePasteDrawable, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModePopupWindowStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeSelectAllDrawable, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeShareDrawable, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeSplitBackground, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeTheme, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionModeWebSearchDrawable, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionOverflowButtonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionOverflowMenuStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.activityChooserViewStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.alertDialogButtonGroupStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.alertDialogCenterButtons, system.repair.junk.cleaner.corrupt.files.repair.R.attr.alertDialogStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.alertDialogTheme, system.repair.junk.cleaner.corrupt.files.repair.R.attr.autoCompleteTextViewStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.borderlessButtonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonBarButtonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonBarNegativeButtonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonBarNeutralButtonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonBarPositiveButtonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonBarStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonStyleSmall, system.repair.junk.cleaner.corrupt.files.repair.R.attr.checkboxStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.checkedTextViewStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.colorAccent, system.repair.junk.cleaner.corrupt.files.repair.R.attr.colorBackgroundFloating, system.repair.junk.cleaner.corrupt.files.repair.R.attr.colorButtonNormal, system.repair.junk.cleaner.corrupt.files.repair.R.attr.colorControlActivated, system.repair.junk.cleaner.corrupt.files.repair.R.attr.colorControlHighlight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.colorControlNormal, system.repair.junk.cleaner.corrupt.files.repair.R.attr.colorError, system.repair.junk.cleaner.corrupt.files.repair.R.attr.colorPrimary, system.repair.junk.cleaner.corrupt.files.repair.R.attr.colorPrimaryDark, system.repair.junk.cleaner.corrupt.files.repair.R.attr.colorSwitchThumbNormal, system.repair.junk.cleaner.corrupt.files.repair.R.attr.controlBackground, system.repair.junk.cleaner.corrupt.files.repair.R.attr.dialogCornerRadius, system.repair.junk.cleaner.corrupt.files.repair.R.attr.dialogPreferredPadding, system.repair.junk.cleaner.corrupt.files.repair.R.attr.dialogTheme, system.repair.junk.cleaner.corrupt.files.repair.R.attr.dividerHorizontal, system.repair.junk.cleaner.corrupt.files.repair.R.attr.dividerVertical, system.repair.junk.cleaner.corrupt.files.repair.R.attr.dropDownListViewStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.dropdownListPreferredItemHeight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.editTextBackground, system.repair.junk.cleaner.corrupt.files.repair.R.attr.editTextColor, system.repair.junk.cleaner.corrupt.files.repair.R.attr.editTextStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.homeAsUpIndicator, system.repair.junk.cleaner.corrupt.files.repair.R.attr.imageButtonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listChoiceBackgroundIndicator, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listChoiceIndicatorMultipleAnimated, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listChoiceIndicatorSingleAnimated, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listDividerAlertDialog, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listMenuViewStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listPopupWindowStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listPreferredItemHeight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listPreferredItemHeightLarge, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listPreferredItemHeightSmall, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listPreferredItemPaddingEnd, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listPreferredItemPaddingLeft, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listPreferredItemPaddingRight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.listPreferredItemPaddingStart, system.repair.junk.cleaner.corrupt.files.repair.R.attr.panelBackground, system.repair.junk.cleaner.corrupt.files.repair.R.attr.panelMenuListTheme, system.repair.junk.cleaner.corrupt.files.repair.R.attr.panelMenuListWidth, system.repair.junk.cleaner.corrupt.files.repair.R.attr.popupMenuStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.popupWindowStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.radioButtonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.ratingBarStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.ratingBarStyleIndicator, system.repair.junk.cleaner.corrupt.files.repair.R.attr.ratingBarStyleSmall, system.repair.junk.cleaner.corrupt.files.repair.R.attr.searchViewStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.seekBarStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.selectableItemBackground, system.repair.junk.cleaner.corrupt.files.repair.R.attr.selectableItemBackgroundBorderless, system.repair.junk.cleaner.corrupt.files.repair.R.attr.spinnerDropDownItemStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.spinnerStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.switchStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textAppearanceLargePopupMenu, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textAppearanceListItem, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textAppearanceListItemSecondary, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textAppearanceListItemSmall, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textAppearancePopupMenuHeader, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textAppearanceSearchResultSubtitle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textAppearanceSearchResultTitle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textAppearanceSmallPopupMenu, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textColorAlertDialogListItem, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textColorSearchUrl, system.repair.junk.cleaner.corrupt.files.repair.R.attr.toolbarNavigationButtonStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.toolbarStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.tooltipForegroundColor, system.repair.junk.cleaner.corrupt.files.repair.R.attr.tooltipFrameBackground, system.repair.junk.cleaner.corrupt.files.repair.R.attr.viewInflaterClass, system.repair.junk.cleaner.corrupt.files.repair.R.attr.windowActionBar, system.repair.junk.cleaner.corrupt.files.repair.R.attr.windowActionBarOverlay, system.repair.junk.cleaner.corrupt.files.repair.R.attr.windowActionModeOverlay, system.repair.junk.cleaner.corrupt.files.repair.R.attr.windowFixedHeightMajor, system.repair.junk.cleaner.corrupt.files.repair.R.attr.windowFixedHeightMinor, system.repair.junk.cleaner.corrupt.files.repair.R.attr.windowFixedWidthMajor, system.repair.junk.cleaner.corrupt.files.repair.R.attr.windowFixedWidthMinor, system.repair.junk.cleaner.corrupt.files.repair.R.attr.windowMinWidthMajor, system.repair.junk.cleaner.corrupt.files.repair.R.attr.windowMinWidthMinor, system.repair.junk.cleaner.corrupt.files.repair.R.attr.windowNoTitle};
    /**
     * Single app attribute at index 0.
     */
    public static final int[] ButtonBarLayoutAttrs = {system.repair.junk.cleaner.corrupt.files.repair.R.attr.allowStacking};
    /**
     * Platform checkMark at 0, then the app's checkMarkCompat, checkMarkTint and checkMarkTintMode
     * at 1 to 3.
     */
    public static final int[] CheckedTextViewAttrs = {android.R.attr.checkMark, system.repair.junk.cleaner.corrupt.files.repair.R.attr.checkMarkCompat, system.repair.junk.cleaner.corrupt.files.repair.R.attr.checkMarkTint, system.repair.junk.cleaner.corrupt.files.repair.R.attr.checkMarkTintMode};
    /**
     * Same pattern as the checked text table: platform button at 0, app compat, tint and tint mode
     * at 1 to 3.
     */
    public static final int[] CompoundButtonAttrs = {android.R.attr.button, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonCompat, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonTint, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonTintMode};
    /**
     * Five platform ids at 0 to 4 (gravity through weightSum), then app divider 5, dividerPadding
     * 6, measureWithLargestChild 7 and showDividers 8.
     */
    public static final int[] LinearLayoutAttrs = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, system.repair.junk.cleaner.corrupt.files.repair.R.attr.divider, system.repair.junk.cleaner.corrupt.files.repair.R.attr.dividerPadding, system.repair.junk.cleaner.corrupt.files.repair.R.attr.measureWithLargestChild, system.repair.junk.cleaner.corrupt.files.repair.R.attr.showDividers};
    /**
     * Platform horizontal offset at 0 and vertical offset at 1.
     */
    public static final int[] ListPopupWindowAttrs = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    /**
     * Six platform ids, enabled at 0 through checkableBehavior at 5.
     */
    public static final int[] MenuGroupAttrs = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * Twenty-three entries: thirteen platform ids from icon at 0 to onClick at 12, then app ids
     * from actionLayout at 13 to tooltipText at 22.
     */
    public static final int[] MenuItemAttrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionLayout, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionProviderClass, system.repair.junk.cleaner.corrupt.files.repair.R.attr.actionViewClass, system.repair.junk.cleaner.corrupt.files.repair.R.attr.alphabeticModifiers, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentDescription, system.repair.junk.cleaner.corrupt.files.repair.R.attr.iconTint, system.repair.junk.cleaner.corrupt.files.repair.R.attr.iconTintMode, system.repair.junk.cleaner.corrupt.files.repair.R.attr.numericModifiers, system.repair.junk.cleaner.corrupt.files.repair.R.attr.showAsAction, system.repair.junk.cleaner.corrupt.files.repair.R.attr.tooltipText};
    /**
     * Seven platform ids at 0 to 6, then app preserveIconSpacing 7 and subMenuArrow 8.
     */
    public static final int[] MenuViewAttrs = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, system.repair.junk.cleaner.corrupt.files.repair.R.attr.preserveIconSpacing, system.repair.junk.cleaner.corrupt.files.repair.R.attr.subMenuArrow};
    /**
     * Platform popupBackground 0 and popupAnimationStyle 1, then app overlapAnchor 2.
     */
    public static final int[] PopupWindowAttrs = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.overlapAnchor};
    /**
     * Two app ids: paddingBottomNoButtons 0 and paddingTopNoTitle 1.
     */
    public static final int[] RecycleListViewAttrs = {system.repair.junk.cleaner.corrupt.files.repair.R.attr.paddingBottomNoButtons, system.repair.junk.cleaner.corrupt.files.repair.R.attr.paddingTopNoTitle};
    /**
     * Seventeen entries: platform focusable, maxWidth, inputType and imeOptions at 0 to 3, then
     * app ids from closeIcon at 4 to voiceIcon at 16; the app layout id at 9 is not the platform
     * layout attribute.
     */
    public static final int[] SearchViewAttrs = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, system.repair.junk.cleaner.corrupt.files.repair.R.attr.closeIcon, system.repair.junk.cleaner.corrupt.files.repair.R.attr.commitIcon, system.repair.junk.cleaner.corrupt.files.repair.R.attr.defaultQueryHint, system.repair.junk.cleaner.corrupt.files.repair.R.attr.goIcon, system.repair.junk.cleaner.corrupt.files.repair.R.attr.iconifiedByDefault, system.repair.junk.cleaner.corrupt.files.repair.R.attr.layout, system.repair.junk.cleaner.corrupt.files.repair.R.attr.queryBackground, system.repair.junk.cleaner.corrupt.files.repair.R.attr.queryHint, system.repair.junk.cleaner.corrupt.files.repair.R.attr.searchHintIcon, system.repair.junk.cleaner.corrupt.files.repair.R.attr.searchIcon, system.repair.junk.cleaner.corrupt.files.repair.R.attr.submitBackground, system.repair.junk.cleaner.corrupt.files.repair.R.attr.suggestionRowLayout, system.repair.junk.cleaner.corrupt.files.repair.R.attr.voiceIcon};
    /**
     * Four platform ids at 0 to 3, with the app popupTheme last at 4.
     */
    public static final int[] SpinnerAttrs = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, system.repair.junk.cleaner.corrupt.files.repair.R.attr.popupTheme};
    /**
     * Fourteen entries: platform textOn, textOff and thumb at 0 to 2, then app ids from showText
     * at 3 to trackTintMode at 13.
     */
    public static final int[] SwitchCompatAttrs = {android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, system.repair.junk.cleaner.corrupt.files.repair.R.attr.showText, system.repair.junk.cleaner.corrupt.files.repair.R.attr.splitTrack, system.repair.junk.cleaner.corrupt.files.repair.R.attr.switchMinWidth, system.repair.junk.cleaner.corrupt.files.repair.R.attr.switchPadding, system.repair.junk.cleaner.corrupt.files.repair.R.attr.switchTextAppearance, system.repair.junk.cleaner.corrupt.files.repair.R.attr.thumbTextPadding, system.repair.junk.cleaner.corrupt.files.repair.R.attr.thumbTint, system.repair.junk.cleaner.corrupt.files.repair.R.attr.thumbTintMode, system.repair.junk.cleaner.corrupt.files.repair.R.attr.track, system.repair.junk.cleaner.corrupt.files.repair.R.attr.trackTint, system.repair.junk.cleaner.corrupt.files.repair.R.attr.trackTintMode};
    /**
     * Twelve platform ids at 0 to 11, then app fontFamily 12, fontVariationSettings 13,
     * textAllCaps 14 and textLocale 15; platform fontFamily at 10 and app fontFamily at 12 are
     * different ids and both are present.
     */
    public static final int[] TextAppearanceStyleAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.fontFamily, system.repair.junk.cleaner.corrupt.files.repair.R.attr.fontVariationSettings, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textAllCaps, system.repair.junk.cleaner.corrupt.files.repair.R.attr.textLocale};
    /**
     * Platform gravity 0 and minHeight 1, then app ids from buttonGravity at 2 to titleTextColor
     * at the end.
     */
    public static final int[] ToolbarViewAttrs = {android.R.attr.gravity, android.R.attr.minHeight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.buttonGravity, system.repair.junk.cleaner.corrupt.files.repair.R.attr.collapseContentDescription, system.repair.junk.cleaner.corrupt.files.repair.R.attr.collapseIcon, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetEnd, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetEndWithActions, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetLeft, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetRight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetStart, system.repair.junk.cleaner.corrupt.files.repair.R.attr.contentInsetStartWithNavigation, system.repair.junk.cleaner.corrupt.files.repair.R.attr.logo, system.repair.junk.cleaner.corrupt.files.repair.R.attr.logoDescription, system.repair.junk.cleaner.corrupt.files.repair.R.attr.maxButtonHeight, system.repair.junk.cleaner.corrupt.files.repair.R.attr.menu, system.repair.junk.cleaner.corrupt.files.repair.R.attr.navigationContentDescription, system.repair.junk.cleaner.corrupt.files.repair.R.attr.navigationIcon, system.repair.junk.cleaner.corrupt.files.repair.R.attr.popupTheme, system.repair.junk.cleaner.corrupt.files.repair.R.attr.subtitle, system.repair.junk.cleaner.corrupt.files.repair.R.attr.subtitleTextAppearance, system.repair.junk.cleaner.corrupt.files.repair.R.attr.subtitleTextColor, system.repair.junk.cleaner.corrupt.files.repair.R.attr.title, system.repair.junk.cleaner.corrupt.files.repair.R.attr.titleMargin, system.repair.junk.cleaner.corrupt.files.repair.R.attr.titleMarginBottom, system.repair.junk.cleaner.corrupt.files.repair.R.attr.titleMarginEnd, system.repair.junk.cleaner.corrupt.files.repair.R.attr.titleMarginStart, system.repair.junk.cleaner.corrupt.files.repair.R.attr.titleMarginTop, system.repair.junk.cleaner.corrupt.files.repair.R.attr.titleMargins, system.repair.junk.cleaner.corrupt.files.repair.R.attr.titleTextAppearance, system.repair.junk.cleaner.corrupt.files.repair.R.attr.titleTextColor};
    /**
     * Platform theme 0 and focusable 1, then app paddingEnd 2, paddingStart 3 and a second,
     * app-level theme at 4.
     */
    public static final int[] ViewAttrs = {android.R.attr.theme, android.R.attr.focusable, system.repair.junk.cleaner.corrupt.files.repair.R.attr.paddingEnd, system.repair.junk.cleaner.corrupt.files.repair.R.attr.paddingStart, system.repair.junk.cleaner.corrupt.files.repair.R.attr.theme};
    /**
     * Platform background at 0, app backgroundTint 1 and backgroundTintMode 2.
     */
    public static final int[] ViewBackgroundAttrs = {android.R.attr.background, system.repair.junk.cleaner.corrupt.files.repair.R.attr.backgroundTint, system.repair.junk.cleaner.corrupt.files.repair.R.attr.backgroundTintMode};
    /**
     * Three platform ids: id 0, layout 1, inflatedId 2.
     */
    public static final int[] ViewStubAttrs = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    /**
     * This and the three support objects below are created once during class initialisation, after
     * every attribute table above, and are shared through public static fields by all callers.
     */
    public static final Cache bufferPool = new Cache(0);
    public static final Registry arrayPool = new Registry(1);
    /**
     * Third shared instance, interchangeable with the other two.
     */
    public static final LayoutUtils ReusableInstance = new LayoutUtils();
    public static final Pool listPool = new Pool(3);
    public static final Counter countPool = new Counter(1);

    /**
     * Does nothing; every shared instance above is built through this constructor.
     */
    public LayoutUtils() {
    }

    /**
     * The argument is ignored, so the result matches the no-argument form.
     */
    public LayoutUtils(Object value) {
    }

    /**
     * Both arguments are ignored; the configuration is neither read nor kept.
     */
    public LayoutUtils(boolean value, Configuration configuration) {
    }

    /**
     * Returns true only when every bit of mask is also set in value. For value = 0b1011, mask =
     * 0b0011 gives true and mask = 0b0101 gives false. A mask of 0 always gives true.
     */
    public static final boolean hasFlag(int value, int mask) {
        // A negative mask needs its sign bit set too: mask -1 requires all 32 bits, so only value
        // -1 passes.
        return (value & mask) == mask;
    }

    // Pins a widget that follows its parent's size to the parent's edges, axis by axis.
    public static void resolveMatchConstraints(ConstraintContainer constraintContainer, LinearSystem linearSystem, ConstraintWidget constraintWidget) {
        // Both resolutions start at -1 so an axis whose branch below is skipped ends at -1 instead
        // of keeping a value from an earlier pass.
        constraintWidget.horizontalResolution = -1;
        constraintWidget.verticalResolution = -1;
        // Read by position: entry 0 drives the horizontal branch (left, right, width) and entry 1
        // the vertical one (top, bottom, height), matching the widget's own array.
        int[] parentBehaviors = constraintContainer.dimensionBehaviors;
        // Runs only when the container's horizontal entry is not 2 and the widget's is 4; any
        // other pair leaves the horizontal anchors, x and width untouched.
        if (parentBehaviors[0] != 2 && constraintWidget.dimensionBehaviors[0] == 4) {
            // Worked example: container width 400, left margin 16 and right margin 24 give left 16
            // and right 400 - 24 = 376.
            int left = constraintWidget.leftAnchor.margin;
            int right = constraintContainer.getWidth() - constraintWidget.rightAnchor.margin;
            ConstraintAnchor leftAnchor = constraintWidget.leftAnchor;
            // Each anchor's solver variable is stored on the anchor before the equalities below,
            // because addEquality reads it back from that field.
            leftAnchor.solverVariable = linearSystem.createObjectVariable(leftAnchor);
            ConstraintAnchor rightAnchor = constraintWidget.rightAnchor;
            rightAnchor.solverVariable = linearSystem.createObjectVariable(rightAnchor);
            linearSystem.addEquality(constraintWidget.leftAnchor.solverVariable, left);
            linearSystem.addEquality(constraintWidget.rightAnchor.solverVariable, right);
            // Set to 2 only on this path, so after the call a value other than -1 shows the
            // horizontal axis was pinned here.
            constraintWidget.horizontalResolution = 2;
            constraintWidget.x = left;
            // With the example, width is 376 - 16 = 360; a minWidth of 400 would raise the stored
            // width to 400 while the anchor equalities stay at 16 and 376.
            int width = right - left;
            constraintWidget.width = width;
            int minWidth = constraintWidget.minWidth;
            if (width < minWidth) {
                constraintWidget.width = minWidth;
            }
        }
        // Tested apart from the horizontal branch, so one call can pin either axis, both or
        // neither; the nested checks apply the same rule: container entry not 2 and widget entry
        // 4.
        if (parentBehaviors[1] != 2) {
            if (constraintWidget.dimensionBehaviors[1] == 4) {
                // Worked example: container height 800, top margin 8 and bottom margin 40 give top
                // 8 and bottom 760.
                int top = constraintWidget.topAnchor.margin;
                int bottom = constraintContainer.getHeight() - constraintWidget.bottomAnchor.margin;
                ConstraintAnchor topAnchor = constraintWidget.topAnchor;
                topAnchor.solverVariable = linearSystem.createObjectVariable(topAnchor);
                ConstraintAnchor bottomAnchor = constraintWidget.bottomAnchor;
                bottomAnchor.solverVariable = linearSystem.createObjectVariable(bottomAnchor);
                linearSystem.addEquality(constraintWidget.topAnchor.solverVariable, top);
                linearSystem.addEquality(constraintWidget.bottomAnchor.solverVariable, bottom);
                // A baseline variable and equality are added only for a positive baseline distance
                // or a GONE widget; with top 8 and distance 20 the baseline is fixed at 28, and a
                // GONE widget with distance 0 gets its baseline at top.
                if (constraintWidget.baselineDistance > 0 || constraintWidget.visibility == View.GONE) {
                    ConstraintAnchor baselineAnchor = constraintWidget.baselineAnchor;
                    baselineAnchor.solverVariable = linearSystem.createObjectVariable(baselineAnchor);
                    linearSystem.addEquality(constraintWidget.baselineAnchor.solverVariable, top + constraintWidget.baselineDistance);
                }
                // Mirrors the horizontal case: 2 only when this branch ran, otherwise the -1 set
                // at the start remains.
                constraintWidget.verticalResolution = 2;
                constraintWidget.y = top;
                // With the example, height is 760 - 8 = 752; a larger minHeight replaces the
                // stored height but not the top and bottom equalities.
                int height = bottom - top;
                constraintWidget.height = height;
                int minHeight = constraintWidget.minHeight;
                if (height < minHeight) {
                    constraintWidget.height = minHeight;
                }
            }
        }
    }

    /**
     * Returns a View to an untransformed state: full opacity, unit scale, no translation or
     * rotation on any axis, and the pivot at the centre of its measured size, e.g. a 200 x 100
     * view gets pivot (100, 50); an unmeasured view reports 0 for both sizes, so its pivot lands
     * at (0, 0).
     */
    public static final void resetView(View view) {
        view.setAlpha(1.0F);
        view.setScaleY(1.0F);
        view.setScaleX(1.0F);
        view.setTranslationY(0.0F);
        view.setTranslationX(0.0F);
        view.setRotation(0.0F);
        view.setRotationY(0.0F);
        view.setRotationX(0.0F);
        view.setPivotY(view.getMeasuredHeight() / 2.0F);
        view.setPivotX(view.getMeasuredWidth() / 2.0F);
        // view.animate() hands back the view's own ViewPropertyAnimator, so overwriting its
        // interpolator and start delay here keeps a later animate() on this view from inheriting
        // settings left by earlier callers.
        ViewPropertyAnimator animator = view.animate().setInterpolator(null);
        animator.setStartDelay(0L);
    }

    /**
     * Returns a one-element set with a new ExecutorObserver for the listener and executor when the
     * flag is on, else the empty set; both come from Collections and are immutable, so callers
     * must copy before adding. The flag's value is cast to Boolean and unboxed, so it must not be
     * null.
     */
    public static final Set observersFor(Object listener, Executor executor) {
        if ((Boolean) FeatureFlags.executorObservers.get()) {
            return Collections.singleton(new ExecutorObserver(listener, executor));
        }
        return Collections.emptySet();
    }

    /**
     * Shifts 0 through 4 up by one, e.g. 3 gives 4; every other input, including 5 and any
     * negative, gives 0, so 0 marks an index outside the range and never collides with the results
     * 1 to 5.
     */
    public static int mapIndex(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Reads one value, multiplies by scale and rounds to the nearest whole number with halves
     * going up: 2.4 at scale 1.5 gives 3.6 and so 4, while -1.25 at scale 2 gives -2.5 and so -2.
     * The rounded number is boxed for the Object return, and a SourceException from the read is
     * not caught here.
     */
    @Override
    public Object measureScaled(ValueSource valueSource, float scale) throws SourceException {
        return Math.round(Measure.readValue(valueSource) * scale);
    }

    /**
     * Treats the argument as Poolable and asks it to recycle itself; an object of any other type
     * fails with ClassCastException and null with NullPointerException, in both cases before any
     * recycling happens.
     */
    @Override
    public void release(Object obj) {
        ((Poolable) obj).recycle();
    }

    /**
     * Gson asks an ObjectConstructor for a new instance to fill; returning a fresh empty ArrayList
     * on each call keeps two deserialized values from sharing one list.
     */
    @Override
    public Object construct() {
        return new ArrayList<>();
    }

    /**
     * Looks the settings up through the service locator on every call and caches nothing here, so
     * the result reflects whatever the locator holds at that moment.
     */
    @Override
    public Object provideDefaultSettings() {
        return ServiceLocator.INSTANCE.get().defaultSettings();
    }
}
