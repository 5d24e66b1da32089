/*
 * Splits the type-0 emoji set from DisplayRules into pages of PAGE_SIZE, with one fragment per
 * page. Each page is a seven-column grid of icons plus one extra cell. The adapter passes each
 * fragment only its page index. The fragment then reloads the list and slices its own page, so it
 * can be rebuilt from its arguments alone. A tap posts an UploadEvent on the application bus with
 * the tapped index, the page list and the grid, and the bus listener acts on it.
 */
package com.pelmevex.app107059.activity.Forum.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.event.forum.UploadEvent;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.quadalio.DisplayRules;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：每页20个表情，最后一格是删除；点一格发出type_emoji事件
 */
public class EmojiPagerAdapter extends FragmentStatePagerAdapter {
    static final int PAGE_SIZE = 20;
    private final List<Emojicon> emojis = DisplayRules.getAllByType(0);

    public EmojiPagerAdapter(FragmentManager fm) {
        // Only the visible page's fragment is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        // Ceiling division: 45 emojis give (45 + 19) / 20 = 3 pages, the last holding 5; an empty
        // list gives 0 pages.
        return (emojis.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Only the page number is stored, in the arguments bundle, which the fragment manager
        // keeps when it recreates the fragment.
        args.putInt("page", position);
        EmojiPageFragment fragment = new EmojiPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static class EmojiPageFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            List<Emojicon> all = DisplayRules.getAllByType(0);
            // Start index of this page; page 2 starts at 40. The page must be below getCount, or
            // subList throws.
            int from = requireArguments().getInt("page") * PAGE_SIZE;
            // Copied into a new list so the extra cell appended next does not add to the list
            // DisplayRules returned. A full page then has 21 cells, three rows of 7.
            final List<Emojicon> page = new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
            // the last cell deletes
            page.add(new Emojicon(R.mipmap.icon_emoji_delete, 0, "", ""));
            final GridView grid = new GridView(inflater.getContext());
            grid.setNumColumns(7);
            grid.setAdapter(new BaseAdapter() {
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
                    return i;
                }

                @Override
                public View getView(int i, View convertView, ViewGroup parent) {
                    // Reuses a recycled cell when it is already an ImageView; only the image
                    // resource is set on it.
                    ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                    view.setImageResource(page.get(i).getResId());
                    return view;
                }
            });
            grid.setOnItemClickListener((parent, view, i, id) -> {
                UploadEvent event = new UploadEvent();
                event.setType("type_emoji");
                // i is the grid index: 0 to n-1 are emojis and n, the last index, is the extra
                // cell, so a listener can tell it apart by i == page.size() - 1.
                event.setPosition(i);
                event.setEmojiList(page);
                event.setGridView(grid);
                MyApplication.getBus().post(event);
            });
            return grid;
        }
    }
}
