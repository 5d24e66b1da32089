/*
 * Wraps the views of the activity_pay_dating layout so they can be used as typed, non-null fields
 * instead of repeated findViewById calls. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up 45 child views by ID, one after another, then hands them all to
 * the constructor, which only stores them. The first required view that cannot be found stops the
 * lookups and ends in a NullPointerException naming that view's ID. Once built, the binding holds
 * fixed references and never updates them.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class ActivityPayDatingBinding implements ViewBinding {
    /**
     * The same view that bind received; bind casts it to FrameLayout, so the layout's root element
     * must be a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RImageView avatarImage;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final RelativeLayout backPayLayout;

    @NonNull
    public final TextView cardPrivilegesNumText;

    @NonNull
    public final TextView currentValidityTimeText;

    @NonNull
    public final LinearLayout menuLayout;

    /**
     * The month, quarter and year cards each have four fields: a card layout, a name text, a price
     * text and a monthly-average price text. bind finds each one by its own ID.
     */
    @NonNull
    public final RelativeLayout monthCardLayout;

    @NonNull
    public final TextView monthCardMonthlyAveragePriceText;

    @NonNull
    public final TextView monthCardNameText;

    @NonNull
    public final TextView monthCardPriceText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView openPayImage;

    @NonNull
    public final RelativeLayout quarterCardLayout;

    @NonNull
    public final TextView quarterCardMonthlyAveragePriceText;

    @NonNull
    public final TextView quarterCardNameText;

    @NonNull
    public final TextView quarterCardPriceText;

    /**
     * The time10, time5 and plain time cards have the same layout, name and price fields, but
     * their fourth text is an average price rather than a monthly-average one.
     */
    @NonNull
    public final RelativeLayout time10CardLayout;

    @NonNull
    public final TextView time10AveragePriceText;

    @NonNull
    public final TextView time10CardNameText;

    @NonNull
    public final TextView time10PriceText;

    @NonNull
    public final RelativeLayout time5CardLayout;

    @NonNull
    public final TextView time5AveragePriceText;

    @NonNull
    public final TextView time5CardNameText;

    @NonNull
    public final TextView time5PriceText;

    /**
     * The timeVip and yearVip fields mirror each other: a des layout, a pay layout, a pay text, a
     * pay image and a price layout. The year side also has yearVipDetailList.
     */
    @NonNull
    public final RLinearLayout timeVipDesLayout;

    @NonNull
    public final LinearLayout timeVipPayLayout;

    @NonNull
    public final TextView timeVipPayText;

    @NonNull
    public final ImageView timeVipPayImage;

    @NonNull
    public final LinearLayout timeVipPriceLayout;

    @NonNull
    public final RelativeLayout timeCardLayout;

    @NonNull
    public final TextView timeAveragePriceText;

    @NonNull
    public final TextView timeCardNameText;

    @NonNull
    public final TextView timePriceText;

    /**
     * Field names do not follow the layout IDs. For example, this field comes from
     * title_pay_dating and cardPrivilegesNumText comes from tv_num_card_pay_privileges, so check
     * bind when matching a field to the XML.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout vipPayLayout;

    @NonNull
    public final RLinearLayout yearVipDesLayout;

    /**
     * The only view in this binding typed as the app's CustomRecyclerView; bind finds it by
     * rv_yearvip_detail.
     */
    @NonNull
    public final CustomRecyclerView yearVipDetailList;

    @NonNull
    public final LinearLayout yearVipPayLayout;

    @NonNull
    public final TextView yearVipPayText;

    @NonNull
    public final ImageView yearVipPayImage;

    @NonNull
    public final LinearLayout yearVipPriceLayout;

    @NonNull
    public final RelativeLayout yearCardLayout;

    @NonNull
    public final TextView yearCardMonthlyAveragePriceText;

    @NonNull
    public final TextView yearCardNameText;

    @NonNull
    public final TextView yearCardPriceText;

    /**
     * The parameters are grouped by view type, not in field order, and bind passes its arguments
     * by position in this same order. Because most parameters are TextViews, swapping two of them
     * still compiles and silently binds the wrong view, so any change here must be matched in
     * bind's call.
     */
    public ActivityPayDatingBinding(@NonNull FrameLayout rootView, @NonNull RImageView avatarImage,
            @NonNull ImageView openPayImage, @NonNull ImageView timeVipPayImage,
            @NonNull ImageView yearVipPayImage, @NonNull RLinearLayout timeVipDesLayout,
            @NonNull RLinearLayout yearVipDesLayout, @NonNull LinearLayout menuLayout,
            @NonNull LinearLayout timeVipPayLayout, @NonNull LinearLayout timeVipPriceLayout,
            @NonNull LinearLayout vipPayLayout, @NonNull LinearLayout yearVipPayLayout,
            @NonNull LinearLayout yearVipPriceLayout, @NonNull RelativeLayout backPayLayout,
            @NonNull RelativeLayout monthCardLayout, @NonNull RelativeLayout quarterCardLayout,
            @NonNull RelativeLayout time10CardLayout, @NonNull RelativeLayout time5CardLayout,
            @NonNull RelativeLayout timeCardLayout, @NonNull RelativeLayout yearCardLayout,
            @NonNull CustomRecyclerView yearVipDetailList, @NonNull TextView titleText,
            @NonNull TextView agreementText, @NonNull TextView currentValidityTimeText,
            @NonNull TextView monthCardMonthlyAveragePriceText, @NonNull TextView monthCardNameText,
            @NonNull TextView monthCardPriceText, @NonNull TextView nameText,
            @NonNull TextView cardPrivilegesNumText,
            @NonNull TextView quarterCardMonthlyAveragePriceText,
            @NonNull TextView quarterCardNameText, @NonNull TextView quarterCardPriceText,
            @NonNull TextView time10AveragePriceText, @NonNull TextView time10CardNameText,
            @NonNull TextView time10PriceText, @NonNull TextView time5AveragePriceText,
            @NonNull TextView time5CardNameText, @NonNull TextView time5PriceText,
            @NonNull TextView timeAveragePriceText, @NonNull TextView timeCardNameText,
            @NonNull TextView timePriceText, @NonNull TextView timeVipPayText,
            @NonNull TextView yearCardMonthlyAveragePriceText, @NonNull TextView yearCardNameText,
            @NonNull TextView yearCardPriceText, @NonNull TextView yearVipPayText) {
        // The constructor only copies references; the @NonNull annotations are not checked at
        // runtime. Only bind guarantees that every value is a view that was actually found.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.agreementText = agreementText;
        this.backPayLayout = backPayLayout;
        this.cardPrivilegesNumText = cardPrivilegesNumText;
        this.currentValidityTimeText = currentValidityTimeText;
        this.menuLayout = menuLayout;
        this.monthCardLayout = monthCardLayout;
        this.monthCardMonthlyAveragePriceText = monthCardMonthlyAveragePriceText;
        this.monthCardNameText = monthCardNameText;
        this.monthCardPriceText = monthCardPriceText;
        this.nameText = nameText;
        this.openPayImage = openPayImage;
        this.quarterCardLayout = quarterCardLayout;
        this.quarterCardMonthlyAveragePriceText = quarterCardMonthlyAveragePriceText;
        this.quarterCardNameText = quarterCardNameText;
        this.quarterCardPriceText = quarterCardPriceText;
        this.time10CardLayout = time10CardLayout;
        this.time10AveragePriceText = time10AveragePriceText;
        this.time10CardNameText = time10CardNameText;
        this.time10PriceText = time10PriceText;
        this.time5CardLayout = time5CardLayout;
        this.time5AveragePriceText = time5AveragePriceText;
        this.time5CardNameText = time5CardNameText;
        this.time5PriceText = time5PriceText;
        this.timeVipDesLayout = timeVipDesLayout;
        this.timeVipPayLayout = timeVipPayLayout;
        this.timeVipPayText = timeVipPayText;
        this.timeVipPayImage = timeVipPayImage;
        this.timeVipPriceLayout = timeVipPriceLayout;
        this.timeCardLayout = timeCardLayout;
        this.timeAveragePriceText = timeAveragePriceText;
        this.timeCardNameText = timeCardNameText;
        this.timePriceText = timePriceText;
        this.titleText = titleText;
        this.vipPayLayout = vipPayLayout;
        this.yearVipDesLayout = yearVipDesLayout;
        this.yearVipDetailList = yearVipDetailList;
        this.yearVipPayLayout = yearVipPayLayout;
        this.yearVipPayText = yearVipPayText;
        this.yearVipPayImage = yearVipPayImage;
        this.yearVipPriceLayout = yearVipPriceLayout;
        this.yearCardLayout = yearCardLayout;
        this.yearCardMonthlyAveragePriceText = yearCardMonthlyAveragePriceText;
        this.yearCardNameText = yearCardNameText;
        this.yearCardPriceText = yearCardPriceText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root
        // type without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
        // layout_ attributes are not applied until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, because inflate with true returns the
        // parent rather than the inflated root, and bind needs the root. Passing the parent still
        // lets the inflater build matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException, so
        // callers must pass a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, but its lookups only search below root, so
        // attaching does not change what it finds.
        return bind(root);
    }

    /**
     * Works for any view inflated from activity_pay_dating, including one inflated elsewhere. Each
     * lookup either gives a typed view or breaks out of the labeled block, so the constructor call
     * is reached only when all 45 views exist.
     */
    @NonNull
    public static ActivityPayDatingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be reported by name.
        int id;
        // A break jumps past the return to the error code below, and id still holds the ID that
        // failed. For example, if iv_avatar_pay_dating is found but iv_openpay_dating is not, id
        // equals R.id.iv_openpay_dating when the break runs, and the exception names that ID.
        missingId: {
            // id is set before every lookup, never after, so that the break above always reports
            // the lookup that just failed.
            id = R.id.iv_avatar_pay_dating;
            // findChildViewById is generic, and its return type is taken from this variable. A
            // view that exists under this ID but has another class fails with a ClassCastException
            // here, not with the missing-view message.
            RImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_openpay_dating;
            ImageView openPayImage = ViewBindings.findChildViewById(rootView, id);
            if (openPayImage == null) {
                break missingId;
            }

            id = R.id.iv_timevip_pay_dating;
            ImageView timeVipPayImage = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPayImage == null) {
                break missingId;
            }

            id = R.id.iv_yearvip_pay_dating;
            ImageView yearVipPayImage = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPayImage == null) {
                break missingId;
            }

            id = R.id.ll_des_timevip;
            RLinearLayout timeVipDesLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeVipDesLayout == null) {
                break missingId;
            }

            id = R.id.ll_des_yearvip;
            RLinearLayout yearVipDesLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearVipDesLayout == null) {
                break missingId;
            }

            id = R.id.ll_menu_pay_dating;
            LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.ll_timevip_pay_dating;
            LinearLayout timeVipPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPayLayout == null) {
                break missingId;
            }

            id = R.id.ll_timevip_price_dating;
            LinearLayout timeVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPriceLayout == null) {
                break missingId;
            }

            id = R.id.ll_vip_pay_dating;
            LinearLayout vipPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipPayLayout == null) {
                break missingId;
            }

            id = R.id.ll_yearvip_pay_dating;
            LinearLayout yearVipPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPayLayout == null) {
                break missingId;
            }

            id = R.id.ll_yearvip_price_dating;
            LinearLayout yearVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPriceLayout == null) {
                break missingId;
            }

            id = R.id.rl_back_pay_dating;
            RelativeLayout backPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (backPayLayout == null) {
                break missingId;
            }

            id = R.id.rl_month_card;
            RelativeLayout monthCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthCardLayout == null) {
                break missingId;
            }

            id = R.id.rl_quarter_card;
            RelativeLayout quarterCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardLayout == null) {
                break missingId;
            }

            id = R.id.rl_time10_card;
            RelativeLayout time10CardLayout = ViewBindings.findChildViewById(rootView, id);
            if (time10CardLayout == null) {
                break missingId;
            }

            id = R.id.rl_time5_card;
            RelativeLayout time5CardLayout = ViewBindings.findChildViewById(rootView, id);
            if (time5CardLayout == null) {
                break missingId;
            }

            id = R.id.rl_time_card;
            RelativeLayout timeCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeCardLayout == null) {
                break missingId;
            }

            id = R.id.rl_year_card;
            RelativeLayout yearCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearCardLayout == null) {
                break missingId;
            }

            // Checked like every other view; the list's contents are not touched during binding.
            id = R.id.rv_yearvip_detail;
            CustomRecyclerView yearVipDetailList = ViewBindings.findChildViewById(rootView, id);
            if (yearVipDetailList == null) {
                break missingId;
            }

            id = R.id.title_pay_dating;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_agreement_vip;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.tv_current_validity_time;
            TextView currentValidityTimeText = ViewBindings.findChildViewById(rootView, id);
            if (currentValidityTimeText == null) {
                break missingId;
            }

            id = R.id.tv_monthCard_monthlyAverage_price;
            TextView monthCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (monthCardMonthlyAveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_month_card_name;
            TextView monthCardNameText = ViewBindings.findChildViewById(rootView, id);
            if (monthCardNameText == null) {
                break missingId;
            }

            id = R.id.tv_monthCard_price;
            TextView monthCardPriceText = ViewBindings.findChildViewById(rootView, id);
            if (monthCardPriceText == null) {
                break missingId;
            }

            id = R.id.tv_name_pay_dating;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_num_card_pay_privileges;
            TextView cardPrivilegesNumText = ViewBindings.findChildViewById(rootView, id);
            if (cardPrivilegesNumText == null) {
                break missingId;
            }

            id = R.id.tv_quarterCard_monthlyAverage_price;
            TextView quarterCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardMonthlyAveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_quarter_card_name;
            TextView quarterCardNameText = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardNameText == null) {
                break missingId;
            }

            id = R.id.tv_quarterCard_price;
            TextView quarterCardPriceText = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardPriceText == null) {
                break missingId;
            }

            id = R.id.tv_time10_average_price;
            TextView time10AveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (time10AveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_time10_card_name;
            TextView time10CardNameText = ViewBindings.findChildViewById(rootView, id);
            if (time10CardNameText == null) {
                break missingId;
            }

            id = R.id.tv_time10_price;
            TextView time10PriceText = ViewBindings.findChildViewById(rootView, id);
            if (time10PriceText == null) {
                break missingId;
            }

            id = R.id.tv_time5_average_price;
            TextView time5AveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (time5AveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_time5_card_name;
            TextView time5CardNameText = ViewBindings.findChildViewById(rootView, id);
            if (time5CardNameText == null) {
                break missingId;
            }

            id = R.id.tv_time5_price;
            TextView time5PriceText = ViewBindings.findChildViewById(rootView, id);
            if (time5PriceText == null) {
                break missingId;
            }

            id = R.id.tv_time_average_price;
            TextView timeAveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (timeAveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_time_card_name;
            TextView timeCardNameText = ViewBindings.findChildViewById(rootView, id);
            if (timeCardNameText == null) {
                break missingId;
            }

            id = R.id.tv_time_price;
            TextView timePriceText = ViewBindings.findChildViewById(rootView, id);
            if (timePriceText == null) {
                break missingId;
            }

            id = R.id.tv_timevip_pay_dating;
            TextView timeVipPayText = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPayText == null) {
                break missingId;
            }

            id = R.id.tv_yearCard_monthlyAverage_price;
            TextView yearCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
            if (yearCardMonthlyAveragePriceText == null) {
                break missingId;
            }

            id = R.id.tv_year_card_name;
            TextView yearCardNameText = ViewBindings.findChildViewById(rootView, id);
            if (yearCardNameText == null) {
                break missingId;
            }

            id = R.id.tv_yearCard_price;
            TextView yearCardPriceText = ViewBindings.findChildViewById(rootView, id);
            if (yearCardPriceText == null) {
                break missingId;
            }

            // The last of the 45 lookups. Reaching the return below means none of them returned
            // null.
            id = R.id.tv_yearvip_pay_dating;
            TextView yearVipPayText = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPayText == null) {
                break missingId;
            }

            // The root is cast only after all child lookups. A missing child is therefore reported
            // before a root of the wrong type, and a wrong root type gives a ClassCastException.
            return new ActivityPayDatingBinding((FrameLayout) rootView, avatarImage, openPayImage,
                    timeVipPayImage, yearVipPayImage, timeVipDesLayout, yearVipDesLayout,
                    menuLayout, timeVipPayLayout, timeVipPriceLayout, vipPayLayout,
                    yearVipPayLayout, yearVipPriceLayout, backPayLayout, monthCardLayout,
                    quarterCardLayout, time10CardLayout, time5CardLayout, timeCardLayout,
                    yearCardLayout, yearVipDetailList, titleText, agreementText,
                    currentValidityTimeText, monthCardMonthlyAveragePriceText, monthCardNameText,
                    monthCardPriceText, nameText, cardPrivilegesNumText,
                    quarterCardMonthlyAveragePriceText, quarterCardNameText, quarterCardPriceText,
                    time10AveragePriceText, time10CardNameText, time10PriceText,
                    time5AveragePriceText, time5CardNameText, time5PriceText,
                    timeAveragePriceText, timeCardNameText, timePriceText, timeVipPayText,
                    yearCardMonthlyAveragePriceText, yearCardNameText, yearCardPriceText,
                    yearVipPayText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException carrying the resource name. Only the
        // first missing view is named; later IDs are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
