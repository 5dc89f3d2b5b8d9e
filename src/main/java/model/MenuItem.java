/*
 * Immutable record of one menu row, held as strings, including the prices and the currency prefix.
 * When isNew is "new", the adapter shows categoryName as a heading. menuId and note are carried
 * but not shown by the adapter.
 */
package model;

/** One dish of the menu; isNew is "new" for the first of its category. */
public class MenuItem {
    public final String menuImage, menuId, menuPrice, discountPrice, description, isNew, categoryName, menuName, note, currency;

    public MenuItem(String menuImage, String menuId, String menuPrice, String discountPrice, String description, String isNew, String categoryName, String menuName, String note, String currency) {
        this.menuImage = menuImage;
        this.menuId = menuId;
        this.menuPrice = menuPrice;
        this.discountPrice = discountPrice;
        this.description = description;
        this.isNew = isNew;
        this.categoryName = categoryName;
        this.menuName = menuName;
        this.note = note;
        this.currency = currency;
    }
}
