/*
 * Declares an empty model class with no members to call.
 */
package com.talrivex.huasheng.ui.mine.model;

public class NotificationSettingModel {
}
