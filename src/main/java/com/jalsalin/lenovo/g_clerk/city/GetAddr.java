/*
 * Loads provinces and their cities from JSON, shows them in a two-level picker, writes the chosen
 * place into a TextView and reports the city's id. getaddress runs the flow: it calls parse, which
 * fills three lists indexed by province, and then builds the picker from the name lists. When the
 * user confirms, the picked indexes are mapped back to CityBean entries. A GetId listener must be
 * set through setGetId before a city is picked.
 */
package com.jalsalin.lenovo.g_clerk.city;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAddr {
    private String prov,citys,area;
    private ArrayList<String> provinceBeanList = new ArrayList<>();
    /**
     * Holds each province's CityBean objects in the same order as the names in cityLists, so the
     * picker's index pair finds the matching id here.
     */
    private ArrayList<List<CityBean>> cityList = new ArrayList<>();
    private ArrayList<List<String>> cityLists =new ArrayList<>();
    private GetId getId;

    public void setGetId(GetId getId) {
        this.getId = getId;
    }

    public interface GetId{
         void id(int ids);
    }
    public void getaddress(Context context,final TextView view){
        String province_data_json = JsonFileReader.getJson(context);
        parse(province_data_json);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A second-level index of -1 means no city was picked, so only the province name
                // is shown and no id is reported.
                if (options2!=-1){
                    // Names are joined with no separator; for indexes 0 and 2 the text is the
                    // first province's name directly followed by its third city's name.
                    String address = provinceBeanList.get(options1) + cityList.get(options1).get(options2).getName();
                    view.setText(address);
                    Log.e("城市"," --"+address);
                    Log.e("城市id"," --"+cityList.get(options1).get(options2).getId());
                    // Called without a null check, so setGetId must have supplied a listener
                    // before this runs.
                    getId.id(cityList.get(options1).get(options2).getId());
                }else{
                    String address = provinceBeanList.get(options1) ;
                    view.setText(address);
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(Color.WHITE)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .setTitleBgColor(0xFF333333)
                .setBgColor(0xFF333333)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleColor(Color.WHITE)
                .build();

        pvOptions.setPicker(provinceBeanList, cityLists);//二级选择器：省、市
        pvOptions.show();
    }
    /**
     * Appends to the lists and never clears them. A JSONException stops the loop and leaves
     * whatever was already added. optString gives an empty name and optInt gives 0 when a key is
     * missing.
     */
    public void parse(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i=0; i<jsonArray.length();i++){
                JSONObject provinceObject = jsonArray.optJSONObject(i);
                String provinceName = provinceObject.optString("areaName");
                provinceBeanList.add(provinceName);

                JSONArray cityArray = provinceObject.optJSONArray("cities");
                ArrayList<CityBean> cityBeans = new ArrayList<>();
                ArrayList<String> city = new ArrayList<>();
                for (int j =0; j<cityArray.length();j++){
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    JSONArray counties = cityObject.optJSONArray("counties");
                    String areaName = cityObject.optString("areaName");
                    int areaId = cityObject.optInt("areaId");
                    city.add(areaName);
                    CityBean cityBean = new CityBean(areaName,areaId);
                    cityBeans.add(cityBean);
                    for (int k =0; k<counties.length();k++){
                        JSONObject countysObject = counties.getJSONObject(k);

                    }

                }
                cityLists.add(city);
                cityList.add(cityBeans);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
