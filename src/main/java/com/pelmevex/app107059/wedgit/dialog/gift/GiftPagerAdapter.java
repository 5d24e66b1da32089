/*
 * Splits the gift list into pages of eight, each a four-column GridView inside a ViewPager.
 * Tapping a cell hands that gift to the shared GiftSelector. Each page registers a listener with
 * the selector under key position + 1, so any selection change makes the page rebind, and getView
 * highlights only the gift that is the selector's current instance.
 */
package com.pelmevex.app107059.wedgit.dialog.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.gift.GiftDialogEntity;

import java.util.List;

/**
 * 礼物分页：每页两行四列，点一个礼物即选中它
 */
public class GiftPagerAdapter extends PagerAdapter {
    /**
     * Eight per page with four columns gives two rows.
     */
    static final int PAGE_SIZE = 8;
    private final Context context;
    private final List<GiftDialogEntity> gifts;

    public GiftPagerAdapter(Context context, List<GiftDialogEntity> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    public int getPageCount() {
        // Ceiling division: 17 gifts give (17 + 7) / 8 = 3 pages, 16 give 2, and an empty list
        // gives 0.
        return (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public int getCount() {
        return getPageCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int from = position * PAGE_SIZE;
        // The last page may be short: for 17 gifts, page 2 starts at 16 and ends at min(24, 17) =
        // 17, one gift. subList is a view on gifts, so the list must not change structurally while
        // pages are alive.
        final List<GiftDialogEntity> page = gifts.subList(from, Math.min(from + PAGE_SIZE, gifts.size()));
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        final PageAdapter adapter = new PageAdapter(page);
        grid.setAdapter(adapter);
        // i indexes this page's sublist, not the whole gift list.
        grid.setOnItemClickListener((parent, view, i, id) -> GiftSelector.getInstance().selectGift(page.get(i)));
        // key 0 is the dialog's own listener; pages use 1..n
        GiftSelector.getInstance().setSelectListener(position + 1, new GiftSelector.SelectListener() {
            @Override
            public void onSelected(GiftDialogEntity entity) {
                // Both callbacks just rebind the grid so getView recomputes each cell's selected
                // state.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNoneSelected() {
                adapter.notifyDataSetChanged();
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page's select listener stays in GiftSelector after its view is removed; it is
        // replaced when the same position is instantiated again, since the key repeats.
        container.removeView((View) object);
    }

    private class PageAdapter extends BaseAdapter {
        private final List<GiftDialogEntity> page;

        PageAdapter(List<GiftDialogEntity> page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            return page.size();
        }

        @Override
        public Object getItem(int i) {
            return page.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position within the page doubles as the id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // Reuses convertView when given; inflating with attachToRoot false lets the grid
            // attach the cell itself.
            View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_gift_dialog, parent, false);
            GiftDialogEntity gift = page.get(i);
            ((SimpleDraweeView) view.findViewById(R.id.sdv_gift_cover)).setImageURI(gift.getCover());
            ((TextView) view.findViewById(R.id.tv_gift_name)).setText(gift.getName());
            ((TextView) view.findViewById(R.id.tv_gift_gold)).setText(String.valueOf(gift.getGold()));
            // Reference comparison: only the exact instance the selector holds is highlighted, so
            // an equal gift from a reloaded list does not match.
            view.setSelected(gift == GiftSelector.getInstance().getSelectedGift());
            return view;
        }
    }
}
