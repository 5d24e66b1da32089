/*
 * Second page of the classify sheet: it sends one refresh-or-top request for the listing to the
 * server. newInstance copies the mode, listing and top choice from the bundle into fields, the
 * setters can change them later, and refresh() redraws the title for the current mode. Confirm
 * posts the request through the ClassifyApi Retrofit interface. Success posts message 3 to the
 * handler, while a failed call or an other-ret reply only shows a toast and sends no message.
 */
package com.pelmevex.app107059.classify.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.classify.entity.ClassifyBottomEntity;
import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The classify sheet's second page: refreshes (mode 1) or tops (modes 2 and 3) the listing on the
 * server, then tells the sheet it changed (message 3); cancel closes the sheet (message 0).
 */
public class ClassifyRefreshFragment extends Fragment {

    /**
     * Retrofit turns this interface into a form-encoded POST to classify/info-refresh with the
     * four values as form fields.
     */
    interface ClassifyApi {
        /** type 1 refreshes the listing, 2 tops it at top_location for the top_position option. */
        @FormUrlEncoded
        @POST("classify/info-refresh")
        Call<BaseEntity<String>> refreshInfo(@Field("info_id") int infoId, @Field("type") int type,
                                             @Field("top_location") int topLocation, @Field("top_position") int topPosition);
    }

    public Handler handler;
    public ClassifyBottomEntity bottomEntity;
    public int showMode;
    public int topLocation;
    public int topPosition;
    public boolean selected;
    public TextView titleView;

    public static ClassifyRefreshFragment newInstance(Bundle bundle, Handler handler) {
        ClassifyRefreshFragment fragment = new ClassifyRefreshFragment();
        fragment.setArguments(bundle);
        fragment.handler = handler;
        fragment.showMode = bundle.getInt("showMode");
        fragment.bottomEntity = (ClassifyBottomEntity) bundle.getSerializable("bottomEntity");
        // The top values are read as Integer and unboxed into int parameters, so the bundle has to
        // hold both topLocation and topPosition; isSelected falls back to false.
        fragment.setTopSelection((Integer) bundle.getSerializable("topLocation"), (Integer) bundle.getSerializable("topPosition"), bundle.getBoolean("isSelected"));
        return fragment;
    }

    public void setBottomEntity(ClassifyBottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public void setTopSelection(int topLocation, int topPosition, boolean selected) {
        this.topLocation = topLocation;
        this.topPosition = topPosition;
        this.selected = selected;
    }

    /** Shows the page for the current mode. */
    public void refresh() {
        // titleView stays null until onCreateView runs, so an earlier refresh() changes nothing;
        // onCreateView calls it again once the title view exists.
        if (titleView != null) {
            // Mode 1 shows the refresh title, and every other mode shows the top title.
            titleView.setText(showMode == 1 ? R.string.classify_refresh_info : R.string.classify_top_info);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_refresh, container, false);
        titleView = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> submit());
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> handler.sendEmptyMessage(0));
        refresh();
        return view;
    }

    private void submit() {
        // Mode 1 sends type 1 (refresh), and any other mode, such as 2 or 3, sends type 2 (top);
        // topLocation and topPosition are sent every time, even for a refresh.
        ApiClient.getInstance().create(ClassifyApi.class)
                .refreshInfo(bottomEntity.getInfo_id(), showMode == 1 ? 1 : 2, topLocation, topPosition)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> response) {
                        handler.sendEmptyMessage(3);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                        // onFail gets no reply body, so the toast uses the fixed update-failed
                        // string.
                        Toast.makeText(getContext(), R.string.classify_update_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> response, int ret) {
                        // A reply did arrive here, so the toast shows the reply's own text instead
                        // of the fixed string.
                        Toast.makeText(getContext(), response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
