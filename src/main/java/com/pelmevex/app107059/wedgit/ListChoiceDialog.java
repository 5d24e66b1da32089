/*
 * Shows a list of strings in a dialog. When a row is tapped, it posts an ItemSelectedEvent on the
 * application bus and closes. Items come from a string array resource or a given array. initList
 * stores them and builds the layout, but the adapter is attached only by showWithSelection. That
 * call must be made to fill the list, and it also records the index that every event from that
 * showing carries.
 */
package com.pelmevex.app107059.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import event.ItemSelectedEvent;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;

/**
 * 描述：列表选择框
 */

public class ListChoiceDialog extends Dialog {

    public Context context;
    public ListView listView; // 列表
    /**
     * Holds the value given to showWithSelection; every event carries it as its index, whatever
     * row was tapped.
     */
    public int selectedIndex;
    public String[] items;

    public ListChoiceDialog(Context context, int itemsRes) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initList(context.getResources().getStringArray(itemsRes));

    }

    public ListChoiceDialog(Context context, String[] items) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initList(items);
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * A null array throws NullPointerException at the length check below.
     */
    public final void initList(String[] items) {
        this.items = items;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams lp;
        // Width is always 600 px; more than six items cap the height at 580 px so the list
        // scrolls, e.g. seven items give 600x580 while six wrap their content.
        if (this.items.length > 6) {
            lp = new LinearLayout.LayoutParams(600, 580);
        } else {
            lp = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(v, lp);
        listView = v.findViewById(R.id.lv_content);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The tapped row's position indexes straight into the stored array, since the
                // adapter is built from that same array.
                String value = getItems(ListChoiceDialog.this)[index];

                ItemSelectedEvent e = new ItemSelectedEvent();
                e.setIndex(getSelectedIndex(ListChoiceDialog.this));
                e.setValue(value);
                // Position is one-based, so tapping the first row gives 1 while its index in the
                // array is 0.
                e.setPosition(index + 1);
                MyApplication.getBus().post(e);

                // Dismissing after posting means the dialog closes on the first tap only.
                dismiss();
            }
        });

    }

    public void showWithSelection(int selectedIndex) {
        // A new adapter is built on each showing from the current items array.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_content_detail, R.id.tv_content,
                items);
        listView.setAdapter(adapter);

        this.selectedIndex = selectedIndex;
        show();
    }

    /**
     * Static accessors let the anonymous click listener read this dialog's fields.
     */
    public static String[] getItems(ListChoiceDialog listChoiceDialog) {
        return listChoiceDialog.items;
    }

    public static int getSelectedIndex(ListChoiceDialog listChoiceDialog) {
        return listChoiceDialog.selectedIndex;
    }

}
