/*
 * Immutable event pairing a url with a name, both fixed at construction.
 */
package ru.cyvatix.ottoevents.information;

public class WikiClickedEvent {

    public final String url;
    public final String name;

    public WikiClickedEvent(String url, String name) {

        this.url = url;
        this.name = name;
    }


}
