/*
 * First page of the classify sheet. Its three buttons only post empty messages 1, 2 and 0 to the
 * handler passed to newInstance, so the action itself is carried out by that handler's owner. The
 * listing it acts on comes from the arguments bundle under bottomEntity and can be replaced later
 * through setBottomEntity.
 */
package com.pelmevex.app107059.classify.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.classify.entity.ClassifyBottomEntity;

/**
 * The classify sheet's first page: pick refresh (message 1) or top (message 2) for the listing, or
 * close the sheet (message 0).
 */
public class ClassifyManagerFragment extends Fragment {
    public Handler handler;
    public ClassifyBottomEntity bottomEntity;

    public static ClassifyManagerFragment newInstance(Bundle bundle, Handler handler) {
        ClassifyManagerFragment fragment = new ClassifyManagerFragment();
        fragment.setArguments(bundle);
        // The handler is kept in a field, not in the arguments; the click listeners use it, so it
        // must be set, as newInstance does, before a button is tapped.
        fragment.handler = handler;
        // bundle must be non-null; a missing bottomEntity key leaves the field null.
        fragment.bottomEntity = (ClassifyBottomEntity) bundle.getSerializable("bottomEntity");
        return fragment;
    }

    public void setBottomEntity(ClassifyBottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_manager, container, false);
        view.findViewById(R.id.btn_refresh).setOnClickListener(v -> handler.sendEmptyMessage(1));
        view.findViewById(R.id.btn_top).setOnClickListener(v -> handler.sendEmptyMessage(2));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> handler.sendEmptyMessage(0));
        return view;
    }
}
