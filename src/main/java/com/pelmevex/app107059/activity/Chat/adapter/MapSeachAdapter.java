/*
 * Shows point-of-interest search results and highlights every match of the current search keyword
 * in each name and address with the app's main colour. addPois appends pages of results and also
 * replaces the keyword used for every row bound after it, while clearPois empties the list. A row
 * tap reports its position to an OnPoiClickListener, and the caller can look that entry up through
 * getPois.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MapSeachAdapter extends RecyclerView.Adapter<MapSeachAdapter.BaiduMapViewHolder> {

    public LayoutInflater inflater;
    public List<PoisEntity> pois = new ArrayList<>();
    /**
     * Read once from the app's main colour when the adapter is built.
     */
    public int highlightColor;
    public OnPoiClickListener listener;
    public String keyword;

    public MapSeachAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        highlightColor = ConfigHelper.getColorMainInt(context);
    }


    @Override
    public int getItemCount() {
        return pois.size();
    }

    public void addPois(List<PoisEntity> pois, String keyword) {
        // The old size is read before appending, so the inserted range starts there: with 10 rows
        // and a page of 5, rows 10 to 14 are announced.
        int oldLength = this.pois.size();
        this.keyword = keyword;
        this.pois.addAll(pois);
        notifyItemRangeInserted(oldLength, pois.size());
        LogUtil.error("baiduMapAdapter", "addLocationData; DataSize ===>" + this.pois.size() + "; locationListSize===>" + this.pois.size());
    }

    public void setListener(OnPoiClickListener listener) {
        this.listener = listener;
    }

    public void clearPois() {
        pois.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changing it without a notify call leaves the view out of
     * step.
     */
    public List<PoisEntity> getPois() {
        return pois;
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        BaiduMapViewHolder viewHolder = new BaiduMapViewHolder(view);
        return viewHolder;
    }


    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.poi_info)
        TextView location_name;
        @BindView(R.id.poi_location)
        TextView location_detail;
        public View rootView;

        public BaiduMapViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onBindViewHolder(BaiduMapViewHolder holder, final int position) {

        // Any exception while binding is printed and not rethrown, so that row may be left partly
        // bound.
        try {
            final PoisEntity locationData = pois.get(position);
            highlightText(locationData.getName(), holder.location_name);
            highlightText(locationData.getAddr(), holder.location_detail);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position captured when this row was bound.
                        listener.onPoiSelected(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnPoiClickListener {
        void onPoiSelected(int position);
    }

    /**
     * Colours each non-overlapping match of keyword in target. With keyword Main and target Main
     * St Main, indexOf finds 0, searches again from 4 and finds 8, then searches from 12 and finds
     * none, so spans cover 0 to 4 and 8 to 12. Each new search starts just past the previous
     * match, so in aaa the keyword aa is coloured only at 0.
     */
    public final void highlightText(String target, TextView view) {
        SpannableString spannableString = new SpannableString(target);
        int startIndex = -1;
        do {
            if (startIndex == -1) {
                startIndex = target.indexOf(keyword, 0);
            } else {
                startIndex = target.indexOf(keyword, startIndex + keyword.length());
            }
            if (startIndex != -1) {
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), startIndex, startIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } while (startIndex != -1);
        view.setText(spannableString);
    }

}
