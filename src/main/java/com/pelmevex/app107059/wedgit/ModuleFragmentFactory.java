/*
 * Builds the home tab fragment for one configured navigation module. createFragment reads module i
 * from the layout settings in the skin config and puts common flags and the module's tab name and
 * type into a Bundle. It then chooses a fragment class by module type. Several types share
 * ChannelFragment and differ only in the cid they add. The result is null for publish, and for
 * define or shop unless the module opens a link directly; any other fragment gets the module
 * attached for it to read.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app107059.fragment.ChatFragment;
import com.pelmevex.app107059.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app107059.fragment.ShortVideoFragment;
import com.pelmevex.app107059.fragment.channel.ChannelFragment;
import com.pelmevex.app107059.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app107059.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app107059.fragment.forum.ForumPlateFragment;
import com.pelmevex.app107059.fragment.home.HomeAllForumFragment;
import com.pelmevex.app107059.fragment.pai.PaiFriendFragment;
import com.pelmevex.app107059.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app107059.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app107059.util.StaticUtil;
import com.pelmevex.app107059.webviewlibrary.SystemWebViewFragment;
import com.quadalio.classifyinfolib.fragments.ClassifyHomeFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import account.UserManager;

/**
 * Fragment实例创建
 */

public class ModuleFragmentFactory {

    /**
     * i selects the module by its position in the configured module list.
     */
    public static BaseHomeFragment createFragment(Context mContext, int i) {
        BaseHomeFragment fragment = null;
        Module item = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules().get(i);
        String type = item.getType();
        String name = item.getTab_name();
        // This bundle reaches only the ChannelFragment instances built from it and
        // BottomNovelOrVideoFragment; every other type ignores it.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", name);//传递name进入频道
        bundle.putString("top_tab_type", type);//传递type进入频道
        bundle.putBoolean("isFromModule", true);//是否从导航栏进入的频道页
        // A null type throws NullPointerException here, since a switch on a String calls methods
        // on it.
        switch (type) {
            // dynamic, quanzi, find, community and my all build the same ChannelFragment,
            // differing only in the cid they add (0, 1, 2, 5 and 4).
            case "dynamic": bundle.putString("cid", "0");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "all_forum": fragment = new HomeAllForumFragment();
                break;
            case "quanzi": bundle.putString("cid", "1");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "find": bundle.putString("cid", "2");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "community": bundle.putString("cid", "5");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "my": bundle.putString("cid", "4");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "paihot":
                fragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "tribe":
                // The choice depends on membership at the moment the tab is built, so a later
                // change in membership does not swap this fragment.
                if (!UserManager.getInstance().isZhiBuMember()) {
                    fragment = ZhiBuListFragment.newInstance(true);
                } else {
                    fragment = DangZhiBuFragment.newInstance(true);
                }
                break;
            case "message": fragment = ChatFragment.newInstance(1, "");
                break;
            // Built from the module's channel id rather than from the bundle, so the flags and tab
            // name set above are not passed.
            case "channel": fragment = ChannelFragment.newInstanceByChannelId(item.getChannel_id(), true, "", false);
                break;
            case "forum": fragment = ForumPlateFragment.newInstance(item.getForum_id(), true, "");
                break;
            case "make_friend": fragment = new PaiFriendFragment();
                break;
            // Adds the module's cloud target, content type and nav flag to the shared bundle
            // before building the fragment.
            case "cloud":
                bundle.putInt("target_id", item.getCloud().getTarget_id());
                bundle.putInt("content_type", item.getCloud().getContent_type());
                bundle.putInt("show_nav", item.getShow_nav());
                fragment = BottomNovelOrVideoFragment.newInstance(bundle);
                break;
            // Leaves fragment null, so callers receive null for this type and must handle it.
            case "publish":
                //发布不创建Fragment
                break;
            case "category_message_native":
                fragment = new ClassifyHomeFragment();//分类信息页面
                break;
            case "tiny_video":
                fragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);//短视频页面
                break;
            case "video":
                fragment = new HomeContentPayVideoListOutFragment();//付费视频Fragment
                break;
            case "define":
            case "shop":
                // Only a direct type of 1 opens the configured URL in a web view; any other value
                // leaves fragment null.
                if (item.getDefine_direct_type() == 1) {
                    fragment = SystemWebViewFragment.newInstance(item.getDefine_direct_url(), "", true, false);//自定义、商城直接跳转链接
                }
                break;
            // Any unlisted type still gets a tab, shown as a web view with an empty URL.
            default: fragment = SystemWebViewFragment.newInstance("", "", true, false);//未知类型使用空网页
                break;
        }
        // A null result skips the module handoff, so no method is called on a missing fragment.
        if (fragment != null) {
            if ("category_message_native".equals(type)) {
                // The cleared entrance is set on the module object before it is handed over, so
                // the fragment reads it as absent.
                item.setFloat_entrance(null);//分类信息页面不显示悬浮入口
            }
            fragment.setModule(item);//传递module过去解析
        }
        return fragment;
    }

}
