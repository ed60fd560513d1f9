/*
 * Immutable event carrying a url and a display name, both fixed by the constructor.
 */
package ru.cyvatix.ottoevents.information;

public class AnimalsClickedEvent {

    public final String url;
    public final String name;

    public AnimalsClickedEvent(String url, String name) {

        this.url = url;
        this.name = name;
    }

}
