/*
 * Adds no members of its own; all state comes from RecoveryParentBean.
 */
package com.talrivex.huasheng.ui.main.bean;

public class PostpartumRecoveryBean extends RecoveryParentBean{
}
