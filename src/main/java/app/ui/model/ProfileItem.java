/*
 * Data for one list row, kept as plain public fields. Rows with nothing to show, such as Section
 * and Divider, are built with a null label and a null value.
 */
package app.ui.model;

/**
 * One row of the profile list; its type picks the row's layout.
 */
public class ProfileItem {
    public ProfileItemType type;
    public String label;
    public String value;

    public ProfileItem(ProfileItemType type, String label, String value) {
        this.type = type;
        this.label = label;
        this.value = value;
    }

    public enum ProfileItemType {
        Item, Section, Divider, Item_Avatar, Item_Button
    }
}
