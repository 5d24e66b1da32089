package com.pelmevex.app107059.newforum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

public class ChooseStyleAdapter extends BaseQuickAdapter<String, BaseView> {

    public ChooseStyleAdapter(int layoutResId, @Nullable List<String> data) {
        // The layoutResId argument is ignored; R.layout.item_cover_style is always used.
        super(R.layout.item_cover_style, data);

    }

    public ChooseStyleListener getChooseStyleListener() {
        return chooseStyleListener;
    }

    public void setChooseStyleListener(ChooseStyleListener chooseStyleListener) {
        this.chooseStyleListener = chooseStyleListener;
    }

    ChooseStyleListener chooseStyleListener;
    @Override
    public void convert(@NonNull BaseView baseView, String s) {
        TextView tv_name = (TextView) baseView.getView(R.id.iv_name);
        TextView tv_select = (TextView) baseView.getView(R.id.iv_select);
        View bottom_line = baseView.getView(R.id.bottom_line);
        // Each click reports the index of the tapped row, and nothing happens when no
        // listener is set. The three views looked up above are not used.
        baseView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseStyleListener != null) {
                    chooseStyleListener.getChooseStyle(getData().indexOf(s));
                }
            }
        });
    }

    public interface ChooseStyleListener {
        /**
         * Receives the chosen style as the index of the tapped row.
         */
        void getChooseStyle(int style);
    }

}
