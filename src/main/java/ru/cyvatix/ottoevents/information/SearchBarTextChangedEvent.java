/*
 * Event carrying the new search bar text in a public, mutable field.
 */
package ru.cyvatix.ottoevents.information;

public class SearchBarTextChangedEvent {

    public String newText;

    public SearchBarTextChangedEvent(String newText) {

        this.newText = newText;
    }

}
