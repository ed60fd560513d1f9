/*
 * Event with one phone field, set by the constructor but still writable afterwards.
 */
package ru.cyvatix.ottoevents.information;

public class PhoneClickedEvent {

    public String phone;

    public PhoneClickedEvent(String phone) {

        this.phone = phone;
    }


}
