/*
 * Process-wide holder for the current search filters: one eagerly created instance reached through
 * getInstance, with plain accessors over location, language and date strings and a list of
 * language ids. initData gives every field an empty value and runs from the constructor. As a
 * result, no getter returns null unless a setter stored null.
 */
package com.cyvono.wogogo.Model;

import java.util.ArrayList;

/**
 * The search filters (location, languages, dates) kept while the app runs.
 */
public class SearchModel {
    private static SearchModel ourInstance = new SearchModel();

    public static SearchModel getInstance() {
        return ourInstance;
    }

    private String location;
    private String locationId;
    private String language;
    private ArrayList<String> languageIds;
    private String startDate;
    private String endDate;

    private SearchModel() {
        initData();
    }

    /**
     * Can be called again to clear a search. It swaps in a new list, so a list obtained earlier
     * from getLanguageIds stops reflecting the model.
     */
    public void initData() {
        location = "";
        locationId = "";
        language = "";
        languageIds = new ArrayList<>();
        startDate = "";
        endDate = "";
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Returns the stored list itself, so a caller's edits change the model.
     */
    public ArrayList<String> getLanguageIds() {
        return languageIds;
    }

    /**
     * Keeps the caller's list as is rather than copying it, so later edits to that list show
     * through getLanguageIds.
     */
    public void setLanguageId(ArrayList<String> languageIds) {
        this.languageIds = languageIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
