/*
 * Fills the image and delete-icon views of a ForumPublishPhotoAdapter item holder from its
 * inflated view, and fails if either id is missing or has another type. Unbind sets both fields to
 * null again. Construction must come first, and unbind works only once: a second call throws
 * because the target is already cleared.
 */
package com.pelmevex.app107059.activity.Forum.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ForumPublishPhotoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ForumPublishPhotoAdapter.ItemViewHolder target;

    public ForumPublishPhotoAdapter$ItemViewHolder_ViewBinding(ForumPublishPhotoAdapter.ItemViewHolder target,
                                                               View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", SimpleDraweeView.class);
        target.icon_pic_del = Utils.findRequiredViewAsType(source, R.id.icon_pic_del, "field 'icon_pic_del'",
                SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ForumPublishPhotoAdapter.ItemViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.image = null;
        target.icon_pic_del = null;
    }
}
