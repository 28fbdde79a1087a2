/*
 * Declares a model class with no fields or methods.
 */
package com.talrivex.huasheng.ui.plan.model;

public class PlayerModel {

}
