package com.talrivex.huasheng.base;

/**
 * Request body of a paged list: 1-based page index and page size.
 */
public class BasePageVo {
    private int pageIndex;
    private int pageSize;

    public BasePageVo(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
