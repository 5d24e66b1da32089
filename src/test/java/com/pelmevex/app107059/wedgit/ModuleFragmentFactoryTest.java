package com.pelmevex.app107059.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelmevex.app107059.fragment.channel.ChannelFragment;
import com.pelmevex.app107059.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app107059.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app107059.webviewlibrary.SystemWebViewFragment;
import com.quadalio.classifyinfolib.fragments.ClassifyHomeFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import account.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ModuleFragmentFactoryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The number of modules loaded from config, recorded when the test instance is built. tearDown
     * trims the list back to it.
     */
    private final int configured = modules().size();

    /**
     * This is the live list held by the config singleton. add() changes it, and the factory reads
     * modules from it by index.
     */
    private List<Module> modules() {
        return ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules();
    }

    /**
     * Returns the new module's index, which is the value createFragment takes.
     */
    private int add(String type) {
        Module module = new Module();
        module.setType(type);
        module.setTab_name("tab " + type);
        modules().add(module);
        return modules().size() - 1;
    }

    @After
    public void tearDown() {
        // Removes only the modules added past the configured count, so the shared config list
        // returns to its loaded state.
        modules().subList(configured, modules().size()).clear();
        // Clears the user so branch membership saved in one test does not reach another.
        UserManager.getInstance().clearUser();
    }

    @Test
    public void dynamicTabIsTheFixedChannelWithTheNavigationArguments() {
        // A dynamic tab is a ChannelFragment with cid "0", the module's tab name, isInMaintab
        // true, and the same module instance.
        int i = add("dynamic");
        BaseHomeFragment fragment = ModuleFragmentFactory.createFragment(context, i);
        assertTrue(fragment instanceof ChannelFragment);
        assertEquals("0", fragment.getArguments().getString("cid"));
        assertEquals("tab dynamic", fragment.getArguments().getString("top_tab_name"));
        assertTrue(fragment.getArguments().getBoolean("isInMaintab"));
        assertSame(modules().get(i), fragment.getModule());
    }

    @Test
    public void tribeTabDependsOnBranchMembership() {
        int i = add("tribe");
        // Without branch membership a tribe tab is the list page. An is_zhibu_member of 1 switches
        // it to the branch page.
        assertTrue(ModuleFragmentFactory.createFragment(context, i) instanceof ZhiBuListFragment);
        UserDataEntity user = new UserDataEntity();
        user.setIs_zhibu_member(1);
        UserManager.getInstance().saveUserData(user);
        assertTrue(ModuleFragmentFactory.createFragment(context, i) instanceof DangZhiBuFragment);
    }

    @Test
    public void publishAndIndirectDefineGiveNoTabButUnknownTypesGetAnEmptyPage() {
        // A publish tab has no page, and a define tab with no direct type gives null too.
        assertNull(ModuleFragmentFactory.createFragment(context, add("publish")));
        int define = add("define");
        assertNull(ModuleFragmentFactory.createFragment(context, define));
        // With direct type 1 the define tab opens its direct url.
        modules().get(define).setDefine_direct_type(1);
        modules().get(define).setDefine_direct_url("http://localhost/shop");
        BaseHomeFragment shop = ModuleFragmentFactory.createFragment(context, define);
        assertEquals("http://localhost/shop", shop.getArguments().getString("url"));
        // An unknown type gets a system web page with an empty url rather than null.
        BaseHomeFragment unknown = ModuleFragmentFactory.createFragment(context, add("whatever"));
        assertTrue(unknown instanceof SystemWebViewFragment);
        assertEquals("", unknown.getArguments().getString("url"));
    }

    @Test
    public void classifyTabClearsTheFloatEntrance() {
        int i = add("category_message_native");
        modules().get(i).setFloat_entrance(new FloatEntrance());
        assertTrue(ModuleFragmentFactory.createFragment(context, i) instanceof ClassifyHomeFragment);
        // Building the classify page clears the float entrance on the module itself.
        assertNull(modules().get(i).getFloat_entrance());
    }
}
