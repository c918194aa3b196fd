/*
 * Backs the tab-settings list: one flat row sequence built from two lists of TabList, the
 * displayed tabs and the hidden tabs, plus a fixed header, a fixed NOW row, a second header and a
 * separator row paired with each tab. The constructor keeps references to the caller's lists
 * rather than copies, so the add and delete buttons change those same lists, which getDisplayItems
 * and getHideItems hand back. getItemViewType maps each row position to a section and a view type,
 * getView reuses or inflates a row view through checkInflate and createInflateView, and
 * updateViewLine fills it in and wires its buttons. Dragging works by turning a long press on a
 * row's sort icon into a drag on the owning DragSortListView. Button presses are gated by three
 * shared fields: mButtonClickFlag, mActionDownCounter and mIconLongClickFlag.
 */
package com.ixvano.android.mascot.top.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.top.data.TabSortRequestResponse.TabList;
import com.ixvano.android.mascot.top.ui.viewholder.DisplayHeaderViewHolder;
import com.ixvano.android.mascot.top.ui.viewholder.DisplayItemViewHolder;
import com.ixvano.android.mascot.top.ui.viewholder.DisplayNoIconItemViewHolder;
import com.ixvano.android.mascot.top.ui.viewholder.HiddenHeaderViewHolder;
import com.ixvano.android.mascot.top.ui.viewholder.HiddenItemViewHolder;
import com.ixvano.android.mascot.top.ui.viewholder.HiddenNoIconItemViewHolder;
import com.ixvano.android.mascot.top.ui.viewholder.NowViewHolder;
import com.ixvano.android.mascot.top.ui.viewholder.SeparatorViewHolder;
import com.ixvano.android.mascot.top.util.DragSortListView;
import com.ixvano.android.mascot.top.util.TabSettingUtils;

import java.util.ArrayList;

/**
 * タブ設定画面のリストデータに関するアダプタークラス.
 */
public class TabSettingAdapter extends BaseAdapter implements DragSortListView.TabSettingDragSortAdapter {
    // ログ用
    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    public static final String LIST_NAME_NOW = "NOW";

    /**
     * Upper limit of shown tabs counting the fixed NOW tab, so the display list itself may hold at
     * most 20 - 1 = 19 entries (see moveToDisplay).
     */
    private static final int STATE_DISPLAY_MAX = 20;
    /**
     * The two section header rows, display and hidden, counted once each in getCount.
     */
    private static final int HEADER_SECTION_SIZE = 2;
    public static final int FIXED_DISPLAY_ITEMS_SECTION_SIZE = 1;
    /**
     * Rows above the first display-list row: the display header at 0 and NOW at 1, so display rows
     * begin at position 2.
     */
    public static final int FIXED_POSITION_ITEMS_SECTION_SIZE = 2;
    /**
     * View type ids run 0 to 7 and must stay below VIEW_TYPE_COUNT, since ListView indexes its
     * recycled views by these values.
     */
    private static final int VIEW_TYPE_DISPLAY_ITEMS_HEADER = 0;
    private static final int VIEW_TYPE_NOW = 1;
    private static final int VIEW_TYPE_DISPLAY_ITEMS = 2;
    private static final int VIEW_TYPE_DISPLAY_NO_ICON_ITEMS = 3;
    private static final int VIEW_TYPE_HIDDEN_ITEMS_HEADER = 4;
    private static final int VIEW_TYPE_HIDDEN_ITEMS = 5;
    private static final int VIEW_TYPE_HIDDEN_NO_ICON_ITEMS = 6;
    private static final int VIEW_TYPE_SEPARATOR = 7;
    private static final int VIEW_TYPE_COUNT = 8;
    public static final int NOW_TAB_POSITION = 1;
    private static final int DISPLAY_ITEMS_HEADER_POSITION = 0;

    /**
     * Number of sort-icon presses still down; while it is above zero the add and delete buttons
     * ignore clicks.
     */
    private int mActionDownCounter = 0;
    /**
     * Row position drawn invisible by getView; -1 matches no row, so every row stays visible until
     * setDraggingPosition is called.
     */
    private int mDraggingPosition = -1;

    private Activity mActivity = null;
    private DragSortListView mListView = null;
    private ArrayList<TabList> mDisplayItemList = null;
    private ArrayList<TabList> mHiddenItemList = null;
    /**
     * Set to true by a long press on a sort icon and only cleared through setIconLongClickFlag;
     * while true, button clicks are ignored and move events are passed on.
     */
    private boolean mIconLongClickFlag = false;
    /**
     * Starts false, so the add and delete buttons do nothing until setButtonClickFlag(true) is
     * called.
     */
    private boolean mButtonClickFlag = false;

