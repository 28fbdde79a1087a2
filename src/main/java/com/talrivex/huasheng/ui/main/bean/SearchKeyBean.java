/*
 * Each instance is one keyword group tagged by type. Finding the shown group means scanning the
 * groups for type 10; if no group has it, there are no keywords to rotate.
 */
package com.talrivex.huasheng.ui.main.bean;

import java.util.List;

/**
 * 首页搜索框轮播的关键词分组，只用 type 为 10 的分组
 */
public class SearchKeyBean {

    private int type;
    private List<Bean> list;

    public int getType() {
        return type;
    }

    public List<Bean> getList() {
        return list;
    }

    public static class Bean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
