// Stand-in for the city picker library (com.lljjcoder) : not the real library, which is not served
// at any version. Only the members this app uses; the picker is CustomCityPicker.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

/**
 * Told the places chosen when the picker is confirmed.
 */
public interface OnCustomCityPickerItemClickListener {

    /** district is null for a two-level (PRO_CITY) picker. */
    void onSelected(CustomCityData province, CustomCityData city, CustomCityData district);
}
