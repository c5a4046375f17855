/*
 * Models a quiz category by id, name, mode and language, with a getter and setter for each. A
 * static list that any code can fill holds Category objects shared across the app.
 */
package com.torlalin.quizofknowledge.Model;

import java.util.ArrayList;

public class Category {
    /**
     * There is one list per process, shared by every caller, and ArrayList is not synchronized.
     */
    public static ArrayList<Category> selectedCategoryList = new ArrayList<>();
    /**
     * These fields are package-private, so other classes in the Model package can bypass the
     * setters.
     */
    int categoryId;
    String categoryName;
    String categoryModeName;
    String categoryLanguage;

    /**
     * Stores the arguments as given with no validation, so null strings are kept.
     */
    public Category(int categoryId, String categoryName, String categoryModeName, String categoryLanguage) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryModeName = categoryModeName;
        this.categoryLanguage = categoryLanguage;
    }

    public String getCategoryLanguage() {
        return categoryLanguage;
    }

    public void setCategoryLanguage(String categoryLanguage) {
        this.categoryLanguage = categoryLanguage;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryModeName() {
        return categoryModeName;
    }

    public void setCategoryModeName(String categoryModeName) {
        this.categoryModeName = categoryModeName;
    }
}