    /**
     * One listener instance is shared by every row; the row is identified by the list index stored
     * in the clicked button's tag, not by the listener.
     */
    private View.OnClickListener mDeleteButtonClickListener = view -> moveToHidden(view);
    private View.OnClickListener mAddButtonClickListener = view -> moveToDisplay(view);

    /**
     * コンストラクタ.
     *
     * @param activity       表示元の Activity
     * @param listView       表示先の {@link DragSortListView}
     * @param displayItemsDB 表示リストの個別データ
     * @param hiddenItemsDB  非表示リストの個別データ
     */
    public TabSettingAdapter(final Activity activity, final DragSortListView listView,
                             final ArrayList<TabList> displayItemsDB, final ArrayList<TabList> hiddenItemsDB) {
        // The lists are stored as given; a null list makes getCount return 0 and updateViewLine
        // return null.
        mActivity = activity;
        mListView = listView;
        mDisplayItemList = displayItemsDB;
        mHiddenItemList = hiddenItemsDB;
    }

    /**
     * Viewを再生成する必要があるかどうか、ViewHolderで設定したTagを確認します.
     *
     * @param targetView 対象となるView
     * @param typeView   Viewの種別（{@link TabSettingAdapter#VIEW_TYPE_DISPLAY_ITEMS_HEADER} など）
     * @return Viewが無いか、種別に合うViewHolderを持たなければtrue
     */
    private boolean checkInflate(View targetView, int typeView) {
        // True means inflate. It stays true for a null view and for a view whose tag is not the
        // holder class of the requested type; otherwise it becomes false, including for an unknown
        // type with a non-null view.
        boolean isInflate = true;

        if (targetView != null) {
            switch (typeView) {
                case VIEW_TYPE_DISPLAY_ITEMS_HEADER:
                    if (!(targetView.getTag() instanceof DisplayHeaderViewHolder)) return isInflate;
                    break;
                case VIEW_TYPE_NOW:
                    if (!(targetView.getTag() instanceof NowViewHolder)) return isInflate;
                    break;
                case VIEW_TYPE_DISPLAY_ITEMS:
                    if (!(targetView.getTag() instanceof DisplayItemViewHolder)) return isInflate;
                    break;
                case VIEW_TYPE_DISPLAY_NO_ICON_ITEMS:
                    if (!(targetView.getTag() instanceof DisplayNoIconItemViewHolder)) return isInflate;
                    break;
                case VIEW_TYPE_HIDDEN_ITEMS_HEADER:
                    if (!(targetView.getTag() instanceof HiddenHeaderViewHolder)) return isInflate;
                    break;
                case VIEW_TYPE_HIDDEN_ITEMS:
                    if (!(targetView.getTag() instanceof HiddenItemViewHolder)) return isInflate;
                    break;
                case VIEW_TYPE_HIDDEN_NO_ICON_ITEMS:
                    if (!(targetView.getTag() instanceof HiddenNoIconItemViewHolder)) return isInflate;
                    break;
                case VIEW_TYPE_SEPARATOR:
                    if (!(targetView.getTag() instanceof SeparatorViewHolder)) return isInflate;
                    break;
                default:
                    break;
            }
            isInflate = false;
        }
        return isInflate;
    }

    /**
     * アダプター側のタッチイベントをListView側のタッチイベントに変換します.
     *
     * @param itemEvent アイテム側のタッチイベント
     * @return ListView側のタッチイベント
     */
    private MotionEvent convertItemEventToListEvent(final MotionEvent itemEvent) {
        // A copy of the event is obtained, so the caller's event is left unchanged; the copy is
        // returned for the list to consume.
        final MotionEvent listEvent = MotionEvent.obtain(itemEvent);
        final float x = itemEvent.getRawX();
        final float y = itemEvent.getRawY();
        final int itemX = (int) x;
        final int itemY = (int) y;
        final int[] location = new int[2];
        // Subtracting the list's window location from the raw coordinates moves the point into the
        // list's own frame. For example, raw (300, 900) with the list at (0, 120) becomes (300,
        // 780).
        mListView.getLocationInWindow(location);
        final int listX = itemX - location[0];
        final int listY = itemY - location[1];
        listEvent.setLocation(listX, listY);
        return listEvent;
    }

