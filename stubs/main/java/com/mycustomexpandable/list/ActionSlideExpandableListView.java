// Stand-in for an expandable list library: a row's toggle opens its expandable part; its buttons report clicks.
package com.mycustomexpandable.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.kikoapps.maxmusicplayer.R;

/**
 * Shows or hides a row's expandable part at once, with no slide animation, unlike the library it
 * imitates, which animates that part open and closed.
 */
public class ActionSlideExpandableListView extends ListView {
    private OnActionClickListener actionListener;
    private int[] buttonIds = new int[0];
    private int expandedPosition = -1;

    public interface OnActionClickListener {
        void onClick(View itemView, View clickedView, int position);
    }

    /**
     * Only the constructor used for layout inflation exists here; the library also has one that
     * takes just a Context.
     */
    public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemActionListener(OnActionClickListener listener, int... buttonIds) {
        this.actionListener = listener;
        this.buttonIds = buttonIds;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        expandedPosition = -1;
        super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    private void bindRow(View row, int position) {
        View expandable = row.findViewById(R.id.expandable);
        View toggle = row.findViewById(R.id.expandable_toggle_button);
        if (expandable != null) {
            expandable.setVisibility(position == expandedPosition ? View.VISIBLE : View.GONE);
            if (toggle != null) {
                toggle.setOnClickListener(new RowClickListener(row, position));
            }
        }
        for (int id : buttonIds) {
            View button = row.findViewById(id);
            if (button != null) {
                button.setOnClickListener(new RowClickListener(row, position));
            }
        }
    }

    private final class RowClickListener implements View.OnClickListener {
        private final View row;
        private final int position;

        RowClickListener(View row, int position) {
            this.row = row;
            this.position = position;
        }

        public void onClick(View view) {
            if (view.getId() != R.id.expandable_toggle_button) {
                if (actionListener != null) {
                    actionListener.onClick(row, view, position);
                }
                return;
            }
            // Only one row is open at a time: opening this one closes the one that was open.
            expandedPosition = expandedPosition == position ? -1 : position;
            for (int i = 0; i < getChildCount(); i++) {
                View expandable = getChildAt(i).findViewById(R.id.expandable);
                if (expandable != null) {
                    expandable.setVisibility(getFirstVisiblePosition() + i == expandedPosition ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    private final class RowAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        RowAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        public int getCount() {
            return adapter.getCount();
        }

        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View row = adapter.getView(position, convertView, parent);
            bindRow(row, position);
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
