/*
 * Binds cursor rows to list items, reading every row through one shared cursor that is moved to
 * the requested position before each read. swapCursor installs a cursor, resolves the configured
 * column indexes and refreshes the list. getItemCount, getItemViewType and getItemId then describe
 * each position. onCreateViewHolder hands back the registered header views or leaves inflation to
 * the subclass, and onBindViewHolder fills in text, artwork, a private-mode icon and the checked
 * state. Reorder moves are kept as a map of positions instead of moving rows. The enabled and
 * button-background states are pushed on to the listeners registered for them.
 */
package com.samsung.android.app.musiclibrary.ui.list;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.martworkcache.AsyncArtworkLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a cursor whose rows are the list items. Header and footer views take the first and
 * last rows of the cursor (RecyclerViewFragment merges one placeholder row per view); their view
 * types are negative and their ids come from convertToId. Data rows have view type 1 and their
 * row id as stable id.
 */
public abstract class RecyclerCursorAdapter<VH extends RecyclerCursorAdapter.ViewHolder> extends RecyclerView.Adapter<VH>
        implements ViewEnabler, RecyclerViewFragment.ButtonBackgroundShowable {

    /**
     * This is positive, while header and footer types are negative; isEnabled, getText1 and
     * onBindViewHolder rely on the sign to tell them apart.
     */
    private static final int VIEW_TYPE_DATA = 1;
    /**
     * This base URI goes to the artwork loader together with the thumbnail column's value, unless
     * the builder gives another.
     */
    private static final Uri DEFAULT_THUMBNAIL_URI = Uri.parse("content://media/external/audio/albumart");

    public final Fragment fragment;
    protected final Context context;
    protected final Activity mActivity;
    protected final String tag;

    /**
     * These column indexes are resolved by initColumnIndex for each new cursor. A value of -1
     * means the column is not configured or not present, and the matching binding is then skipped.
     */
    protected int text1Index = -1;
    protected int text2Index = -1;
    protected int text3Index = -1;
    protected int keyIndex = -1;
    protected int cpAttrsIdx = -1;
    private int idIndex = -1;
    private int thumbnailIndex = -1;
    private int privateIndex = -1;

    protected RecyclerViewableList recyclerViewableList;
    protected CheckBoxAnimatableList mSelectModeInterface;

    private final String text1Col;
    private final String text2Col;
    private final String text3Col;
    private final String keywordCol;
    private final String thumbnailCol;
    private final Uri thumbnailUri;
    protected final boolean winsetUiEnabled;
    protected final boolean privateIconEnabled;

    private Cursor cursor;
    /**
     * When false, getItemCount reports 0 and getCursor returns null even though a cursor is held.
     * setDataValid can change it without swapping the cursor.
     */
    private boolean dataValid;
    /**
     * A dimension resource id for the size of the first text line. A value of 0 means text1 keeps
     * the size it had when its holder was built.
     */
    private int largerFontSizeId;

    /**
     * Header view types in the order they were added. That order is each header's adapter
     * position.
     */
    private final List<Integer> headerViewTypes = new ArrayList<>();
    /** No caller adds footers; the merged cursor's rows after the data would be theirs. */
    private final List<Integer> footerViewTypes = new ArrayList<>();
    /**
     * Header and footer views, keyed by view type, which onCreateViewHolder hands back.
     */
    private final SparseArray<View> headerFooterViews = new SparseArray<>();
    private final List<View> viewsIgnoringParentPadding = new ArrayList<>();
    private OnItemLayoutChangedListener headerItemLayoutChangedListener;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private View.OnGenericMotionListener onGenericMotionListener;

    private int choiceMode = AbsListView.CHOICE_MODE_NONE;
    private boolean actionModeEnabled;
    private boolean reorderEnabled;
    private boolean downKeyPerforming;
    private boolean viewEnabled = true;
    private boolean buttonBackgroundShown;
    private final List<ViewEnabler> viewEnablers = new ArrayList<>();
    private final List<RecyclerViewFragment.ButtonBackgroundShowable> buttonBackgroundShowables = new ArrayList<>();

    /** Adapter positions of the data rows after reorder moves; null while nothing was moved. */
    private List<Integer> movedPositions;

    public RecyclerCursorAdapter(AbsBuilder<?> builder) {
        fragment = builder.fragment;
        mActivity = fragment.getActivity();
        // mActivity is null when the fragment is not attached to an activity; the context then
        // comes from the fragment.
        context = mActivity != null ? mActivity : fragment.getContext();
        tag = fragment.getClass().getSimpleName();
        // The fragment's optional roles are found by type. Without RecyclerViewableList, the
        // checked state is never bound, and safeNotifyDataSetChanged never posts.
        if (fragment instanceof RecyclerViewableList) recyclerViewableList = (RecyclerViewableList) fragment;
        if (fragment instanceof CheckBoxAnimatableList) mSelectModeInterface = (CheckBoxAnimatableList) fragment;
        text1Col = builder.text1Col;
        text2Col = builder.text2Col;
        text3Col = builder.text3Col;
        keywordCol = builder.keywordCol;
        thumbnailCol = builder.thumbnailCol;
        thumbnailUri = builder.thumbnailUri;
        winsetUiEnabled = builder.winsetUiEnabled;
        privateIconEnabled = builder.privateIconEnabled;
        // This is set here, before any observer attaches, because RecyclerView refuses to change
        // this flag once the adapter has observers. The ids come from getItemId.
        setHasStableIds(true);
    }

    /** Packs a header or footer view type and its index in its group into a (non-positive for negative types) id. */
    public static long convertToId(int viewType, int index) {
        // Shifting the widened type puts it, with its sign, in the upper 32 bits, so negative
        // types give negative ids. Masking stops a negative index from filling the upper bits.
        // Example: type -2 and index 1 give -2 << 32 = -8589934592, and OR 1 gives -8589934591.
        return ((long) viewType << 32) | (index & 0xffffffffL);
    }

    /**
     * itemView is the registered header or footer view for that type, or null for every other
     * type, in which case the subclass must build the view itself.
     */
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, View itemView);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = headerFooterViews.get(viewType);
        if (view != null) {
            // A view can have only one parent, and this one may still sit in an earlier item, so
            // it is detached before RecyclerView adds it again.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            // The negative margins are worked out against this parent's current padding.
            if (viewsIgnoringParentPadding.contains(view)) ignoreParentPadding(parent, view);
        }
        return onCreateViewHolder(parent, viewType, view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Header and footer rows are placeholders in the cursor, so nothing is read from the
        // cursor for them.
        if (getItemViewType(position) < 0) {
            // Only headers report layout changes, not footers. Removing the listener first keeps a
            // rebound holder from carrying it twice.
            if (headerItemLayoutChangedListener != null && position < getHeaderViewCount()) {
                holder.itemView.removeOnLayoutChangeListener(holder.headerLayoutListener);
                holder.itemView.addOnLayoutChangeListener(holder.headerLayoutListener);
            }
            return;
        }
        // This throws if the position has no row. Every read below uses this cursor at this
        // position, so nothing during the bind may move it elsewhere.
        Cursor c = getCursorAt(position);
        View itemView = holder.itemView;
        // The listeners are set on every bind because holders are reused across positions. The
        // long-click listener is cleared when no listener is registered.
        itemView.setOnClickListener(holder.clickListener);
        itemView.setOnLongClickListener(onItemLongClickListener != null ? holder.longClickListener : null);
        itemView.setOnGenericMotionListener(onGenericMotionListener);
        onBindViewHolderTextView(holder, position, c);
        if (holder.textView1 != null) {
            // getDimension and getTextSize both return pixels, hence COMPLEX_UNIT_PX. With
            // largerFontSizeId at 0, the holder's original size is restored, undoing any earlier
            // larger size.
            holder.textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, largerFontSizeId > 0
                    ? context.getResources().getDimension(largerFontSizeId) : holder.text1TextSize);
        }
        // While a key moves through the list, artwork waits for the rebind that follows the key's release.
        if (holder.thumbnailView != null && thumbnailIndex != -1 && !downKeyPerforming) {
            // The loader gets the row's thumbnail column value with the base URI and publishes the
            // artwork into the holder's image view.
            AsyncArtworkLoader.withDimension(R.dimen.list_item_thumbnail_two_line_size)
                    .withBaseUri(thumbnailUri, c.getLong(thumbnailIndex))
                    .loadToPublisher(new RecyclerImageViewPublisher(holder.thumbnailView, 0, false));
        }
        if (privateIndex != -1) {
            // Items kept in private mode carry a lock icon; the icon is inflated on first use.
            boolean isPrivate = c.getInt(privateIndex) == 1;
            // Once the stub is inflated it is replaced by the icon, so later binds find no stub
            // and reuse the icon. A row that was never private never inflates it, so icon stays
            // null.
            View stub = itemView.findViewById(R.id.list_item_stub_private_icon);
            if (isPrivate && stub instanceof ViewStub) ((ViewStub) stub).inflate();
            View icon = itemView.findViewById(R.id.list_private_icon);
            if (icon != null) icon.setVisibility(isPrivate ? View.VISIBLE : View.GONE);
        }
        if (holder.checkBox != null) {
            // The checkbox is visible in multiple-choice mode, in single-choice mode or during
            // action mode. It is gone only with choice mode none outside action mode.
            boolean shown = choiceMode == AbsListView.CHOICE_MODE_MULTIPLE || actionModeEnabled;
            holder.checkBox.setVisibility(shown || choiceMode == AbsListView.CHOICE_MODE_SINGLE ? View.VISIBLE : View.GONE);
        }
        if (recyclerViewableList != null) {
            // The checked state lives in the list, keyed by adapter position, and is applied again
            // on each bind. activated mirrors it on the item view.
            boolean checked = recyclerViewableList.getRecyclerView().isItemChecked(position);
            if (holder.checkBox != null) holder.checkBox.setChecked(checked);
            itemView.setActivated(checked);
        }
    }

    /** Binds the text columns of the row; subclasses show more. */
    protected void onBindViewHolderTextView(VH holder, int position, Cursor c) {
        // Each column is read as a string whatever its type. A missing view or an unconfigured
        // column leaves the text from an earlier bind on a reused holder.
        if (holder.textView1 != null && text1Index != -1) holder.textView1.setText(c.getString(text1Index));
        if (holder.textView2 != null && text2Index != -1) holder.textView2.setText(c.getString(text2Index));
        if (holder.textView3 != null && text3Index != -1) holder.textView3.setText(c.getString(text3Index));
    }

    @Override
    public int getItemCount() {
        // This counts every cursor row, including the header and footer placeholders.
        return cursor != null && dataValid ? cursor.getCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with headers [-1, -2], no footers and 10 rows, positions 0 and 1 give -1 and
        // -2, and positions 2 to 9 give 1.
        int headerCount = headerViewTypes.size();
        if (position < headerCount) return headerViewTypes.get(position);
        int footerStart = getItemCount() - footerViewTypes.size();
        // The footerStart >= headerCount check keeps a short cursor from giving a header position
        // a footer type.
        if (position >= footerStart && footerStart >= headerCount) return footerViewTypes.get(position - footerStart);
        return VIEW_TYPE_DATA;
    }

    @Override
    public long getItemId(int position) {
        // This moves the shared cursor; a position with no row gives NO_ID.
        Cursor c = getCursor(position);
        if (c == null) return RecyclerView.NO_ID;
        int viewType = getItemViewType(position);
        if (viewType < 0) {
            // Header and footer rows get ids from convertToId instead of from their placeholder
            // row.
            return convertToId(viewType, position);
        }
        // When there is no _id column, column 0 is read as the id.
        return c.getLong(idIndex != -1 ? idIndex : 0);
    }

    public Cursor getCursor() {
        return cursor;
    }

    /** The cursor moved to the given adapter position, or null if there is none. */
    public Cursor getCursor(int position) {
        if (cursor == null || !dataValid || position < 0) return null;
        // The adapter position goes through the reorder map first, so after moves the row actually
        // shown there is read.
        int row = getModifiedPosition(position);
        // moveToPosition fails past the last row, and the result is then null.
        return cursor.moveToPosition(row) ? cursor : null;
    }

    /** The cursor moved to the given adapter position; throws if the position has no row. */
    public Cursor getCursorAt(int position) {
        Cursor c = getCursor(position);
        if (c == null) throw new IllegalStateException("couldn't move cursor to position " + position);
        return c;
    }

    public Cursor swapCursor(Cursor newCursor) {
        // Installing the same cursor again does nothing and returns null rather than that cursor.
        if (newCursor == cursor) return null;
        // The old cursor is handed back to the caller and not closed here.
        Cursor old = cursor;
        cursor = newCursor;
        // The reorder map indexes the old cursor's rows, so it is dropped.
        movedPositions = null;
        if (newCursor != null) {
            // Indexes are resolved before onCursorChanged so the subclass sees them. A configured
            // text or keyword column that is missing from the cursor throws here.
            initColumnIndex(newCursor);
            dataValid = true;
            onCursorChanged(newCursor);
        } else {
            // A null cursor leaves the adapter empty: the count is 0 and every getCursor returns
            // null.
            dataValid = false;
        }
        safeNotifyDataSetChanged();
        return old;
    }

    /**
     * Called after a new non-null cursor and its column indexes are in place, before the list is
     * notified.
     */
    protected void onCursorChanged(Cursor c) {
    }

    protected void initColumnIndex(Cursor c) {
        // Missing columns give -1 through getColumnIndex, except text and keyword columns, which
        // use getColumnIndexOrThrow and so must be in the projection.
        idIndex = c.getColumnIndex("_id");
        text1Index = text1Col != null ? c.getColumnIndexOrThrow(text1Col) : -1;
        text2Index = text2Col != null ? c.getColumnIndexOrThrow(text2Col) : -1;
        text3Index = text3Col != null ? c.getColumnIndexOrThrow(text3Col) : -1;
        keyIndex = keywordCol != null ? c.getColumnIndexOrThrow(keywordCol) : -1;
        thumbnailIndex = thumbnailCol != null ? c.getColumnIndex(thumbnailCol) : -1;
        cpAttrsIdx = c.getColumnIndex("cp_attrs");
        // Private icons need both the builder flag and an is_secretbox column.
        privateIndex = privateIconEnabled ? c.getColumnIndex("is_secretbox") : -1;
    }

    public String getItemKeyword(int position) {
        Cursor c = getCursor(position);
        // Returns null when there is no row or no keyword column.
        return c != null && keyIndex != -1 ? c.getString(keyIndex) : null;
    }

    public String getText1(int position) {
        Cursor c = getCursor(position);
        // Only data rows give text; header and footer placeholder rows give null.
        return c != null && text1Index != -1 && getItemViewType(position) > 0 ? c.getString(text1Index) : null;
    }

    public int getItemCpAttrs(int position) {
        Cursor c = getCursor(position);
        // Returns 0 when there is no row or no cp_attrs column.
        return c != null && cpAttrsIdx != -1 ? c.getInt(cpAttrsIdx) : 0;
    }

    public boolean isEnabled(int position) {
        // Only data rows count as enabled.
        return getItemViewType(position) > 0;
    }

    public boolean isDataValid() {
        return dataValid;
    }

    public void setDataValid(boolean dataValid) {
        // Unlike swapCursor, this does not notify the list.
        this.dataValid = dataValid;
    }

    public int getLargerFontSizeId() {
        return largerFontSizeId;
    }

    public void setLargerFontSizeId(int largerFontSizeId) {
        // A new id rebinds every row so text1 takes the new size; the same id does nothing.
        if (this.largerFontSizeId == largerFontSizeId) return;
        this.largerFontSizeId = largerFontSizeId;
        safeNotifyDataSetChanged();
    }

    public void addHeaderView(int viewType, View view) {
        // Adding a type again replaces its view but keeps the position it got when first added.
        if (!headerViewTypes.contains(viewType)) headerViewTypes.add(viewType);
        headerFooterViews.put(viewType, view);
    }

    public int getHeaderViewCount() {
        return headerViewTypes.size();
    }

    public int getFooterViewCount() {
        return footerViewTypes.size();
    }

    public int getHeaderViewType(int index) {
        return headerViewTypes.get(index);
    }

    public int getFooterViewType(int index) {
        return footerViewTypes.get(index);
    }

    /** The view keeps the full width of the list, outside the list's horizontal padding. */
    public void addViewIgnoreParentPadding(View view) {
        // This takes effect the next time onCreateViewHolder creates a holder for the view, which
        // is matched with contains.
        viewsIgnoringParentPadding.add(view);
    }

    private static void ignoreParentPadding(ViewGroup parent, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only MarginLayoutParams can take margins; with any other params, the view stays inside
        // the padding. Example: a start padding of 24 px becomes a start margin of -24 px.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMarginStart(-parent.getPaddingStart());
            ((ViewGroup.MarginLayoutParams) lp).setMarginEnd(-parent.getPaddingEnd());
        }
    }

    public void setOnHeaderItemLayoutChangedListener(OnItemLayoutChangedListener listener) {
        headerItemLayoutChangedListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnGenericMotionListener(View.OnGenericMotionListener listener) {
        onGenericMotionListener = listener;
    }

    public void setChoiceMode(int choiceMode, boolean fromCard) {
        this.choiceMode = choiceMode;
    }

    public void setActionModeEnabled(boolean enabled) {
        if (actionModeEnabled == enabled) return;
        // This rebinds so the checkboxes show or hide; the same value does nothing.
        actionModeEnabled = enabled;
        safeNotifyDataSetChanged();
    }

    public void setReorderEnabled(boolean enabled) {
        reorderEnabled = enabled;
    }

    public boolean isReorderEnabled() {
        return reorderEnabled;
    }

    /** Moves a row while reordering: the rows keep their cursor positions, the adapter maps them. */
    public void moveItem(int from, int to) {
        // The first move builds an identity map over every adapter position, headers included.
        if (movedPositions == null) {
            movedPositions = new ArrayList<>();
            for (int i = 0, count = getItemCount(); i < count; i++) movedPositions.add(i);
        }
        // Example: [0, 1, 2, 3] with moveItem(0, 2) removes 0 to give [1, 2, 3], then inserts it
        // at 2 to give [1, 2, 0, 3], so position 2 now reads cursor row 0. Only the move is
        // notified, not a full refresh.
        movedPositions.add(to, movedPositions.remove(from));
        notifyItemMoved(from, to);
    }

    /** The cursor position of the row shown at the given adapter position. */
    public int getModifiedPosition(int position) {
        // Positions beyond the map, which were not counted at the first move, pass through
        // unchanged.
        return movedPositions != null && position < movedPositions.size() ? movedPositions.get(position) : position;
    }

    public void setIsDownKeyPerforming(boolean performing) {
        downKeyPerforming = performing;
    }

    public void addViewEnabler(ViewEnabler enabler) {
        // A new enabler gets the current state at once, so one added late still matches.
        enabler.setViewEnabled(viewEnabled);
        viewEnablers.add(enabler);
    }

    public void addButtonBackgroundShowable(RecyclerViewFragment.ButtonBackgroundShowable showable) {
        // A new showable gets the current state at once, so one added late still matches.
        showable.showButtonBackground(buttonBackgroundShown);
        buttonBackgroundShowables.add(showable);
    }

    @Override
    public void setViewEnabled(boolean enabled) {
        viewEnabled = enabled;
        for (ViewEnabler enabler : viewEnablers) enabler.setViewEnabled(enabled);
        // This forwards to every enabler and rebinds every row, even when the value is unchanged.
        safeNotifyDataSetChanged();
    }

    @Override
    public void showButtonBackground(boolean must) {
        // Unlike setViewEnabled, this only forwards the value; rows are not rebound.
        buttonBackgroundShown = must;
        for (RecyclerViewFragment.ButtonBackgroundShowable showable : buttonBackgroundShowables) {
            showable.showButtonBackground(must);
        }
    }

    /** notifyDataSetChanged, posted to the list when it is computing a layout. */
    public void safeNotifyDataSetChanged() {
        // The list is looked up only while the fragment has a view; otherwise the notify is
        // immediate.
        RecyclerView recyclerView = recyclerViewableList != null && fragment.getView() != null
                ? recyclerViewableList.getRecyclerView() : null;
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            // RecyclerView throws IllegalStateException when an adapter notifies it during layout
            // computation. Posting defers the call to the list's message queue.
            recyclerView.post(this::notifyDataSetChanged);
        } else {
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        /**
         * id is getItemId at the clicked position, read when the click happens.
         */
        void onItemClick(View view, int position, long id);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position, long id);
    }

    public interface OnItemLayoutChangedListener {
        /**
         * position is the holder's adapter position at the time of the change.
         */
        void onLayoutChange(View v, int position, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView1;
        public final TextView textView2;
        public final TextView textView3;
        public final ImageView thumbnailView;
        public CompoundButton checkBox;
        /**
         * The text size of text1 when the holder was built, in pixels. It is put back whenever no
         * larger size is set.
         */
        final float text1TextSize;
        /** Views that slide with the checkbox, and their layer types to restore afterwards. */
        public final List<View> animateViews = new ArrayList<>();
        /**
         * This runs in parallel with animateViews: the same index refers to the same view.
         */
        public final List<Integer> animateViewLayers = new ArrayList<>();

        final View.OnClickListener clickListener;
        final View.OnLongClickListener longClickListener;
        final View.OnLayoutChangeListener headerLayoutListener;

        public ViewHolder(RecyclerCursorAdapter<?> adapter, View itemView, int viewType) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.text1);
            textView2 = itemView.findViewById(R.id.text2);
            textView3 = itemView.findViewById(R.id.text3);
            text1TextSize = textView1 != null ? textView1.getTextSize() : 0;
            thumbnailView = itemView.findViewById(R.id.thumbnail);
            View check = itemView.findViewById(R.id.checkbox);
            // A view with the checkbox id that is not a CompoundButton is ignored.
            checkBox = check instanceof CompoundButton ? (CompoundButton) check : null;
            // Only the views that were found are added, in this order.
            for (View view : new View[]{thumbnailView, textView1, textView2, textView3}) {
                if (view != null) {
                    animateViews.add(view);
                    animateViewLayers.add(view.getLayerType());
                }
            }
            clickListener = v -> {
                // The position is read at click time, not bind time, so moves since the last bind
                // are seen. NO_POSITION, such as during a removal, drops the click.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && adapter.onItemClickListener != null) {
                    adapter.onItemClickListener.onItemClick(v, position, adapter.getItemId(position));
                }
            };
            longClickListener = v -> {
                int position = getAdapterPosition();
                // With no listener this returns false, so the long click is not consumed.
                return position != RecyclerView.NO_POSITION && adapter.onItemLongClickListener != null
                        && adapter.onItemLongClickListener.onItemLongClick(v, position, adapter.getItemId(position));
            };
            // The adapter's listener is read when the layout changes, so a listener set after
            // binding still gets calls.
            headerLayoutListener = (v, l, t, r, b, ol, ot, or, ob) -> {
                if (adapter.headerItemLayoutChangedListener != null) {
                    adapter.headerItemLayoutChangedListener.onLayoutChange(v, getAdapterPosition(), l, t, r, b, ol, ot, or, ob);
                }
            };
        }
    }

    /**
     * Self-typed builder: every setter returns self(), the concrete builder's own type, so a chain
     * can continue with subclass setters.
     */
    public abstract static class AbsBuilder<T extends AbsBuilder<T>> {
        private final Fragment fragment;
        private String text1Col;
        private String text2Col;
        private String text3Col;
        private String keywordCol;
        private String thumbnailCol;
        private Uri thumbnailUri = DEFAULT_THUMBNAIL_URI;
        private boolean winsetUiEnabled;
        private boolean privateIconEnabled;

        public AbsBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        protected abstract T self();

        public abstract RecyclerCursorAdapter<?> build();

        /**
         * A column named here must exist in every cursor swapped in, or initColumnIndex throws.
         */
        public T setText1Col(String column) {
            text1Col = column;
            return self();
        }

        public T setText2Col(String column) {
            text2Col = column;
            return self();
        }

        public T setText3Col(String column) {
            text3Col = column;
            return self();
        }

        public T setKeywordCol(String column) {
            keywordCol = column;
            return self();
        }

        /**
         * This keeps the current base URI, which is DEFAULT_THUMBNAIL_URI unless it was changed.
         */
        public T setThumbnailKey(String column) {
            thumbnailCol = column;
            return self();
        }

        public T setThumbnailKey(String column, Uri baseUri) {
            thumbnailCol = column;
            thumbnailUri = baseUri;
            return self();
        }

        public T setWinsetUiEnabled(boolean enabled) {
            winsetUiEnabled = enabled;
            return self();
        }

        /**
         * This only shows icons when the cursor also has an is_secretbox column.
         */
        public T setPrivateIconEnabled(boolean enabled) {
            privateIconEnabled = enabled;
            return self();
        }
    }
}
