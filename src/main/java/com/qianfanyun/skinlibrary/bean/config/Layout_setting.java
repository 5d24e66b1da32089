package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's layout: its navigation modules, in tab order.
 */
public class Layout_setting implements Serializable {
    /**
     * Never null: it starts empty, and setModules turns null into an empty list.
     */
    private List<Module> modules = new ArrayList<>();

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules == null ? new ArrayList<>() : modules;
    }
}
