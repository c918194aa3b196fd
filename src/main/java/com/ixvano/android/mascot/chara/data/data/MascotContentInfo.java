/*
 * Keeps content categories by name in a HashMap, each mapped to a Category whose size stays -1
 * until set. setCategory adds or replaces an entry, categories returns the map's live key set, and
 * getCategory returns null for an unknown name.
 */
package com.ixvano.android.mascot.chara.data.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MascotContentInfo {
    /**
     * Keys are unique, so setting the same category name twice keeps only the last Category.
     */
    private Map<String, Category> mCategoryMap = new HashMap<>();

    public final Set<String> categories() {
        try {
            // The returned set is a view of the map, so removing a name from it also removes that
            // category.
            return this.mCategoryMap.keySet();
        } catch (MascotContentInfoParseException e) {
            return null;
        }
    }

    public final Category getCategory(String category) {
        try {
            return this.mCategoryMap.get(category);
        } catch (MascotContentInfoParseException e) {
            return null;
        }
    }

    public final boolean hasCategory() {
        return !this.mCategoryMap.isEmpty();
    }

    public final void setCategory(String category, Category categorysize) {
        try {
            this.mCategoryMap.put(category, categorysize);
        } catch (MascotContentInfoParseException e) {
        }
    }

    public static class Category {
        /**
         * -1 marks a size that was never set.
         */
        private int mSize = -1;

        public final int getSize() {
            return this.mSize;
        }

        public final void setSize(int size) {
            try {
                this.mSize = size;
            } catch (MascotContentInfoParseException e) {
            }
        }
    }
}
