/*
 * Shows videos as a vertical pager of full pages, loaded by ForumFollowApi.getVideoDetail with the
 * ids, mode, cursor and scenario from the arguments. A PagerSnapHelper makes each scroll settle on
 * one page. When scrolling stops, play starts the fully visible page in the single player held by
 * PlayerSpeedController and binds that page's views to the player's state. playingPosition stops
 * the same page from being started twice and is reset when new data replaces the list. The player
 * is paused in onPause and released in onDestroyView, and a return from a login started by a like
 * or follow reloads the list.
 */
package com.pelmevex.app107059.fragment.pai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.common.CommonAttachEntity;
import com.pelmevex.app107059.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app107059.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.List;

import account.UserManager;
import api.ForumFollowApi;
import callback.ApiCallback;
import network.ApiClient;
import player.PlayerSpeedController;
import retrofit2.Call;
import share.ShareHelper;

/**
 * The video detail pager: one page a video, from the post that the arguments name (the extras of
 * the smallvideos link); the shown page plays in the shared player.
 */
public class NewDetailVideoFragment extends Fragment {
    /** The shared player's last state (IPlayer numbering): a tap pauses when 3, resumes when 4. */
    public static int playState;

    private NewDetailVideoAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * -1 means no page is playing yet, so any real position passes the check in play.
     */
    private int playingPosition = -1;

    public static NewDetailVideoFragment newInstance(Bundle extras) {
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_detail_video, container, false);
        recyclerView = view.findViewById(R.id.rv_video_detail);
        CircleTaskProgress taskProgress = view.findViewById(R.id.task_progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Snapping leaves one page fully on screen after a scroll, which currentPosition relies
        // on.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // The last argument lets the adapter remove the page at a given position from its own
        // list.
        adapter = new NewDetailVideoAdapter(getContext(), recyclerView, taskProgress, getActivity(), getChildFragmentManager(),
                position -> adapter.removeItem(position));
        adapter.setSourceId(targetId());
        // Unlike first_target_id, first_target_type is read as an int.
        adapter.setSourceType(getArguments().getInt("first_target_type"));
        adapter.setShareClickListener(v -> share());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only an idle list starts playback, not every step of a scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    play(currentPosition());
                }
            }
        });
        loadData();
        return view;
    }

    /** first_target_id comes as a String from a link's target_id, else as the Int 0. */
    String targetId() {
        // A missing key becomes the text "null" through String.valueOf.
        return String.valueOf(getArguments().get("first_target_id"));
    }

    void loadData() {
        Bundle args = getArguments();
        // Missing int keys read as 0 and missing string keys as null.
        ApiClient.getInstance().create(ForumFollowApi.class).getVideoDetail(args.getInt("mode"), args.getInt("first_target_type"),
                targetId(), args.getInt("first_relate_id"), args.getString("mCursor"), args.getString("SCENARIO"))
                .enqueue(new ApiCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiNewDetailEntity>> data) {
                        // isAdded drops a response that arrives after the fragment has left its
                        // activity, and a null list changes nothing.
                        if (data.getData() != null && isAdded()) {
                            adapter.replaceData(data.getData());
                            // Reset first, so play(0) is not skipped when page 0 was already
                            // playing before the reload.
                            playingPosition = -1;
                            // Posted so it runs after the RecyclerView has laid out the new items
                            // and their view holders can be found.
                            recyclerView.post(() -> play(0));
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiNewDetailEntity>>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiNewDetailEntity>> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    int currentPosition() {
        // Gives RecyclerView.NO_POSITION (-1) while no page is fully visible, as in the middle of
        // a scroll.
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    /** Plays the video of the page at position in the shared player, cover and spinner shown until it starts. */
    void play(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // A page whose holder is not laid out, or that is another kind of item, is skipped.
        if (position == playingPosition || !(holder instanceof NewDetailVideoAdapter.VideoViewHolder)) {
            return;
        }
        List<CommonAttachEntity> attaches = adapter.getItem(position).getAttaches();
        // A page without attachments is skipped, and playingPosition keeps its old value.
        if (attaches == null || attaches.isEmpty()) {
            return;
        }
        playingPosition = position;
        NewDetailVideoAdapter.VideoViewHolder videoHolder = (NewDetailVideoAdapter.VideoViewHolder) holder;
        // The player is set up on each new page's video view before the state listener and the
        // source are set.
        PlayerSpeedController.INSTANCE.initPlayer(getActivity(), videoHolder.videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        videoHolder.videoView.setOnStateChangedListener(state -> {
            playState = state;
            boolean playing = state == IPlayer.started;
            // States below IPlayer.started show the spinner. The cover shows in every state except
            // started, and the play icon only in paused.
            videoHolder.loadingBar.setVisibility(state < IPlayer.started ? View.VISIBLE : View.GONE);
            videoHolder.coverImage.setVisibility(playing ? View.GONE : View.VISIBLE);
            videoHolder.playIcon.setVisibility(state == IPlayer.paused ? View.VISIBLE : View.GONE);
        });
        UrlSource source = new UrlSource();
        // Only the first attachment's play URL is played.
        source.setUri(attaches.get(0).getPlay_url());
        PlayerSpeedController.INSTANCE.startPlay(source);
    }

    void share() {
        int position = currentPosition();
        // Nothing is shared while no page is fully visible.
        if (position < 0) {
            return;
        }
        PaiNewDetailEntity entity = adapter.getItem(position);
        List<CommonAttachEntity> attaches = entity.getAttaches();
        // Without attachments the share image is an empty string.
        String image = attaches == null || attaches.isEmpty() ? "" : attaches.get(0).getThumb_url();
        new ShareHelper(getContext(), entity.getTarget_id() + "", entity.getContent(), entity.getShare_url(), entity.getContent(),
                image, entity.getTarget_type(), 0, null).shareToMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the login page that a like or follow opened: load again, as the user now sees it.
        if ((adapter.isLikeLoginPending() || adapter.isFollowLoginPending()) && UserManager.getInstance().isLogin()) {
            // The flags are reset before the reload, so the next onResume does not load again.
            adapter.resetLoginFlags();
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts on the same shared player that play started, as does the release in onDestroyView.
        PlayerSpeedController.INSTANCE.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PlayerSpeedController.INSTANCE.release();
    }
}
