/*
 * Shows the three filter labels from string resources in a full-width, white, single-choice list
 * popup that closes on an outside touch. setMode trims the rows to the first mode labels; clicking
 * a row checks it and passes its label and position to onPick.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelmevex.app107059.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Drop-down of the meet lists' filters. The mode is how many of the filters are offered; picking
 * one hands its label and index to onPick.
 */
public class MeetFilterPopup extends PopupWindow {
    private final ListView listView;
    private final String[] filters;
    private int mode;

    public MeetFilterPopup(Context context, Function2<String, Integer, Unit> onPick) {
        super(context);
        filters = new String[]{context.getString(R.string.like_time), context.getString(R.string.meet_filter_online), context.getString(R.string.meet_filter_vip)};
        // Every filter is offered at first; the setMode call at the end of the constructor builds
        // the first adapter from this value.
        mode = filters.length;
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            select(position);
            // The position indexes the full filters array, which matches the label on screen
            // because the shown rows are always a prefix of it.
            onPick.invoke(filters[position], position);
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setMode(mode);
    }

    public void setMode(int mode) {
        // Clamps the count to 1..filters.length, so 0 or a negative number shows one row and 5
        // shows three; each call replaces the adapter, which drops any checked row.
        this.mode = Math.max(1, Math.min(mode, filters.length));
        String[] shown = new String[this.mode];
        System.arraycopy(filters, 0, shown, 0, this.mode);
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_single_choice, shown));
    }

    public void select(int idx) {
        // An index outside the rows shown by the current mode is ignored rather than checked.
        if (idx >= 0 && idx < mode) {
            listView.setItemChecked(idx, true);
        }
    }
}
