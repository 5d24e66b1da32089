/*
 * Shows a list of topics of the kind given by the "type" argument, loaded through
 * ListRequest.getTopicList when the view is created. A successful response replaces the whole
 * topics list, which the inner adapter reads directly. The state text then shows only when that
 * list is empty. A failure shows a retry text that loads again when tapped, and tapping a row
 * opens PaiTagActivity for that topic.
 */
package com.pelmevex.app107059.fragment.pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Pai.PaiTagActivity;
import com.pelmevex.app107059.entity.pai.PaiTopicListEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.ListRequest;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 话题广场的一页：type 0 话题排行榜，1 最新话题；点击话题打开话题页
 */
public class PaiTopicListFragment extends Fragment {
    private static final String TYPE = "type";
    /**
     * Shared with TopicAdapter, which reads it for the count and the rows. Only the success path
     * of load changes it.
     */
    private final List<InfoFlowTopicEntity> topics = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView stateText;

    public static PaiTopicListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        PaiTopicListFragment fragment = new PaiTopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pai_topic_list, container, false);
        recyclerView = view.findViewById(R.id.rv_topic);
        stateText = view.findViewById(R.id.tv_topic_state);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new TopicAdapter());
        load();
        return view;
    }

    private void load() {
        // The loading text is set but visibility is left alone; after a failure the text is
        // already visible.
        stateText.setText(R.string.pai_topic_loading);
        new ListRequest<PaiTopicListEntity>().getTopicList(getArguments().getInt(TYPE), new ResultCallback<PaiTopicListEntity>() {
            @Override
            public void onSuccess(PaiTopicListEntity response) {
                // A nonzero ret counts as a failure even though the request itself came back, and
                // so does a missing data list.
                if (response.getRet() != 0 || response.getData() == null) {
                    showFailed();
                    return;
                }
                topics.clear();
                topics.addAll(response.getData());
                // Every row is redrawn, since the list was replaced as a whole.
                recyclerView.getAdapter().notifyDataSetChanged();
                stateText.setText(R.string.footer_empty);
                // After a success the state text is hidden unless there are no topics, in which
                // case it shows the empty text.
                stateText.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                showFailed();
            }
        });
    }

    // a tap on the failed text loads again
    private void showFailed() {
        stateText.setVisibility(View.VISIBLE);
        stateText.setText(R.string.footer_again);
        stateText.setOnClickListener(v -> {
            // The listener removes itself before loading, so more taps during the request start
            // nothing.
            stateText.setOnClickListener(null);
            load();
        });
    }

    private class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pai_topic, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final InfoFlowTopicEntity topic = topics.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_topic_name)).setText("#" + topic.getName() + "#");
            // The topic id goes in as a String under tag_id.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(v.getContext(), PaiTagActivity.class)
                    .putExtra("tag_id", "" + topic.getId())
                    .putExtra("tag_name", topic.getName())));
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    }
}
