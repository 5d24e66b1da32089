package com.pelmevex.app107059.newforum.entity;

import com.pelmevex.app107059.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage layouts for a set of pictures: "1" stacks them, "2" puts them two to a row.
 */
public class PingTuDataUtils {
    /** The width of a collage canvas; heights follow from the rows. */
    private static final int UNIT = 100;

    public static List<PingTuModel> getPinTuData(List<String> pics) {
        List<PingTuModel> models = new ArrayList<>();
        models.add(grid("1", R.mipmap.pingtu_vertical_normal, R.mipmap.pingtu_vertical_select, pics, 1));
        models.add(grid("2", R.mipmap.pingtu_grid_normal, R.mipmap.pingtu_grid_select, pics, 2));
        return models;
    }

    private static PingTuModel grid(String type, int normalId, int selectId, List<String> pics, int columns) {
        // cell = 100 / columns: 100 for layout "1" and 50 for layout "2".
        int cell = UNIT / columns;
        List<SingleImageInfo> infos = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            // i % columns gives the column and i / columns the row. In layout "2", i = 3 lands at
            // left 50, top 50.
            infos.add(new SingleImageInfo(pics.get(i), (i % columns) * cell, (i / columns) * cell, cell, cell));
        }
        // This rounds up: 5 pictures in 2 columns give 3 rows and a 100 x 150 canvas, while in 1
        // column they give 100 x 500. An empty list gives height 0.
        int rows = (pics.size() + columns - 1) / columns;
        return new PingTuModel(type, normalId, selectId, infos, UNIT, rows * cell);
    }
}