    /**
     * View種別に応じたレイアウトを生成し、ViewHolderを設定します.
     *
     * @param targetViewType 対象のView種別
     * @return 生成した表示用のView
     */
    private View createInflateView(int targetViewType) {
        // Each case inflates a different layout with no parent, finds its child views once and
        // stores them in a holder set as the view's tag; checkInflate later uses that tag to
        // decide on reuse. An unknown type returns null.
        View inflateView = null;
        LayoutInflater inflater = null;

        switch (targetViewType) {
            case VIEW_TYPE_NOW:
                inflater = (LayoutInflater) mActivity.getSystemService(XorStringDecoder.lastIndexOf(-46, ""));
                inflateView = inflater.inflate(R.layout.tab_setting_list_now, null);
                NowViewHolder nowViewHolder = new NowViewHolder();
                nowViewHolder.setTabNameView((TextView) inflateView.findViewById(R.id.tab_name_text));
                inflateView.setTag(nowViewHolder);
                break;
            case VIEW_TYPE_DISPLAY_ITEMS_HEADER:
                inflater = (LayoutInflater) mActivity.getSystemService(XorStringDecoder.lastIndexOf(6, ""));
                inflateView = inflater.inflate(R.layout.tab_setting_display_header, null);
                DisplayHeaderViewHolder displayItemsHeaderViewHolder = new DisplayHeaderViewHolder();
                displayItemsHeaderViewHolder.setHeaderTitleView((TextView) inflateView.findViewById(R.id.tab_division_header_title));
                inflateView.setTag(displayItemsHeaderViewHolder);
                break;
            case VIEW_TYPE_HIDDEN_ITEMS_HEADER:
                inflater = (LayoutInflater) mActivity.getSystemService(XorStringDecoder.lastIndexOf(3, ""));
                inflateView = inflater.inflate(R.layout.tab_setting_hidden_header, null);
                HiddenHeaderViewHolder hiddenItemsHeaderViewHolder = new HiddenHeaderViewHolder();
                hiddenItemsHeaderViewHolder.setHeaderTitleView((TextView) inflateView.findViewById(R.id.tab_division_header_title));
                inflateView.setTag(hiddenItemsHeaderViewHolder);
                break;
            case VIEW_TYPE_DISPLAY_ITEMS:
                inflater = (LayoutInflater) mActivity.getSystemService(XorStringDecoder.lastIndexOf(40, ""));
                inflateView = inflater.inflate(R.layout.tab_setting_list_display_item, null);
                DisplayItemViewHolder displayItemViewHolder = new DisplayItemViewHolder();
                displayItemViewHolder.setSortIconFrameLayout((FrameLayout) inflateView.findViewById(R.id.tab_icon_drag_area));
                displayItemViewHolder.setTabIconView((ImageView) inflateView.findViewById(R.id.tab_icon_image));
                displayItemViewHolder.setTabNameView((TextView) inflateView.findViewById(R.id.tab_name_text));
                displayItemViewHolder.setDeleteButtonFrameLayout((FrameLayout) inflateView.findViewById(R.id.tab_add_delete_icon_image_button_area));
                inflateView.setTag(displayItemViewHolder);
                break;
            case VIEW_TYPE_DISPLAY_NO_ICON_ITEMS:
                inflater = (LayoutInflater) mActivity.getSystemService(XorStringDecoder.lastIndexOf(34, ""));
                inflateView = inflater.inflate(R.layout.tab_setting_list_display_no_icon_item, null);
                DisplayNoIconItemViewHolder displayNoIconViewHolder = new DisplayNoIconItemViewHolder();
                displayNoIconViewHolder.setSortIconFrameLayout((FrameLayout) inflateView.findViewById(R.id.tab_icon_drag_area));
                displayNoIconViewHolder.setTabNameView((TextView) inflateView.findViewById(R.id.tab_name_text));
                displayNoIconViewHolder.setDeleteButtonFrameLayout((FrameLayout) inflateView.findViewById(R.id.tab_add_delete_icon_image_button_area));
                inflateView.setTag(displayNoIconViewHolder);
                break;
            case VIEW_TYPE_HIDDEN_ITEMS:
                inflater = (LayoutInflater) mActivity.getSystemService(XorStringDecoder.lastIndexOf(5, ""));
                inflateView = inflater.inflate(R.layout.tab_setting_list_hidden_item, null);
                HiddenItemViewHolder hiddenItemViewHolder = new HiddenItemViewHolder();
                hiddenItemViewHolder.setTabIconView((ImageView) inflateView.findViewById(R.id.tab_icon_image));
                hiddenItemViewHolder.setTabNameView((TextView) inflateView.findViewById(R.id.tab_name_text));
                hiddenItemViewHolder.setAddButtonFrameLayout((FrameLayout) inflateView.findViewById(R.id.tab_add_delete_icon_image_button_area));
                inflateView.setTag(hiddenItemViewHolder);
                break;
            case VIEW_TYPE_HIDDEN_NO_ICON_ITEMS:
                inflater = (LayoutInflater) mActivity.getSystemService(XorStringDecoder.lastIndexOf(6, ""));
                inflateView = inflater.inflate(R.layout.tab_setting_list_hidden_no_icon_item, null);
                HiddenNoIconItemViewHolder hiddenNoIconViewHolder = new HiddenNoIconItemViewHolder();
                hiddenNoIconViewHolder.setTabNameView((TextView) inflateView.findViewById(R.id.tab_name_text));
                hiddenNoIconViewHolder.setAddButtonFrameLayout((FrameLayout) inflateView.findViewById(R.id.tab_add_delete_icon_image_button_area));
                inflateView.setTag(hiddenNoIconViewHolder);
                break;
            case VIEW_TYPE_SEPARATOR:
                inflater = (LayoutInflater) mActivity.getSystemService(XorStringDecoder.lastIndexOf(595, ""));
                inflateView = inflater.inflate(R.layout.tab_setting_list_separator, null);
                SeparatorViewHolder separatorViewHolder = new SeparatorViewHolder();
                separatorViewHolder.setSeparatorView(inflateView.findViewById(R.id.tab_Separator));
                inflateView.setTag(separatorViewHolder);
                break;
            // No layout exists for an unknown type, so null goes back to getView, which skips the
            // visibility step for it.
            default:
                break;
        }
        return inflateView;
    }

