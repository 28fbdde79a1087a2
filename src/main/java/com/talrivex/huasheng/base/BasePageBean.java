package com.talrivex.huasheng.base;

import java.util.List;

/**
 * One page of a paged list answer.
 */
public class BasePageBean<T> {
    private List<T> records;
    private int total;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
