/*
 * Event with url and name fields that, unlike the final ones elsewhere, stay reassignable.
 */
package ru.cyvatix.ottoevents.information;

public class SiteClickedEvent {

    public String url;
    public String name;

    public SiteClickedEvent(String url, String name) {

        this.url = url;
        this.name = name;
    }

}
