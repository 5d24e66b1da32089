/*
 * Binds carousel ad items to the page views that the AutoPagerAdapter base hands in. Each image is
 * loaded and made clickable, and the close button and ad badge appear only for items whose
 * advert_show is positive. The adapter keeps the outer carousel adapter together with the pager,
 * indicator, title view and feed position it was built for, so a close tap can rebuild that same
 * pager through setupPager.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app107059.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app107059.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app107059.wedgit.autoviewpager.AutoViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;
import lib.base.util.text.UrlUtils;

import java.util.List;

public class AdPagerAdapter extends AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> {
    final InfoFlowViewpagerAdMainAdapter outer;
    final AutoViewPager pager;
    final AutoCircleIndicator indicator;
    final TextView titleView;
    final int position;

    AdPagerAdapter(
            InfoFlowViewpagerAdMainAdapter adapter,
            Context context,
            List list,
            AutoViewPager pager,
            AutoCircleIndicator indicator,
            TextView titleView,
            int position) {
        super(context, list);
        this.outer = adapter;
        this.pager = pager;
        this.indicator = indicator;
        this.titleView = titleView;
        this.position = position;
    }

    /**
     * A zero or negative advert_show hides the button, so such an ad cannot be closed.
     */
    @Override
    public void bindCloseButton(ImageView closeButton, InfoFlowViewPagerAdEntity.Item item) {
        if (item.getAdvert_show() > 0) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new AdCloseClickListener(this));
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindImage(SimpleDraweeView imageView, int p, InfoFlowViewPagerAdEntity.Item item) {
        // String concatenation turns a null image into the text "null" rather than passing null
        // on, and a fresh click listener for this item is set on every bind.
        ImageLoader.loadResized(imageView, UrlUtils.normalize("" + (item.getImage())), 600, 600);
        imageView.setOnClickListener(new AdItemClickListener(this, item));
    }

    @Override
    public void bindAdvertBadge(ImageView advertBadgeView, InfoFlowViewPagerAdEntity.Item item) {
        if (item.getAdvert_show() > 0) {
            advertBadgeView.setVisibility(View.VISIBLE);
        } else {
            advertBadgeView.setVisibility(View.GONE);
        }
    }
}