    /**
     * 表示中のListViewの画面を更新します.
     */
    private void refreshListView() {
        mListView.invalidateViews();
    }

    /**
     * 対象の個別データを表示から非表示へ移動します.
     * 移動したデータは非表示リストの先頭に入り、残りのデータは後ろへずれます.
     *
     * @param targetView 押された削除ボタン（Tagに表示リスト内の位置を持つ）
     */
    private void moveToHidden(final View targetView) {
        // Clicks are ignored unless buttons are enabled, no sort icon is being pressed and no
        // long-press drag has begun.
        if (!mButtonClickFlag || mActionDownCounter > 0 || mIconLongClickFlag) return;
        // The tag is the index into the display list that updateViewLine set when it bound this
        // row, not a row position.
        int targetPosition = (Integer) targetView.getTag();
        if (mDisplayItemList == null || mHiddenItemList == null) return;
        // A stale index from an older bind is dropped here rather than throwing from get.
        if (targetPosition >= mDisplayItemList.size()) return;

        final TabList targetItem = mDisplayItemList.get(targetPosition);
        // The item is marked hidden, removed, and inserted at index 0 of the hidden list, so it
        // shows as the first hidden row and later hidden items move down one.
        targetItem.setIsDisplayed(0);
        mDisplayItemList.remove(targetPosition);
        mHiddenItemList.add(0, targetItem);
        // Redrawing is posted rather than run directly, so the list redraws after this click
        // callback has returned.
        mListView.post(() -> refreshListView());
    }

    /**
     * 表示されているListViewの表示を更新を促します.
     */
    private void refreshList() {
        mListView.invalidateViews();
    }

    /**
     * 対象の個別データを非表示から表示へ移動します.
     * 移動したデータは表示リストの最後尾に入ります. 表示数が上限に達している場合はトーストで通知します.
     *
     * @param targetView 押された追加ボタン（Tagに非表示リスト内の位置を持つ）
     */
    private void moveToDisplay(View targetView) {
        if (!mButtonClickFlag || mActionDownCounter > 0 || mIconLongClickFlag) return;
        int targetPosition = (Integer) targetView.getTag();
        if (mDisplayItemList == null || mHiddenItemList == null) return;
        if (targetPosition >= mHiddenItemList.size()) return;

        // Room exists only while the display list has fewer than 19 entries. With 19 entries (20
        // tabs counting NOW) the move is refused and a toast is shown instead; otherwise the item
        // is appended at the end of the display list.
        if (mDisplayItemList.size() < STATE_DISPLAY_MAX - FIXED_DISPLAY_ITEMS_SECTION_SIZE) {
            final TabList targetItem = mHiddenItemList.get(targetPosition);
            targetItem.setIsDisplayed(1);
            mHiddenItemList.remove(targetPosition);
            mDisplayItemList.add(targetItem);
        } else {
            if (mActivity != null) {
                Toast.makeText(mActivity, mActivity.getString(R.string.tab_setting_display_max_text), Toast.LENGTH_LONG).show();
            }
        }
        // The redraw is posted whether or not the item moved.
        mListView.post(() -> refreshList());
    }

