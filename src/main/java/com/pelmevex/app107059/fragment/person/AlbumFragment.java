/*
 * Shows a user's photo album as a three-column grid inside a scrollable container, which gets the
 * grid through getScrollableView. The uid argument chooses the album fetched by
 * UserPageApi.getAlbum. Compared with the logged-in uid, it also decides whether the album is the
 * user's own. The fetched photos go into a list that the adapter holds, and tapping a photo opens
 * DatingPhotoActivity with that photo's large URL and a copy of the whole list.
 */
package com.pelmevex.app107059.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.activity.DatingPhotoActivity;
import com.pelmevex.app107059.activity.adapter.DatingalbumAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import api.UserPageApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A personal page tab with the user's album; a tap opens the photo.
 */
public class AlbumFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    private RecyclerView recyclerView;

    /**
     * Packs the five values into the fragment's arguments bundle under fixed keys.
     */
    public static AlbumFragment newInstance(int uid, int listWho, int listHowLong, int follow, int beFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("list_who", listWho);
        args.putInt("list_how_long", listHowLong);
        args.putInt("follow", follow);
        args.putInt("be_followed", beFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The grid is built in code, without a layout file, and is the fragment's whole view.
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        final int uid = requireArguments().getInt("uid");
        final List<PhotoInfoEntity> photos = new ArrayList<>();
        // mine goes to the adapter and to the photo screen as isMySelf.
        final boolean mine = uid == UserManager.getInstance().getUid();
        final DatingalbumAdapter adapter = new DatingalbumAdapter(mine, true, requireContext(), photos, false, -1, (photo, selected) -> {
            Intent intent = new Intent(requireContext(), DatingPhotoActivity.class);
            intent.putExtra("url", photo.getBig_url());
            // A new ArrayList takes a snapshot of the photos at tap time, and the cast lets it
            // travel as a Serializable extra.
            intent.putExtra("data", (Serializable) new ArrayList<>(photos));
            intent.putExtra("isAllVisible", true);
            intent.putExtra("isMySelf", mine);
            startActivity(intent);
            return null;
        });
        recyclerView.setAdapter(adapter);
        ApiClient.getInstance().create(UserPageApi.class).getAlbum(uid).enqueue(new ApiCallback<BaseEntity<List<PhotoInfoEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<PhotoInfoEntity>> response) {
                if (response.getData() != null) {
                    // Photos are appended to the same list the adapter holds, and then the grid is
                    // redrawn. A null data list leaves the grid empty.
                    photos.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PhotoInfoEntity>>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<PhotoInfoEntity>> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
        return recyclerView;
    }

    @Override
    public View getScrollableView() {
        // Returns the grid made in onCreateView, or null before that view exists.
        return recyclerView;
    }
}
