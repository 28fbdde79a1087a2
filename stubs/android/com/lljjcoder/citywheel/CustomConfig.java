// Stand-in for the city picker library (com.lljjcoder) : not the real library, which is not served
// at any version. Only the members this app uses; the picker is CustomCityPicker.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

/**
 * What CustomCityPicker shows and how, made with the Builder.
 */
public class CustomConfig {

    /** Levels the picker offers: the stand-in has the one the app uses, province plus city. */
    public enum WheelType {
        PRO_CITY
    }

    private final String title;
    private final List<CustomCityData> cityData;
    private final int visibleItems;
    private final int customItemLayout;
    private final int customItemTextViewId;
    private final String confirmTextColor;
    private final String lineColor;

    private CustomConfig(Builder builder) {
        title = builder.title;
        cityData = builder.cityData;
        visibleItems = builder.visibleItems;
        customItemLayout = builder.customItemLayout;
        customItemTextViewId = builder.customItemTextViewId;
        confirmTextColor = builder.confirmTextColor;
        lineColor = builder.lineColor;
    }

    public String getTitle() {
        return title;
    }

    /** The provinces, each with its cities as its list. */
    public List<CustomCityData> getCityData() {
        return cityData;
    }

    /** How many rows each list shows at once. */
    public int getVisibleItems() {
        return visibleItems;
    }

    /** Layout of one row, 0 for a plain centred text. */
    public int getCustomItemLayout() {
        return customItemLayout;
    }

    /** Id of the row layout's TextView; a layout that is itself the TextView needs none. */
    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    /** Colour ("#RRGGBB") of the confirm button and of the chosen rows. */
    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    /** Colour ("#RRGGBB") of the lines between rows. */
    public String getLineColor() {
        return lineColor;
    }

    public static class Builder {
        private String title = "";
        private List<CustomCityData> cityData = new ArrayList<>();
        private int visibleItems = 5;
        private int customItemLayout;
        private int customItemTextViewId;
        private String confirmTextColor = "#333333";
        private String lineColor = "#E5E5E5";

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder setCityData(List<CustomCityData> cityData) {
            this.cityData = cityData;
            return this;
        }

        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        public Builder setCustomItemLayout(int customItemLayout) {
            this.customItemLayout = customItemLayout;
            return this;
        }

        public Builder setCustomItemTextViewId(int customItemTextViewId) {
            this.customItemTextViewId = customItemTextViewId;
            return this;
        }

        public Builder confirTextColor(String confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder setLineColor(String lineColor) {
            this.lineColor = lineColor;
            return this;
        }

        /**
         * Whether the province list wraps round. The stand-in's lists are plain scrolling lists,
         * which have ends, so only false (what the app passes) is supported.
         */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        /** As provinceCyclic, for the city list. */
        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        /** PRO_CITY, the only type here, is what the picker shows: provinces, then cities. */
        public Builder setCityWheelType(WheelType wheelType) {
            return this;
        }

        public CustomConfig build() {
            return new CustomConfig(this);
        }
    }
}
