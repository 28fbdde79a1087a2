/*
 * Declares an empty model class for the doctor detail screen.
 */
package com.talrivex.huasheng.ui.consultation.model;

public class DoctorDetailModel {
}
