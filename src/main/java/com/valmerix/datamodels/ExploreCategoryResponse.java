/*
 * Holds the Explore category list as Gson reads it; categories stays null when the JSON has none.
 */
package com.valmerix.datamodels;

import java.util.List;

public class ExploreCategoryResponse
{
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category
    {
        private String name;

        public String getName() {
            return name;
        }
    }
}
