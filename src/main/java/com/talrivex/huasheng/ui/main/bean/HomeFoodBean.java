/*
 * Wraps the recommended recipes for the home diet plan. Each recipe carries its own meal slot and
 * calorie count, so the list position is not tied to a meal. Code that groups by meal has to read
 * mealOfNumber.
 */
package com.talrivex.huasheng.ui.main.bean;

import java.util.List;

/**
 * 首页饮食计划的推荐食谱（getRecipeDetail）
 */
public class HomeFoodBean {

    private List<RecommendRecipeListBean> recommendRecipeList;

    public List<RecommendRecipeListBean> getRecommendRecipeList() {
        return recommendRecipeList;
    }

    public static class RecommendRecipeListBean {
        // 0 早餐，1 早加餐，2 午餐，3 午加餐，4 晚餐，5 晚加餐
        private int mealOfNumber;
        // 热量(千卡)
        private int hot;
        private String recipeName;

        public int getMealOfNumber() {
            return mealOfNumber;
        }

        /**
         * A whole number of kilocalories; a missing value stays 0.
         */
        public int getHot() {
            return hot;
        }

        public String getRecipeName() {
            return recipeName;
        }
    }
}
