/*
 * Holds a plan's food data as returned by PlanModel.getRecipeDetail and passed to
 * PlanContract.ViewImpl.getFoodDataSuccess. It carries four int totals, a start date as a string
 * and a list of per-meal entries. It has only getters and setters, so no value is checked,
 * defaulted or derived here. Unset ints read as 0, and the unset string and list read as null.
 */
package com.talrivex.huasheng.ui.plan.bean;

import java.util.List;

public class PlanFoodData {


    private int averageDailyIntake;
    private int cheackIn;
    private int ingest;
    private int recommdIngest;
    /**
     * Stored as the raw string; no date format is parsed or enforced.
     */
    private String startDate;
    /**
     * The getter returns this same list instance, so callers that change it change this object; it
     * stays null until set.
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<FoodRecipeListBean> getFoodRecipeList() {
        return foodRecipeList;
    }

    public void setFoodRecipeList(List<FoodRecipeListBean> foodRecipeList) {
        this.foodRecipeList = foodRecipeList;
    }

    /**
     * Static nested, so entries exist without a PlanFoodData instance; each holds four plain ints
     * with no relation enforced between cal and cals.
     */
    public static class FoodRecipeListBean  {
        private int mealOfNumber;
        private int cal;
        private int isChenckIn;
        private int cals;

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

        public int getIsChenckIn() {
            return isChenckIn;
        }

        public void setIsChenckIn(int isChenckIn) {
            this.isChenckIn = isChenckIn;
        }

        public int getCals() {
            return cals;
        }

        public void setCals(int cals) {
            this.cals = cals;
        }
    }

}
