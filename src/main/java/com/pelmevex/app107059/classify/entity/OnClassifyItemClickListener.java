/*
 * Callback contract of six methods. Every method except onPublish receives a position; onSelect
 * and onTimeSelect also get a hint.
 */
package com.pelmevex.app107059.classify.entity;

import java.util.ArrayList;
import java.util.List;

public interface OnClassifyItemClickListener {

    void onCountryCode(int position);

    /**
     * onSelect also receives the item list, the selected list and an action string with its
     * number.
     */
    void onSelect(String hint, List<String> itemList, ArrayList<String> selectedList, String action, int actionNo, int position);

    void onPublish();

    void onSelectAddress(int position);

    void onTimeSelect(int position,String hint);

    void onSticky(int position);
}
