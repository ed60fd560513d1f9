/*
 * A list row's label with a checked flag that starts false.
 */
package ru.cyvatix.ui.dialogs.airlines.model;

public class TypoModel {

    public final String text;
    public boolean checked;

    public TypoModel(String text) {
        this.text = text;
        this.checked = false;
    }
}
