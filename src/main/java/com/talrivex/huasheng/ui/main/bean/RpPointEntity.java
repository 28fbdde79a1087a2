/*
 * Plain holder for one dated point: the date, percentage, its message and tips are stored as
 * strings, with a Long type code and a Long day count that may be null.
 */
package com.talrivex.huasheng.ui.main.bean;

public class RpPointEntity {
  private String date;
  /**
   * Percent is kept as text, so any arithmetic on it needs parsing by the caller.
   */
  private String percent;
  private String percentMsg;
  private String ing;
  private Long ingType;
  private Long days;
  private String tips;

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public Long getDays() {
    return days;
  }

  public void setDays(Long days) {
    this.days = days;
  }

  public String getIng() {
    return ing;
  }

  public void setIng(String ing) {
    this.ing = ing;
  }

  public Long getIngType() {
    return ingType;
  }

  public void setIngType(Long ingType) {
    this.ingType = ingType;
  }

  public String getPercent() {
    return percent;
  }

  public void setPercent(String percent) {
    this.percent = percent;
  }

  public String getPercentMsg() {
    return percentMsg;
  }

  public void setPercentMsg(String percentMsg) {
    this.percentMsg = percentMsg;
  }

  public String getTips() {
    return tips;
  }

  public void setTips(String tips) {
    this.tips = tips;
  }
}
