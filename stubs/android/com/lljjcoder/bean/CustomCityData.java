// Stand-in for the city picker library (com.lljjcoder) : not the real library, which is not served
// at any version. Only the members this app uses; the picker is CustomCityPicker.
package com.lljjcoder.bean;

import java.util.List;

/**
 * One place of the picker's data: a province whose list holds its cities (a city's list holds its
 * districts, which the two-level picker does not show).
 */
public class CustomCityData {
    private String id;
    private String name;
    private List<CustomCityData> list;

    public CustomCityData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CustomCityData> getList() {
        return list;
    }

    public void setList(List<CustomCityData> list) {
        this.list = list;
    }
}
