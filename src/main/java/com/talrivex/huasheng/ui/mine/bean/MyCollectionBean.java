/*
 * Declares a class with no fields or methods, so its instances carry no state.
 */
package com.talrivex.huasheng.ui.mine.bean;

public class MyCollectionBean {
}
