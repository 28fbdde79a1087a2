/*
 * Plain data holder for a meal plan split into six slots: breakfast, lunch and dinner, plus an
 * after-slot for each. Each slot is a list of lists of MealVO, and each MealVO pairs a hot value
 * with a list of FoodContentInfoPO items and one RecipeContentInfoPO. There is no logic: every
 * getter returns the stored reference, and every setter replaces it without copying. All numeric
 * fields are boxed Long or Double, so any of them can be null, and unboxing a null into a
 * primitive throws NullPointerException.
 */
package com.talrivex.huasheng.ui.h5.bean;

import java.util.List;

public class DownloadFoodBean {

    /**
     * Two levels of nesting: a MealVO is reached by indexing the outer list and then an inner
     * list. The field itself, either list level or any element can be null if it was never filled.
     */
    private List<List<MealVO>> afterBreakfastVO;
    private List<List<MealVO>> afterDinnerVO;
    private List<List<MealVO>> afterLunchVO;
    private List<List<MealVO>> breakfastVO;
    private List<List<MealVO>> dinnerVO;
    private List<List<MealVO>> lunchVO;

    /**
     * Returns the live list rather than a copy, so changes a caller makes to it are visible
     * through this bean.
     */
    public List<List<MealVO>> getAfterBreakfastVO() {
        return afterBreakfastVO;
    }

    /**
     * Keeps the given reference as is, so later changes the caller makes to that list show through
     * here.
     */
    public void setAfterBreakfastVO(List<List<MealVO>> afterBreakfastVO) {
        this.afterBreakfastVO = afterBreakfastVO;
    }

    public List<List<MealVO>> getAfterDinnerVO() {
        return afterDinnerVO;
    }

    public void setAfterDinnerVO(List<List<MealVO>> afterDinnerVO) {
        this.afterDinnerVO = afterDinnerVO;
    }

    public List<List<MealVO>> getAfterLunchVO() {
        return afterLunchVO;
    }

    public void setAfterLunchVO(List<List<MealVO>> afterLunchVO) {
        this.afterLunchVO = afterLunchVO;
    }

    public List<List<MealVO>> getBreakfastVO() {
        return breakfastVO;
    }

    public void setBreakfastVO(List<List<MealVO>> breakfastVO) {
        this.breakfastVO = breakfastVO;
    }

    public List<List<MealVO>> getDinnerVO() {
        return dinnerVO;
    }

    public void setDinnerVO(List<List<MealVO>> dinnerVO) {
        this.dinnerVO = dinnerVO;
    }

    public List<List<MealVO>> getLunchVO() {
        return lunchVO;
    }

    public void setLunchVO(List<List<MealVO>> lunchVO) {
        this.lunchVO = lunchVO;
    }

    /**
     * Non-static inner class, so code that constructs one needs an enclosing DownloadFoodBean
     * instance, as in bean.new MealVO().
     */
    public class MealVO {

        /**
         * Boxed Double that stays null until set; unboxing it unchecked would throw.
         */
        private Double hot;
        /**
         * The food items of this meal; a single recipe sits beside them in recipeContentInfoPO.
         */
        private List<FoodContentInfoPO> foodContentInfoPOList;
        private RecipeContentInfoPO recipeContentInfoPO;

        public List<FoodContentInfoPO> getFoodContentInfoPOList() {
            return foodContentInfoPOList;
        }

        public void setFoodContentInfoPOList(List<FoodContentInfoPO> foodContentInfoPOList) {
            this.foodContentInfoPOList = foodContentInfoPOList;
        }

        public Double getHot() {
            return hot;
        }

        public void setHot(Double hot) {
            this.hot = hot;
        }

        public RecipeContentInfoPO getRecipeContentInfoPO() {
            return recipeContentInfoPO;
        }

        public void setRecipeContentInfoPO(RecipeContentInfoPO recipeContentInfoPO) {
            this.recipeContentInfoPO = recipeContentInfoPO;
        }

    }

    /**
     * Also a non-static inner class, so each instance holds a reference to its enclosing
     * DownloadFoodBean.
     */
    public class RecipeContentInfoPO {

        /**
         * Held as a Long rather than a boolean; nothing in this class interprets its value.
         */
        private Long invalid;
        private String recipedesc;
        /**
         * recipeid is the only identifier on a recipe; the name and description are free text.
         */
        private Long recipeid;
        private String recipename;

        public Long getInvalid() {
            return invalid;
        }

        public void setInvalid(Long invalid) {
            this.invalid = invalid;
        }

        public String getRecipedesc() {
            return recipedesc;
        }

        public void setRecipedesc(String recipedesc) {
            this.recipedesc = recipedesc;
        }

        public Long getRecipeid() {
            return recipeid;
        }

        public void setRecipeid(Long recipeid) {
            this.recipeid = recipeid;
        }

        public String getRecipename() {
            return recipename;
        }

        public void setRecipename(String recipename) {
            this.recipename = recipename;
        }
    }

    /**
     * Non-static inner class with one boxed field per value and nothing computed. realEnergy and
     * energy, for example, are independent fields that the bean never reconciles.
     */
    public class FoodContentInfoPO {

