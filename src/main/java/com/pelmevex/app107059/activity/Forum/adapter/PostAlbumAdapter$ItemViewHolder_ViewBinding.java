/*
 * Fills the image and delete-icon views of a PostAlbumAdapter item holder from the item view, and
 * throws if an id is absent or has the wrong type. unbind nulls both fields and the target, so it
 * must follow construction and can run only once before throwing.
 */
package com.pelmevex.app107059.activity.Forum.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PostAlbumAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private PostAlbumAdapter.ItemViewHolder target;

    public PostAlbumAdapter$ItemViewHolder_ViewBinding(PostAlbumAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", SimpleDraweeView.class);
        target.icon_pic_del = Utils.findRequiredViewAsType(source, R.id.icon_pic_del, "field 'icon_pic_del'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        PostAlbumAdapter.ItemViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.icon_pic_del = null;
    }
}
