/*
 * Carries a day's calorie figures and a list of per-meal entries, each with its own check-in flag,
 * meal slot and calories; both the outer and nested classes only store and return what they are
 * given. Every number is a primitive int, so a value never set reads as 0, indistinguishable from
 * a real zero.
 */
package com.talrivex.huasheng.ui.main.bean;

import java.util.List;

public class FoodDataBean {
    /**
     * averageDailyIntake : 20000 日均摄入热量
     * cheackIn : 1   1：当日所有餐食都已打卡    0：当日还有餐食未打卡
     * ingest : 23000   已摄入热量
     * recommdIngest : 80000 推荐摄入热量
     * foodRecipeList : []
     * foodRecipeList.isCheckIn : 0  0餐食没有添加 1餐食已添加
     * foodRecipeList.mealOfNumber : 0 0早餐 1早加餐 2午餐 3午加餐 4晚餐 5晚加餐 6睡前加餐
     * foodRecipeList.cal : 热量
     */

    private int averageDailyIntake;
    private int cheackIn;
    private int ingest;
    private int recommdIngest;
    /**
     * Null until set; the setter keeps the list reference it is passed and the getter returns that
     * same object, so changes made through either are seen by this bean.
     */
    private List<FoodRecipeListBean> foodRecipeList;

    public int getAverageDailyIntake() {
        return averageDailyIntake;
    }

    public void setAverageDailyIntake(int averageDailyIntake) {
        this.averageDailyIntake = averageDailyIntake;
    }

    public int getCheackIn() {
        return cheackIn;
    }

    public void setCheackIn(int cheackIn) {
        this.cheackIn = cheackIn;
    }

    public int getIngest() {
        return ingest;
    }

    public void setIngest(int ingest) {
        this.ingest = ingest;
    }

    public int getRecommdIngest() {
        return recommdIngest;
    }

    public void setRecommdIngest(int recommdIngest) {
        this.recommdIngest = recommdIngest;
    }

    public List<FoodRecipeListBean> getFoodRecipeList() {
        return foodRecipeList;
    }

    public void setFoodRecipeList(List<FoodRecipeListBean> foodRecipeList) {
        this.foodRecipeList = foodRecipeList;
    }

    /**
     * Static nested class, so instances can be created without an enclosing FoodDataBean; nothing
     * here checks that the meal number or check-in flag stays within the listed codes.
     */
    public static class FoodRecipeListBean {

        /**
         * isCheckIn : 0
         * mealOfNumber : 0
         * cal : 0
         */

        private int isCheckIn;
        private int mealOfNumber;
        private int cal;

        public int getIsCheckIn() {
            return isCheckIn;
        }

        public void setIsCheckIn(int isCheckIn) {
            this.isCheckIn = isCheckIn;
        }

        public int getMealOfNumber() {
            return mealOfNumber;
        }

        public void setMealOfNumber(int mealOfNumber) {
            this.mealOfNumber = mealOfNumber;
        }

        public int getCal() {
            return cal;
        }

        public void setCal(int cal) {
            this.cal = cal;
        }
    }
}
