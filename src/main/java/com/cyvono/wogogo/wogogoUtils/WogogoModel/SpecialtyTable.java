/*
 * Builds a fixed catalogue of eight specialty categories, each pairing a drawable, a localized
 * label and a string index, and resolves lists of index strings to those entries. The constructor
 * resolves every label through the given Context once, so the text stays in that Context's
 * language from construction time on. getSpecialtyDataList hands out the same SpecialtyData
 * instances stored in the map, so the isHas flag is state shared by all callers of one table.
 */
package com.cyvono.wogogo.wogogoUtils.WogogoModel;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.cyvono.wogogo.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SpecialtyTable {

    /**
     * These are the index values stored on each entry and used as lookup ids. The map keys below
     * are written as the same literals, so changing a value here needs the matching key changed
     * too.
     */
    public static final String SPORT = "1";
    public static final String FOOD = "2";
    public static final String ART = "3";
    public static final String OUT_DOOR = "4";
    public static final String SHOPPING = "5";
    public static final String NIGHT_LIFT = "6";
    public static final String CULTURE = "7";
    public static final String PHOTOGRAPHY = "8";

    /**
     * Assigned only in the constructor, with keys "1" to "8".
     */
    HashMap<String, SpecialtyData> specialtyHash;

    public SpecialtyTable(Context context) {

        // Each block sets the icon, the label and the index, and leaves isHas at its default of
        // false.
        SpecialtyData specialtySport = new SpecialtyData();
        specialtySport.setItemSpecialtyPhotoRes(R.drawable.ic_specialty_sport);
        specialtySport.setItemSpecialtyText(context.getString(R.string.common_specialty_sport));
        specialtySport.setIndex(SPORT);

        SpecialtyData specialtyFood = new SpecialtyData();
        specialtyFood.setItemSpecialtyPhotoRes(R.drawable.ic_specialty_food);
        specialtyFood.setItemSpecialtyText(context.getString(R.string.common_specialty_food));
        specialtyFood.setIndex(FOOD);

        SpecialtyData specialtyArt = new SpecialtyData();
        specialtyArt.setItemSpecialtyPhotoRes(R.drawable.ic_specialty_art);
        specialtyArt.setItemSpecialtyText(context.getString(R.string.common_specialty_art));
        specialtyArt.setIndex(ART);

        SpecialtyData specialtyOutdoor = new SpecialtyData();
        specialtyOutdoor.setItemSpecialtyPhotoRes(R.drawable.ic_specialty_outdoor);
        specialtyOutdoor.setItemSpecialtyText(context.getString(R.string.common_specialty_outdoor));
        specialtyOutdoor.setIndex(OUT_DOOR);

        SpecialtyData specialtyShopping = new SpecialtyData();
        specialtyShopping.setItemSpecialtyPhotoRes(R.drawable.ic_specialty_shopping);
        specialtyShopping.setItemSpecialtyText(context.getString(R.string.common_specialty_shopping));
        specialtyShopping.setIndex(SHOPPING);

        SpecialtyData specialtyNightlife = new SpecialtyData();
        specialtyNightlife.setItemSpecialtyPhotoRes(R.drawable.ic_specialty_nightlife);
        specialtyNightlife.setItemSpecialtyText(context.getString(R.string.common_specialty_night_lift));
        specialtyNightlife.setIndex(NIGHT_LIFT);

        SpecialtyData specialtyCulture = new SpecialtyData();
        specialtyCulture.setItemSpecialtyPhotoRes(R.drawable.ic_specialty_culture);
        specialtyCulture.setItemSpecialtyText(context.getString(R.string.common_specialty_culture));
        specialtyCulture.setIndex(CULTURE);

        SpecialtyData specialtyPhotography = new SpecialtyData();
        specialtyPhotography.setItemSpecialtyPhotoRes(R.drawable.ic_specialty_photography);
        specialtyPhotography.setItemSpecialtyText(context.getString(R.string.common_specialty_photography));
        specialtyPhotography.setIndex(PHOTOGRAPHY);

        specialtyHash = new HashMap<>();
        // The keys are literals that match the constants. For example, key "6" holds the entry
        // whose index is NIGHT_LIFT, so getIndex() on a looked-up entry equals the key used to
        // find it.
        specialtyHash.put("1", specialtySport);
        specialtyHash.put("2", specialtyFood);
        specialtyHash.put("3", specialtyArt);
        specialtyHash.put("4", specialtyOutdoor);
        specialtyHash.put("5", specialtyShopping);
        specialtyHash.put("6", specialtyNightlife);
        specialtyHash.put("7", specialtyCulture);
        specialtyHash.put("8", specialtyPhotography);


    }

    /**
     * Looks up each id in order. An id outside "1" to "8" adds null, so ids ["2", "9"] give [food
     * entry, null]. The entries are the map's own objects, not copies.
     */
    public ArrayList<SpecialtyData> getSpecialtyDataList(ArrayList<String> specialtyIds) {
        ArrayList<SpecialtyData> specialtyDataList = new ArrayList<>();
        for(String specialtyId: specialtyIds){
            specialtyDataList.add(specialtyHash.get(specialtyId));
        }
        return specialtyDataList;
    }

    /**
     * Holds one specialty row: an icon resource id, label text, the index string and an isHas
     * selection flag that this table never sets itself.
     */
    public static class SpecialtyData{
        String itemSpecialtyText;
        int itemSpecialtyPhotoRes;
        boolean isHas;
        String index;

        public String getItemSpecialtyText() {
            return itemSpecialtyText;
        }

        public void setItemSpecialtyText(String itemSpecialtyText) {
            this.itemSpecialtyText = itemSpecialtyText;
        }

        public int getItemSpecialtyPhotoRes() {
            return itemSpecialtyPhotoRes;
        }

        public void setItemSpecialtyPhotoRes(@DrawableRes int itemSpecialtyPhotoRes) {
            this.itemSpecialtyPhotoRes = itemSpecialtyPhotoRes;
        }

        public boolean isHas() {
            return isHas;
        }

        public void setHas(boolean has) {
            isHas = has;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }
}
