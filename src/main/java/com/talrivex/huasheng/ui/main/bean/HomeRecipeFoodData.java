/*
 * Holds a list of recipe items, each with an image address, name, identifier, an integer flag and
 * two loosely typed fields; both classes only store and return values.
 */
package com.talrivex.huasheng.ui.main.bean;

import java.util.List;

public class HomeRecipeFoodData {


    /**
     * list : [{"imgUrl":"...","recipename":"核桃仁拌豆腐","adaptgroup":null,"invalid":0,"recipedesc":null,"recipeid":1}]
     */


    List<ItemBean> list;

    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    /**
     * Declared without static, so every ItemBean is tied to an enclosing HomeRecipeFoodData and
     * can only be built from one, for example outer.new ItemBean().
     */
    public class ItemBean {
        /**
         * imgUrl : 图片地址
         * recipename : 核桃仁拌豆腐
         * adaptgroup : null
         * invalid : 0
         * recipedesc : null
         * recipeid : 1
         */

        private String imgUrl;
        private String recipename;
        /**
         * Typed as Object, so callers must check the runtime type before casting whatever was
         * stored here.
         */
        private Object adaptgroup;
        private int invalid;
        private Object recipedesc;
        private int recipeid;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getRecipename() {
            return recipename;
        }

        public void setRecipename(String recipename) {
            this.recipename = recipename;
        }

        public Object getAdaptgroup() {
            return adaptgroup;
        }

        public void setAdaptgroup(Object adaptgroup) {
            this.adaptgroup = adaptgroup;
        }

        public int getInvalid() {
            return invalid;
        }

        public void setInvalid(int invalid) {
            this.invalid = invalid;
        }

        public Object getRecipedesc() {
            return recipedesc;
        }

        public void setRecipedesc(Object recipedesc) {
            this.recipedesc = recipedesc;
        }

        public int getRecipeid() {
            return recipeid;
        }

        public void setRecipeid(int recipeid) {
            this.recipeid = recipeid;
        }
    }
}