    /**
     * 並べ替えアイコンにリスナーを設定します.
     * 長押しでDragSortListViewのドラッグを開始し、タッチイベントはListView側の座標に変換して渡します.
     * 押下中はカウンタを増やし、削除や追加ボタンの押下を防ぎます.
     *
     * @param targetView 並べ替えアイコンの領域
     */
    private void setupSortIcon(final FrameLayout targetView) {
        // A long press sets the flag that blocks the buttons and lets move events through, then
        // asks the list to start dragging; the list's answer becomes the long-click result.
        targetView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mIconLongClickFlag = true;
                return mListView.startDragItem();
            }
        });

        // Touches on the icon are copied into list coordinates. Only the first DOWN is handed to
        // the list, and a count of presses is kept so overlapping touches on several icons do not
        // block the buttons early or leave them blocked.
        targetView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                boolean isEventConsumed = false;
                MotionEvent touchEvent = null;
                // Masking drops the pointer index bits, so multi-touch DOWN and UP variants
                // compare as their base actions.
                final int action = event.getAction() & MotionEvent.ACTION_MASK;
                // Before a long press, MOVE events are neither converted nor passed on.
                if (!mIconLongClickFlag && action == MotionEvent.ACTION_MOVE) {
                    return isEventConsumed;
                }
                touchEvent = convertItemEventToListEvent(event);
                // Only the DOWN that starts from a zero count reaches the list; later DOWNs while
                // one is still held only raise the count.
                if (action == MotionEvent.ACTION_DOWN) {
                    if (mActionDownCounter == 0) {
                        mListView.onTouchEvent(touchEvent);
                    }
                    mActionDownCounter = mActionDownCounter + 1;

                }
                // UP, CANCEL and OUTSIDE each lower the count, and it is clamped at zero so extra
                // releases cannot make it negative.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                    mActionDownCounter = mActionDownCounter -1;
                    if  (mActionDownCounter <= 0) {
                        mActionDownCounter = 0;
                    }
                }
                // The event is never consumed, so the icon view still handles it itself and its
                // long-click listener can fire.
                return isEventConsumed;
            }
        });
    }

    /**
     * リストの1行分のViewに表示内容を設定します.
     * <p>
     * ViewHolderパターンで保持した各UI部品を取得し、
     * 必要となる画像や文字列の差し替えを実施します.
     * </p><p>
     * 表示・非表示アイテムでは、並べ替えアイコンや削除/追加ボタンのリスナーも設定します.
     * </p>
     * @param viewType リストのView種別
     * @param targetPosition リストの表示行に対応する(ヘッダーを含めた)位置
     * @param convertView 更新するView
     * @return 設定後のView、リストが無いか対象のデータが無ければnull
     */
    private View updateViewLine(int viewType, int targetPosition, View convertView) {
        // The row's holder type must match viewType; getView makes sure of this through
        // checkInflate before calling here.
        if (mDisplayItemList == null || mHiddenItemList == null) return null;

        int targetListPosition = 0;
        switch (viewType) {
            case VIEW_TYPE_NOW:
                NowViewHolder nowViewHolder = (NowViewHolder) convertView.getTag();
                TextView nowTabName = nowViewHolder.getTabNameView();
                nowTabName.setText(XorStringDecoder.lastIndexOf(5, ""));
                break;
            case VIEW_TYPE_DISPLAY_ITEMS_HEADER:
                DisplayHeaderViewHolder displayItemsHeaderViewHolder = (DisplayHeaderViewHolder) convertView.getTag();
                TextView displayItemsHeaderTitle = displayItemsHeaderViewHolder.getHeaderTitleView();
                // The header count adds the fixed NOW tab to the list size, so four display
                // entries show as 5.
                displayItemsHeaderTitle.setText(mActivity.getString(R.string.tab_header_title_display, mDisplayItemList.size() + FIXED_DISPLAY_ITEMS_SECTION_SIZE));
                break;
            case VIEW_TYPE_HIDDEN_ITEMS_HEADER:
                HiddenHeaderViewHolder hiddenItemsHeaderViewHolder = (HiddenHeaderViewHolder) convertView.getTag();
                TextView hiddenItemsHeaderTitle = hiddenItemsHeaderViewHolder.getHeaderTitleView();
                hiddenItemsHeaderTitle.setText(R.string.tab_header_title_hidden);
                break;
            case VIEW_TYPE_DISPLAY_ITEMS:
                // The row position is turned into a display-list index by
                // TabSettingUtils.convertListNumber; the result is range-checked before use.
                targetListPosition = TabSettingUtils.convertListNumber(targetPosition, true, mDisplayItemList);
                if (mDisplayItemList.size() > targetListPosition && targetListPosition >= 0) {
                    final TabList targetItem = mDisplayItemList.get(targetListPosition);
                    DisplayItemViewHolder displayItemViewHolder = (DisplayItemViewHolder) convertView.getTag();
                    ImageView tabIconView = displayItemViewHolder.getTabIconView();
                    tabIconView.setImageBitmap(targetItem.getTabIconBitmap());
                    TextView tabNameView = displayItemViewHolder.getTabNameView();
                    tabNameView.setText(targetItem.getTabName());
                    FrameLayout deleteButtonLayout = displayItemViewHolder.getDeleteButtonFrameLayout();
                    // The list index is stored on the button so the shared click listener knows
                    // which item to move.
                    deleteButtonLayout.setTag(targetListPosition);
                    deleteButtonLayout = displayItemViewHolder.getDeleteButtonFrameLayout();
                    deleteButtonLayout.setOnClickListener(mDeleteButtonClickListener);
                    // The sort-icon listeners are set again on every bind, replacing the ones from
                    // the row's earlier use.
                    setupSortIcon(displayItemViewHolder.getSortIconFrameLayout());
                } else {
                    // An index out of range yields a null view, which getView returns as is.
                    convertView = null;
                }
                break;
            case VIEW_TYPE_DISPLAY_NO_ICON_ITEMS:
                targetListPosition = TabSettingUtils.convertListNumber(targetPosition, true, mDisplayItemList);
                if (mDisplayItemList.size() > targetListPosition && targetListPosition >= 0) {
                    final TabList targetItem = mDisplayItemList.get(targetListPosition);
                    DisplayNoIconItemViewHolder displayItemViewHolder = (DisplayNoIconItemViewHolder) convertView.getTag();
                    TextView tabNameView = displayItemViewHolder.getTabNameView();
                    tabNameView.setText(targetItem.getTabName());
                    FrameLayout deleteButtonLayout = displayItemViewHolder.getDeleteButtonFrameLayout();
                    deleteButtonLayout.setTag(targetListPosition);
                    deleteButtonLayout = displayItemViewHolder.getDeleteButtonFrameLayout();
                    deleteButtonLayout.setOnClickListener(mDeleteButtonClickListener);
                    setupSortIcon(displayItemViewHolder.getSortIconFrameLayout());
                } else {
                    convertView = null;
                }
                break;
            case VIEW_TYPE_HIDDEN_ITEMS:
                // As in getItemViewType, the display list is passed even for hidden rows; the
                // hidden section's start row, 2 + 2 × display size, depends on it.
                targetListPosition = TabSettingUtils.convertListNumber(targetPosition, false, mDisplayItemList);
                if (mHiddenItemList.size() > targetListPosition && targetListPosition >= 0) {
                    final TabList targetItem = mHiddenItemList.get(targetListPosition);
                    HiddenItemViewHolder hiddenItemViewHolder = (HiddenItemViewHolder) convertView.getTag();
                    ImageView tabIconView = hiddenItemViewHolder.getTabIconView();
                    tabIconView.setImageBitmap(targetItem.getTabIconBitmap());
                    TextView tabNameView = hiddenItemViewHolder.getTabNameView();
                    tabNameView.setText(targetItem.getTabName());
                    FrameLayout addButtonLayout = hiddenItemViewHolder.getAddButtonFrameLayout();
                    addButtonLayout.setTag(targetListPosition);
                    addButtonLayout = hiddenItemViewHolder.getAddButtonFrameLayout();
                    addButtonLayout.setOnClickListener(mAddButtonClickListener);
                } else {
                    convertView = null;
                }
                break;
            case VIEW_TYPE_HIDDEN_NO_ICON_ITEMS:
                targetListPosition = TabSettingUtils.convertListNumber(targetPosition, false, mDisplayItemList);
                if (mHiddenItemList.size() > targetListPosition && targetListPosition >= 0) {
                    final TabList targetItem = mHiddenItemList.get(targetListPosition);
                    HiddenNoIconItemViewHolder hiddenItemViewHolder = (HiddenNoIconItemViewHolder) convertView.getTag();
                    TextView tabNameView = hiddenItemViewHolder.getTabNameView();
                    tabNameView.setText(targetItem.getTabName());
                    FrameLayout addButtonLayout = hiddenItemViewHolder.getAddButtonFrameLayout();
                    addButtonLayout.setTag(targetListPosition);
                    addButtonLayout = hiddenItemViewHolder.getAddButtonFrameLayout();
                    addButtonLayout.setOnClickListener(mAddButtonClickListener);
                } else {
                    convertView = null;
                }
                break;
            // Separator rows carry no data, so the inflated view is returned unchanged.
            case VIEW_TYPE_SEPARATOR:
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * ボタン押下が有効かどうかのフラグを取得します.
     *
     * @return ボタン押下が有効ならtrue
     */
    public boolean getButtonClickFlag() {
        return mButtonClickFlag;
    }

    @Override
    public int getCount() {
        // With either list missing the adapter reports no rows at all, not even the headers.
        if (mDisplayItemList == null || mHiddenItemList == null) {
            return 0;
        }

        // Each tab takes two rows (itself and a separator), plus two headers and the NOW row. With
        // 3 displayed and 2 hidden tabs the count is 6 + 4 + 2 + 1 = 13, rows 0 to 12.
        int count = (mDisplayItemList.size() * 2) + (mHiddenItemList.size() * 2) + HEADER_SECTION_SIZE + 1;

        return count;
    }

    /**
     * 表示リストの個別データに関するリストを取得します.
     *
     * @return 表示リストの個別データに関するのリスト
     */
    public ArrayList<TabList> getDisplayItems() {
        return mDisplayItemList;
    }

    /**
     * 非表示リストの個別データに関するリストを取得します.
     *
     * @return 非表示リストの個別データに関するのリスト
     */
    public ArrayList<TabList> getHideItems() {
        return mHiddenItemList;
    }

    /**
     * アイコンが長押しされたかどうかのフラグを取得します.
     *
     * @return アイコンが長押しされればtrue
     */
    public boolean getIconLongClickFlag() {
        return mIconLongClickFlag;
    }

    @Override
    public String getItem(int position) {
        // Only tab rows give a name; headers, NOW, separators and out-of-range indexes give null.
        int viewType = getItemViewType(position);
        String name = null;
        switch (viewType) {
            case VIEW_TYPE_DISPLAY_ITEMS:
            case VIEW_TYPE_DISPLAY_NO_ICON_ITEMS:
                position = TabSettingUtils.convertListNumber(position, true, mDisplayItemList);
                if (mDisplayItemList != null && mDisplayItemList.size() > position && position >= 0) {
                    name = mDisplayItemList.get(position).getTabName();
                }
                break;
            case VIEW_TYPE_HIDDEN_ITEMS:
            case VIEW_TYPE_HIDDEN_NO_ICON_ITEMS:
                position = TabSettingUtils.convertListNumber(position, false, mDisplayItemList);
                if (mHiddenItemList != null && mHiddenItemList.size() > position && position >= 0) {
                    name = mHiddenItemList.get(position).getTabName();
                }
                break;
        }
        return name;
    }

    @Override
    public long getItemId(final int position) {
        // The id is the row position, so ids change whenever rows move.
        return position;
    }

    /**
     * リストアイテムの種別を取得します.
     *
     * @param position アイテムの位置
     * @return リストアイテムの種別
     */
    @Override
    public int getItemViewType(int position) {
        // With 3 display tabs: 0 is the display header, 1 is NOW, rows 2 to 7 alternate separator
        // (even) and tab (odd), 8 is the hidden header, and from 9 on odd rows are hidden tabs and
        // even rows separators.
        int viewType = 0;
        if (position == DISPLAY_ITEMS_HEADER_POSITION) {
            viewType = VIEW_TYPE_DISPLAY_ITEMS_HEADER;
        } else if (position == NOW_TAB_POSITION) {
            viewType = VIEW_TYPE_NOW;
        } else if (mDisplayItemList != null && position < (FIXED_POSITION_ITEMS_SECTION_SIZE + mDisplayItemList.size() * 2)) {
            if (position % 2 == 0) {
                viewType = VIEW_TYPE_SEPARATOR;
            } else {
                position = TabSettingUtils.convertListNumber(position, true, mDisplayItemList);
                // A tab with no icon bitmap, or an index outside the list, gets the no-icon
                // layout.
                if (mDisplayItemList == null || mDisplayItemList.size() <= position || position < 0 || mDisplayItemList.get(position).getTabIconBitmap() == null) {
                    viewType = VIEW_TYPE_DISPLAY_NO_ICON_ITEMS;
                } else {
                    viewType = VIEW_TYPE_DISPLAY_ITEMS;
                }
            }
        } else if (mDisplayItemList != null && position == (FIXED_POSITION_ITEMS_SECTION_SIZE + mDisplayItemList.size() * 2)) {
            viewType = VIEW_TYPE_HIDDEN_ITEMS_HEADER;
        } else {
            // The hidden section keeps the same parity, so each hidden tab sits on an odd row with
            // its separator after it.
            if (position % 2 == 0) {
                viewType = VIEW_TYPE_SEPARATOR;
            } else {
                position = TabSettingUtils.convertListNumber(position, false, mDisplayItemList);
                if (mHiddenItemList == null || mHiddenItemList.size() <= position || position < 0 || mHiddenItemList.get(position).getTabIconBitmap() == null) {
                    viewType = VIEW_TYPE_HIDDEN_NO_ICON_ITEMS;
                } else {
                    viewType = VIEW_TYPE_HIDDEN_ITEMS;
                }
            }
        }
        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is worked out first so that a recycled view of another type is replaced by a
        // fresh inflation.
        int currentViewType = getItemViewType(position);
        if (checkInflate(convertView, currentViewType)) {
            convertView = createInflateView(currentViewType);
        }
        if (convertView != null) {
            // The row being dragged is made invisible but keeps its place, so the rows around it
            // do not shift.
            convertView.setVisibility(position == mDraggingPosition ? View.INVISIBLE : View.VISIBLE);
        }

        // May be null when the row's index is out of range.
        View view = updateViewLine(currentViewType, position, convertView);

        return view;
    }

    /**
     * ドラッグ可能なアイテムか判定します.
     *
     * @param position アイテムの位置の情報
     * @return ドラッグできたらtrue
     */
    @Override
    public boolean isDraggable(int position) {
        // Only odd rows inside the display section can be dragged. With 3 display tabs, rows 3, 5
        // and 7 qualify, while 0, 1, separators and rows from 8 on do not.
        if (position == -1) return false;
        if ((position == DISPLAY_ITEMS_HEADER_POSITION) || (position == NOW_TAB_POSITION)) return false;
        if (mDisplayItemList != null && position >= FIXED_POSITION_ITEMS_SECTION_SIZE + mDisplayItemList.size() * 2)
            return false;
        if (position % 2 != 0) return true;

        return false;
    }

    @Override
    public boolean isEnabled(final int position) {
        // No row is clickable as a whole; interaction goes through the per-row buttons and sort
        // icons.
        return false;
    }

    /**
     * ボタンの押下を有効化します.
     *
     * @param buttonClickFlag 有効にするならtrue
     */
    public void setButtonClickFlag(boolean buttonClickFlag) {
        mButtonClickFlag = buttonClickFlag;
    }

    /**
     * ドラッグ中のアイテムの位置を設定します.
     *
     * @param draggingPosition ドラッグ中のアイテムの位置
     */
    public void setDraggingPosition(final int draggingPosition) {
        // getView compares each row position against this value to hide the dragged row.
        mDraggingPosition = draggingPosition;
    }

    /**
     * アイコンが長押しされたかどうかのフラグを設定します.
     *
     * @param iconLongClickFlag アイコンが長押しされればtrue
     */
    public void setIconLongClickFlag(boolean iconLongClickFlag) {
        // The only way to clear the long-press flag, so the buttons stay blocked after a drag
        // until this is called with false.
        mIconLongClickFlag = iconLongClickFlag;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every id from VIEW_TYPE_DISPLAY_ITEMS_HEADER to VIEW_TYPE_SEPARATOR.
        return VIEW_TYPE_COUNT;
    }

    /** TabSettingAdapterClickListener: the hide button of a row. */
    public static void moveToHidden(TabSettingAdapter adapter, View view) {
        // These static forms pass straight through to the private methods, so code outside the
        // class can trigger the same moves and redraws with the same guards.
        adapter.moveToHidden(view);
    }

    /** TabSettingAdapterRunnable kind 0. */
    public static void refreshListView(TabSettingAdapter adapter) {
        adapter.refreshListView();
    }

    /** TabSettingAdapterRunnable other kinds. */
    public static void refreshList(TabSettingAdapter adapter) {
        adapter.refreshList();
    }

    /** TabSettingAdapterClickListener: the show button of a hidden row. */
    public static void moveToDisplay(TabSettingAdapter adapter, View view) {
        adapter.moveToDisplay(view);
    }
}
