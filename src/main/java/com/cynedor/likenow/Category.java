/*
 * Immutable value built by DatabaseHelper.getListCategory from one category row; there are no
 * setters, so both fields keep their constructor values.
 */
package com.cynedor.likenow;

/** One row of the category table: its title and the name of its drawable. */
public class Category {
    private String title;
    private String img;

    public Category(String title, String img) {
        this.title = title;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
