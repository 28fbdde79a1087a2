package com.talrivex.huasheng.start;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;

/**
 * SPUtils keeps its stores in a static map, which outlives Robolectric's per-test reset of the
 * app's data: each test here empties them, so it starts as a fresh install.
 */
public abstract class StartBase {

    @Before
    public void freshInstall() {
        SPUtils.getInstance("USER").clear();
        SPUtils.getInstance("SYSTEM").clear();
    }
}
