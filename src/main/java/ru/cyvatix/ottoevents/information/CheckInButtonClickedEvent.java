/*
 * Event holding a url and a name, both final and assigned only in the constructor.
 */
package ru.cyvatix.ottoevents.information;

@SuppressWarnings("unused")
public class CheckInButtonClickedEvent {

    public final String url;
    public final String name;

    public CheckInButtonClickedEvent(String url, String name) {

        this.url = url;
        this.name = name;
    }

}
