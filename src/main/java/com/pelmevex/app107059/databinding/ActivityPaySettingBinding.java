/*
 * Binds the activity_pay_setting layout: its root LinearLayout plus seven child views, typed as an
 * EditText, a RelativeLayout, a RecyclerView, an RTextView and three TextViews. The inflate
 * overloads inflate the layout and delegate to bind. bind finds each child by ID in turn and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app107059.R;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityPaySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView clearText;

    /**
     * bind finds this view by rv_feiyong. It is a plain androidx RecyclerView.
     */
    @NonNull
    public final RecyclerView feeRecycler;

    @NonNull
    public final RTextView nextText;

    @NonNull
    public final EditText summaryEdit;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final TextView titleText;

    /**
     * bind passes its arguments in this parameter order, not in field order. cancelText, clearText
     * and titleText are all TextViews, so swapping them compiles but binds the wrong views.
     */
    public ActivityPaySettingBinding(@NonNull LinearLayout rootView,
            @NonNull EditText summaryEdit, @NonNull RelativeLayout titleBarLayout,
            @NonNull RecyclerView feeRecycler, @NonNull TextView cancelText,
            @NonNull TextView clearText, @NonNull RTextView nextText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.clearText = clearText;
        this.feeRecycler = feeRecycler;
        this.nextText = nextText;
        this.summaryEdit = summaryEdit;
        this.titleBarLayout = titleBarLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; with a null parent and attachToParent
        // true, the addView below throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_pay_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaySettingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be reported by name.
        int id;
        // id is updated before each lookup, so a break leaves it pointing at the missing view. If
        // tv_clear is absent, for example, the error names tv_clear and tv_next is never looked
        // up.
        missingId: {
            id = R.id.et_summary;
            EditText summaryEdit = ViewBindings.findChildViewById(rootView, id);
            if (summaryEdit == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }

            id = R.id.rv_feiyong;
            RecyclerView feeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (feeRecycler == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
                break missingId;
            }

            id = R.id.tv_next;
            RTextView nextText = ViewBindings.findChildViewById(rootView, id);
            if (nextText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casting to LinearLayout throws a ClassCastException if bind is given a root of
            // another type.
            return new ActivityPaySettingBinding((LinearLayout) rootView, summaryEdit, titleBarLayout,
                    feeRecycler, cancelText, clearText, nextText, titleText);
        }
        // Reached only by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