        /**
         * Same Long form as the recipe's invalid field; nothing here reads it.
         */
        private Long invalid;
        private Double cholesterol;
        private Double dietaryfiber;
        /**
         * createtime and updatetime are kept as raw Strings; no date parsing or ordering happens
         * in this class.
         */
        private String createtime;
        private Long foodcatalogid;
        /**
         * energy is a whole-number Long, while realEnergy below is a Double, so the two can differ
         * in precision.
         */
        private Long energy;
        private Long ediblepart;
        private Double fat;
        /**
         * foodid identifies the item; foodcatalogid and swapid are separate Long fields alongside
         * it.
         */
        private Long foodid;
        private String fooddesc;
        private Double gi;
        private String foodname;
        private String updatetime;
        private Double water;
        /**
         * Stored as plain text; nothing in this class checks its form.
         */
        private String url;
        private Double realEnergy;  // 总能量
        private Double carbohydrate;  // 碳水化合物
        private Double protein;
        private Double ca;
        private Double k;
        private Double na;
        private Double fe;
        /**
         * The three RecomandLevel fields are Long and keep this spelling. If the bean is filled by
         * name-based mapping such as JSON, renaming one would leave it unfilled.
         */
        private Long ppRecomandLevel;
        private Long ipRecomandLevel;
        private Long rpRecomandLevel;
        private Double va;
        private Double vb1;
        private Double vb2;
        private Double vc;
        private Double ve;
        private Double vpp;
        private Double folate;
        /**
         * Last field; no method in this class reads it apart from its getter.
         */
        private Long swapid;

        /**
         * Each getter returns the stored boxed value, so it yields null for any field that was
         * never set.
         */
        public Double getCa() {
            return ca;
        }

        public void setCa(Double ca) {
            this.ca = ca;
        }

        public Double getCarbohydrate() {
            return carbohydrate;
        }

        public void setCarbohydrate(Double carbohydrate) {
            this.carbohydrate = carbohydrate;
        }

        public Double getCholesterol() {
            return cholesterol;
        }

        public void setCholesterol(Double cholesterol) {
            this.cholesterol = cholesterol;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public Double getDietaryfiber() {
            return dietaryfiber;
        }

        public void setDietaryfiber(Double dietaryfiber) {
            this.dietaryfiber = dietaryfiber;
        }

        public Long getEdiblepart() {
            return ediblepart;
        }

        public void setEdiblepart(Long ediblepart) {
            this.ediblepart = ediblepart;
        }

        public Long getEnergy() {
            return energy;
        }

        public void setEnergy(Long energy) {
            this.energy = energy;
        }

        public Double getFat() {
            return fat;
        }

        public void setFat(Double fat) {
            this.fat = fat;
        }

        public Double getFe() {
            return fe;
        }

        public void setFe(Double fe) {
            this.fe = fe;
        }

        public Double getFolate() {
            return folate;
        }

        public void setFolate(Double folate) {
            this.folate = folate;
        }

        public Long getFoodcatalogid() {
            return foodcatalogid;
        }

        public void setFoodcatalogid(Long foodcatalogid) {
            this.foodcatalogid = foodcatalogid;
        }

        public String getFooddesc() {
            return fooddesc;
        }

        public void setFooddesc(String fooddesc) {
            this.fooddesc = fooddesc;
        }

        public Long getFoodid() {
            return foodid;
        }

        public void setFoodid(Long foodid) {
            this.foodid = foodid;
        }

        public String getFoodname() {
            return foodname;
        }

        public void setFoodname(String foodname) {
            this.foodname = foodname;
        }

        public Double getGi() {
            return gi;
        }

        public void setGi(Double gi) {
            this.gi = gi;
        }

        public Long getInvalid() {
            return invalid;
        }

        public void setInvalid(Long invalid) {
            this.invalid = invalid;
        }

        public Long getIpRecomandLevel() {
            return ipRecomandLevel;
        }

        public void setIpRecomandLevel(Long ipRecomandLevel) {
            this.ipRecomandLevel = ipRecomandLevel;
        }

        public Double getK() {
            return k;
        }

        public void setK(Double k) {
            this.k = k;
        }

        public Double getNa() {
            return na;
        }

        public void setNa(Double na) {
            this.na = na;
        }

        public Long getPpRecomandLevel() {
            return ppRecomandLevel;
        }

        public void setPpRecomandLevel(Long ppRecomandLevel) {
            this.ppRecomandLevel = ppRecomandLevel;
        }

        public Double getProtein() {
            return protein;
        }

        public void setProtein(Double protein) {
            this.protein = protein;
        }

        public Double getRealEnergy() {
            return realEnergy;
        }

        public void setRealEnergy(Double realEnergy) {
            this.realEnergy = realEnergy;
        }

        public Long getRpRecomandLevel() {
            return rpRecomandLevel;
        }

        public void setRpRecomandLevel(Long rpRecomandLevel) {
            this.rpRecomandLevel = rpRecomandLevel;
        }

        public Long getSwapid() {
            return swapid;
        }

        public void setSwapid(Long swapid) {
            this.swapid = swapid;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Double getVa() {
            return va;
        }

        public void setVa(Double va) {
            this.va = va;
        }

        public Double getVb1() {
            return vb1;
        }

        public void setVb1(Double vb1) {
            this.vb1 = vb1;
        }

        public Double getVb2() {
            return vb2;
        }

        public void setVb2(Double vb2) {
            this.vb2 = vb2;
        }

        public Double getVc() {
            return vc;
        }

        public void setVc(Double vc) {
            this.vc = vc;
        }

        public Double getVe() {
            return ve;
        }

        public void setVe(Double ve) {
            this.ve = ve;
        }

        public Double getVpp() {
            return vpp;
        }

        public void setVpp(Double vpp) {
            this.vpp = vpp;
        }

        public Double getWater() {
            return water;
        }

        public void setWater(Double water) {
            this.water = water;
        }
    }
}
